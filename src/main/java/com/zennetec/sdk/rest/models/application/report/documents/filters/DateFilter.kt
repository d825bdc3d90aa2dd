/*
 * Carries a date filter through bundles: after the base fields, writeToParcel adds the operator,
 * the range and the data type, and readFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A filter on a date, or a date range: a single date goes with its [operator], a range's first and
 * last picked dates with the [range]'s operators.
 */
open class DateFilter : FiltersModel() {

    @SerializedName("Operator")
    var operator: Operator? = null

    @SerializedName("Range")
    var range: Range? = null

    @SerializedName("DataType")
    var dataType: DataType? = null

    val isRange: Boolean
        get() = range != null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(operator, flags)
        dest.writeParcelable(range, flags)
        dest.writeString(dataType?.name)
    }

    override fun readFromParcel(source: Parcel) {
        super.readFromParcel(source)
        operator = source.readParcelable(Operator::class.java.classLoader)
        range = source.readParcelable(Range::class.java.classLoader)
        // The data type is read back by name: null stays null, and a name that no DataType
        // constant has makes valueOf throw.
        dataType = source.readString()?.let { DataType.valueOf(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateFilter> {
            // The filter is built empty and filled in place, so the base fields are read before
            // this class's own.
            override fun createFromParcel(source: Parcel): DateFilter = DateFilter().apply { readFromParcel(source) }

            override fun newArray(size: Int): Array<DateFilter?> = arrayOfNulls(size)
        }
    }
}
