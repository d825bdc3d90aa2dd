package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter on a date, or a date range.
 */
open class DateFilter : FiltersModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateFilter> {
            override fun createFromParcel(source: Parcel): DateFilter = DateFilter().apply { readFromParcel(source) }

            override fun newArray(size: Int): Array<DateFilter?> = arrayOfNulls(size)
        }
    }
}
