/*
 * Holds a card section's item view and cards on top of the shared section fields. clone builds a
 * blank instance and fills it through copyFrom, which runs the parent copy first and then takes
 * this class's two fields. The parcel constructor reads only what the parent section wrote.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as Alias

/**
 * A section of cards, all drawn by the section's one item view. The cards are not parcelled.
 */
open class AlpCardSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpCardSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCardSectionModel = AlpCardSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCardSectionModel?> = arrayOfNulls(size)
    }

    @Alias("ItemView")
    var itemView: ItemView? = null

    @Alias("Cards")
    var cards: List<AlpCardModel> = emptyList()

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    override fun clone(): AlpSectionModel = AlpCardSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        // A source of another section type leaves itemView and cards unchanged; from a card
        // section, the same list object is shared rather than copied.
        if (source is AlpCardSectionModel) {
            itemView = source.itemView
            cards = source.cards
        }
    }
}
