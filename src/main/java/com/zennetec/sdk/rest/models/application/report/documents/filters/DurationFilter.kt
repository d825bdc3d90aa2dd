package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter on a duration range.
 */
open class DurationFilter : FiltersModel() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DurationFilter> {
            override fun createFromParcel(source: Parcel): DurationFilter = DurationFilter().apply { readFromParcel(source) }

            override fun newArray(size: Int): Array<DurationFilter?> = arrayOfNulls(size)
        }
    }
}
