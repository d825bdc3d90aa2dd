package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

/**
 * A section showing a medium.
 */
open class AlpMediaSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpMediaSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpMediaSectionModel = AlpMediaSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpMediaSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpMediaSectionModel().also { it.copyFrom(this) }
}
