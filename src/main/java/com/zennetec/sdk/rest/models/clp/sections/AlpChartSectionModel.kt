package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

/**
 * A section of report charts.
 */
open class AlpChartSectionModel : BaseAlpChartSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpChartSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpChartSectionModel = AlpChartSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpChartSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpChartSectionModel().also { it.copyFrom(this) }
}
