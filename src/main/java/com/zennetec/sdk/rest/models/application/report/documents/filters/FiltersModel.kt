package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.utils.parcelable.Pair
import com.google.gson.annotations.SerializedName as c_2

/**
 * A filter of a list screen. [displayType] tells which subclass the filter is read into. Filters
 * travel in bundles (the date, time and duration pickers get theirs so): each kind that does has
 * its own CREATOR, reading back what [writeToParcel] wrote.
 */
open class FiltersModel : CellFilter(), Parcelable {

    @c_2("Id")
    override var id: String = ""

    @c_2("DisplayType")
    var displayType: DisplayType = DisplayType.UNKNOWN

    /** The field the filter's conditions are on (the list request names it with each condition). */
    @c_2("Field")
    var encryptionContextString: String? = null

    /** How the filter's values are shown (numbers' currency, dates' pattern). */
    @c_2("Format")
    var format: FilterFormat = FilterFormat()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(displayType.name)
        dest.writeString(encryptionContextString)
        dest.writeTypedList(allValues)
        dest.writeTypedList(selectedValues)
        dest.writeParcelable(format, flags)
    }

    /** Reads the fields in the order [writeToParcel] writes them. */
    protected open fun readFromParcel(source: Parcel) {
        id = source.readString() ?: ""
        title = source.readString()
        displayType = DisplayType.valueOf(source.readString() ?: DisplayType.UNKNOWN.name)
        encryptionContextString = source.readString()
        allValues = source.createTypedArrayList(Pair.CREATOR) ?: ArrayList()
        selectedValues = source.createTypedArrayList(Pair.CREATOR) ?: ArrayList()
        format = source.readParcelable(FilterFormat::class.java.classLoader) ?: FilterFormat()
    }
}
