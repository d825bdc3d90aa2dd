package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

/**
 * A section of navigation entries (icons or tiles).
 */
open class AlpNavigationSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpNavigationSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpNavigationSectionModel = AlpNavigationSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpNavigationSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpNavigationSectionModel().also { it.copyFrom(this) }
}
