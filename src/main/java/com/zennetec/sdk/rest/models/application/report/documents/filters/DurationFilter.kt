/*
 * Carries a duration range filter through bundles: only the range follows the base FiltersModel
 * fields, and the CREATOR rebuilds a DurationFilter by reading them in write order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A filter on a duration range.
 */
open class DurationFilter : FiltersModel() {

    @SerializedName("Range")
    var range: Range? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(range, flags)
    }

    override fun readFromParcel(source: Parcel) {
        super.readFromParcel(source)
        range = source.readParcelable(Range::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DurationFilter> {
            // An empty instance is filled in place, so the parcel yields a DurationFilter rather
            // than a plain filter.
            override fun createFromParcel(source: Parcel): DurationFilter = DurationFilter().apply { readFromParcel(source) }

            override fun newArray(size: Int): Array<DurationFilter?> = arrayOfNulls(size)
        }
    }
}
