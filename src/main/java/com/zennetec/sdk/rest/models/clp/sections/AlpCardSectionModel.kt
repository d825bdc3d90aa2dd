package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

/**
 * A section of cards.
 */
open class AlpCardSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpCardSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardSectionModel = AlpCardSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCardSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpCardSectionModel().also { it.copyFrom(this) }
}
