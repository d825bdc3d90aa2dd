package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable

/**
 * A carousel of content items.
 */
open class AlpCarouselSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpCarouselSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCarouselSectionModel = AlpCarouselSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCarouselSectionModel?> = arrayOfNulls(size)
    }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpCarouselSectionModel().also { it.copyFrom(this) }
}
