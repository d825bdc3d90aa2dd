/*
 * Models one ALP section that Gson fills through the SerializedName keys and Android passes
 * between components as a Parcelable. Nullable backing fields are exposed through getters that
 * fall back to an empty string or UNKNOWN. The grid counts are read from advancedLayout.
 * Subclasses extend parceling, copyFrom, equals and hashCode by calling the base version first, so
 * the base fields always lead a parcel.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.Identifiable
import app.accessibility4.readBoolean as readBooleanCompat
import app.accessibility4.readNonNullString
import app.accessibility4.writeBoolean as writeBooleanCompat
import app.accessibility4.writeEnum
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as Alias

/**
 * ALP section information that is populated by the container records of an ALP.
 */
open class AlpSectionModel() : Parcelable, Identifiable {
    companion object {
        /**
         * Serves as the JSON key of the type field below, declared as a constant so it can be used
         * inside the annotation.
         */
        const val TYPE_KEY = "Type"

        @JvmField
        val CREATOR: Parcelable.Creator<AlpSectionModel> = object : Parcelable.Creator<AlpSectionModel> {
            override fun createFromParcel(parcel: Parcel): AlpSectionModel {
                return AlpSectionModel(parcel)
            }

            override fun newArray(i: Int): Array<AlpSectionModel?> {
                return arrayOfNulls(i)
            }
        }
    }

    @Alias("Id")
    private var _id: String? = null

    /**
     * Gets the object Id.
     */
    override val id: String get() = _id ?: ""

    @Alias("Title")
    private var title: String? = null

    /**
     * Gets the section Title.
     */
    fun getTitle(): String = title ?: ""

    @Alias(TYPE_KEY)
    private var type: AlpSectionType? = null

    /**
     * Gets the section Type.
     */
    fun getType(): AlpSectionType = type ?: AlpSectionType.UNKNOWN

    /**
     * Whether to hide the section header
     */
    @Alias("HideHeader")
    var hideHeader: Boolean = false

    /**
     * Whether to hide the section entirely, if it's empty
     */
    @Alias("HideSectionIfEmpty")
    var hideSectionIfEmpty: Boolean = false

    /**
     * A helper data class for required section layout information
     */
    @Alias("AdvancedLayout")
    var advancedLayout: AdvancedLayout = AdvancedLayout.DEFAULT

    /**
     * Gets the column count.
     */
    fun getColumnCount(): Int = advancedLayout.columnCount

    /**
     * Gets the row count.
     */
    fun getRowCount(): Int = advancedLayout.rowCount

    /**
     * Gets the number of columns for wide screens only.
     */
    fun getWideScreenColumnCount(): Int = advancedLayout.wideColumnCount

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field in
     * only one of the two misaligns every later read, including the reads that subclass
     * constructors continue after this one.
     */
    constructor(`in`: Parcel) : this() {
        _id = `in`.readNonNullString()
        title = `in`.readNonNullString()
        // The type is written by name; an unknown name is read back as null
        val typeName = `in`.readString()
        // A null result later surfaces as UNKNOWN through getType.
        type = typeName?.let { name ->
            AlpSectionType::class.java.enumConstants?.firstOrNull { it.name == name }
        }
        hideHeader = `in`.readBooleanCompat()
        hideSectionIfEmpty = `in`.readBooleanCompat()
        // The layout arrives as the Parceler wrapper made by Parcels.wrap in writeToParcel, so it
        // is unwrapped back into an AdvancedLayout here.
        advancedLayout = Parcels.unwrap<AdvancedLayout>(
            `in`.readParcelable<Parcelable>(AdvancedLayout::class.java.classLoader)
        )
    }

    /**
     * Title stays null, so getTitle returns an empty string until a parse or copy sets it.
     */
    constructor(localId: String?, type: AlpSectionType?) : this() {
        _id = localId
        this.type = type
    }

    /**
     * Always creates a plain AlpSectionModel, so subclasses override this to keep their own type
     * and extra fields.
     */
    open fun clone(): AlpSectionModel {
        return AlpSectionModel().also {
            it.copyFrom(this)
        }
    }

    /**
     * Assigns references, so the target shares the same advancedLayout object with the source.
     */
    open fun copyFrom(source: AlpSectionModel) {
        _id = source._id
        title = source.title
        type = source.type
        hideHeader = source.hideHeader
        hideSectionIfEmpty = source.hideSectionIfEmpty
        advancedLayout = source.advancedLayout
    }

    open fun isLoading() = false

    open fun isEmpty(): Boolean {
        return false
    }

    /**
     * Hides only when the flag is set, the section is empty and loading has finished. With the
     * defaults here isEmpty is false, so a plain section never hides. Example: a chart section
     * with no chart ids whose visualizations are still null stays shown until they load.
     */
    fun shouldHide(): Boolean {
        return hideSectionIfEmpty && isEmpty() && !isLoading()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The exact-class check means a subclass instance never equals a base instance, even when
     * every base field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlpSectionModel

        if (_id != other._id) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (hideHeader != other.hideHeader) return false
        if (hideSectionIfEmpty != other.hideSectionIfEmpty) return false
        if (advancedLayout != other.advancedLayout) return false

        return true
    }

    /**
     * Null fields hash as 0 through Kotlin's hashCode extension for nullable receivers.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + hideHeader.hashCode()
        result = 31 * result + hideSectionIfEmpty.hashCode()
        result = 31 * result + advancedLayout.hashCode()

        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeEnum(type)
        parcel.writeBooleanCompat(hideHeader)
        parcel.writeBooleanCompat(hideSectionIfEmpty)
        parcel.writeParcelable(Parcels.wrap(advancedLayout), flags)
    }
}
