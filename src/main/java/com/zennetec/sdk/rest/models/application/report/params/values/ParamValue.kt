package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

/**
 * The value of one parameter (form field) of a document, sent to the instance with the field id.
 * Subclasses hold each kind of value ([getType]) and write it to a Parcel.
 */
abstract class ParamValue<T>(
    @c_2("Id")
    private var id: String? = null,
    @c_2("Value")
    private var value: T? = null,
) : Parcelable {

    @c_2("EncryptionContext")
    var encryptionContext: String? = null

    @c_2("EncryptionField")
    var encryptionField: String? = null

    @c_2("EncryptionTable")
    var encryptionTable: String? = null

    abstract fun getType(): ParamValueType

    open fun getId(): String? = id

    open fun getValue(): T? = value

    open fun setValue(value: T?) {
        this.value = value
    }

    /**
     * True without a value, and for an empty text or an empty list.
     */
    open fun isEmpty(): Boolean = when (val v = value) {
        null -> true
        is CharSequence -> v.isEmpty()
        is Collection<*> -> v.isEmpty()
        else -> false
    }

    /**
     * How a list filtered by this value is sorted; only list filters sort.
     */
    open fun getSortingValue(): List<*>? = null

    /**
     * The ids of the filter categories picked with this value; only list filters have them.
     */
    open fun getFilterCategories(): List<String>? = null

    override fun describeContents() = 0

    override fun toString(): String = "${javaClass.simpleName}(id=$id, value=$value)"

    /**
     * A list of parameter values as one Parcelable (for Bundles); each value keeps its class.
     */
    class ParamValueListWrapper(private val paramValues: List<ParamValue<*>>) : Parcelable {
        fun getParamValues(): List<ParamValue<*>> = paramValues

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(paramValues.size)
            paramValues.forEach { parcel.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<ParamValueListWrapper> {
            override fun createFromParcel(parcel: Parcel) = ParamValueListWrapper(
                (0 until parcel.readInt()).mapNotNull {
                    parcel.readParcelable<ParamValue<*>>(ParamValue::class.java.classLoader)
                }
            )

            override fun newArray(size: Int): Array<ParamValueListWrapper?> = arrayOfNulls(size)
        }
    }

    companion object {
        @JvmStatic
        fun wrapParcelList(paramValues: List<ParamValue<*>>?): Parcelable = ParamValueListWrapper(paramValues.orEmpty())

        @JvmStatic
        fun unwrapParcelList(parcelable: Parcelable?): List<ParamValue<*>> =
            (parcelable as? ParamValueListWrapper)?.getParamValues().orEmpty()
    }
}
