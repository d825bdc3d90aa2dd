/*
 * Wraps a string-keyed map of template parameter attributes and offers typed getters over it that
 * ignore case. The constructor copies the map into a lowercase-keyed view, and every getter reads
 * that view through get, so "screenId" and "screenid" find the same entry. Boolean getters expect
 * string values, and the other typed getters return null when the stored value has a different
 * type. copyAndStripInvalidBackendAttributes returns a copy that keeps only String, Boolean,
 * RenderType and JsonElement values. The Parcel form carries JsonElement values as JSON text.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.LinkedHashMap
import java.util.Locale

class Attributes(
    val backingMap: HashMap<String, Any?> = HashMap(),
) : Parcelable {
    // Copy of backingMap keyed by lowercase names, so lookups ignore case
    @Transient
    private val lowercaseKeyMap: MutableMap<String, Any?> = LinkedHashMap<String, Any?>()

    /**
     * The view is filled only here, so get does not see later changes to backingMap. If two keys
     * differ only in case, only one of them survives, and which one depends on HashMap iteration
     * order.
     */
    init {
        backingMap.forEach { (key, value) ->
            lowercaseKeyMap[key.lowercase(Locale.ROOT)] = value
        }
    }

    val screenId: String?
        get() = getAs<String>("screenid")

    val min: String?
        get() = getAs<String>("min")

    val max: String?
        get() = getAs<String>("max")

    val multiSelect: Boolean?
        get() = getStringAsBoolean("multiselect")

    val maxRangeDays: String?
        get() = getAs<String>("maxrangedays")

    val maxRangeHours: String?
        get() = getAs<String>("maxrangehours")

    val minRangeDays: String?
        get() = getAs<String>("minrangedays")

    val minRangeHours: String?
        get() = getAs<String>("minrangehours")

    val maxEntries: String?
        get() = getAs<String>("maxentries")

    val enableSearch: Boolean?
        get() = getStringAsBoolean("enablesearch")

    val includeTimezone: Boolean?
        get() = getStringAsBoolean("includetimezone")

    val inline: Boolean?
        get() = getStringAsBoolean("inline")

    /**
     * "confirmdeletion" defaults to true when it is missing or not a string, while most flags here
     * default to null.
     */
    val confirmDeletion: Boolean?
        get() = getStringAsBoolean("confirmdeletion", true)

    val customMapDefaultProviderId: String?
        get() = getAs<String>("custommapdefaultproviderid")

    val customMapInputs: List<CustomMapInput>?
        get() = retrieveCustomMapInputs()

    val dependentInputId: String?
        get() = getAs<String>("dependentinputid")

    val descriptionRenderType: String?
        get() = getAs<String>("descriptionrendertype")

    val searchPlaceHolder: String?
        get() = getAs<String>("searchplaceholder")

    val sourceFieldName: String?
        get() = getAs<String>("sourcefieldname")

    val sourceTable: String?
        get() = getAs<String>("sourcetable")

    /**
     * A missing or non-string value reads as false here rather than null.
     */
    val skipValidationWhenHidden: Boolean?
        get() = getStringAsBoolean("skipvalidationwhenhidden", false)

    val contextField: String?
        get() = getAs<String>("contextfield")

    val dependentFieldName: String?
        get() = getAs<String>("dependentfieldname")

    val field: String?
        get() = getAs<String>("field")

    val getDataFromParent: Boolean?
        get() = getStringAsBoolean("getdatafromparent")

    val maxLength: String?
        get() = getAs<String>("maxlength")

    val targetTable: String?
        get() = getAs<String>("targettable")

    val table: String?
        get() = getAs<String>("table")

    val conditions: String?
        get() = getAs<String>("conditions")

    val customErrorMessage: String?
        get() = getAs<String>("customerrormessage")

    val customMapConfigId: String?
        get() = getAs<String>("custommapconfigid")

    val mobileViewId: String?
        get() = getAs<String>("mobileviewid")

    val sectionType: String?
        get() = getAs<String>("sectiontype")

    /**
     * The mixed-case key still matches, because get lowercases it.
     */
    val isOverlay: Boolean?
        get() = getStringAsBoolean("isOverlay")

    val renderType: RenderType?
        get() = getAs<RenderType?>("rendertype")

    val value: JsonElement?
        get() = getAs<JsonElement?>("value")

    val showDeleteAll: Boolean?
        get() = getStringAsBoolean("showdeleteall")

    val useReferenceQualifier: String?
        get() = getAs<String>("usereferencequalifier")

    fun get(key: String): Any? = lowercaseKeyMap[key.lowercase(Locale.ROOT)]

    /**
     * String.toBoolean gives true only for "true" in any letter case, so "yes" or "1" read as
     * false. A stored Boolean is not a String, so it yields defaultValue.
     */
    fun getStringAsBoolean(
        key: String,
        defaultValue: Boolean? = null,
    ): Boolean? = (get(key) as? String)?.toBoolean() ?: defaultValue

    /**
     * The reified type makes the cast checked at run time, so a value of another type gives null
     * instead of throwing.
     */
    private inline fun <reified T : Any?> getAs(key: String): T? = get(key) as? T

    // Returns null unless every element of the stored array is a CustomMapInput
    private fun retrieveCustomMapInputs(): List<CustomMapInput>? {
        // Reads the view directly with the key already in lowercase, and accepts only an Array, as
        // the "custommapinputs" entry in attributeTypes describes.
        val customInputsArray = lowercaseKeyMap["custommapinputs"] as? Array<*>

        val results =
            customInputsArray
                ?.filterIsInstanceTo<CustomMapInput, MutableList<CustomMapInput>>(ArrayList())
        // Returns the list only if no element was dropped. For example, an array of three with two
        // CustomMapInput items gives null. A missing array also gives null, and an empty one gives
        // an empty list.
        return results.takeIf { results?.size == customInputsArray?.size }
    }

    // Keeps only values of the types the backend accepts
    fun copyAndStripInvalidBackendAttributes(): Attributes {
        // Works on a copy, so this instance and its backingMap stay unchanged. Null values and
        // arrays such as custom map inputs fail all four checks and are removed.
        val filteredMap =
            HashMap(this.backingMap).also { attributes ->
                val iterator = attributes.iterator()
                while (iterator.hasNext()) {
                    val value = iterator.next().value
                    if (value !is String &&
                        value !is Boolean &&
                        value !is RenderType &&
                        value !is JsonElement
                    ) {
                        iterator.remove()
                    }
                }
            }

        // Building a new Attributes rebuilds the lowercase view from the filtered map.
        return Attributes(filteredMap)
    }

    /**
     * Equality and hashCode use only backingMap, so two instances with the same entries are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Attributes

        if (backingMap != other.backingMap) return false

        return true
    }

    override fun hashCode(): Int = backingMap.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is the entry count, then for each entry its key, a flag int and the value.
        // createFromParcel reads in exactly this order.
        parcel.writeInt(backingMap.size)
        backingMap.forEach {
            parcel.writeString(it.key)
            // JsonElement cannot go through writeValue, so it is written as JSON text after a flag.
            val value = it.value
            if (value is JsonElement) {
                parcel.writeInt(1)
                parcel.writeString(value.toString())
            } else {
                parcel.writeInt(0)
                parcel.writeValue(value)
            }
        }
    }

    companion object {
        /**
         * Pairs lowercase keys with the Java types that renderType, value and customMapInputs cast
         * their entries to.
         */
        val attributeTypes =
            mapOf<String, Type>(
                "rendertype" to RenderType::class.java,
                "value" to JsonElement::class.java,
                "custommapinputs" to Array<CustomMapInput>::class.java,
            )

        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> =
            object : Parcelable.Creator<Attributes> {
                override fun createFromParcel(parcel: Parcel): Attributes {
                    val size = parcel.readInt()
                    val map = HashMap<String, Any?>(size)
                    // The Attributes class loader lets readValue resolve the classes of Parcelable
                    // values.
                    val classLoader = Attributes::class.java.classLoader
                    repeat(size) {
                        // A null key read from the parcel is stored as an empty string.
                        val attributeName = parcel.readString().orEmpty()
                        val value =
                            if (parcel.readInt() == 1) {
                                // Flag 1 means the value was written as JSON text, which Gson
                                // parses back into a JsonElement.
                                Gson().fromJson(parcel.readString(), JsonElement::class.java)
                            } else {
                                parcel.readValue(classLoader)
                            }

                        map[attributeName] = value
                    }

                    return Attributes(map)
                }

                override fun newArray(size: Int): Array<Attributes?> = arrayOfNulls(size)
            }
    }
}
