package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import app.accessibility4.writeEnum
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.sgv.ItemView
import org.parceler.Parcels
import com.google.gson.annotations.SerializedName as Alias

/**
 * A section listing items, in a row or a list, with the redirection its "see all" opens; an item
 * section is empty when it has no items.
 */
open class AlpItemSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpItemSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpItemSectionModel = AlpItemSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpItemSectionModel?> = arrayOfNulls(size)
    }

    @Alias("Items")
    var items: MutableList<AlpItemModel> = mutableListOf()

    /** The views the items are drawn with (each item's viewId names one). */
    @Alias("ItemViews")
    var itemViews: List<ItemView> = emptyList()

    /** The size of the items' cards in a horizontal section. */
    @Alias("CardSize")
    var cardSize: CardSize? = null

    @Alias("Orientation")
    private var _orientation: SectionOrientation? = null

    /** The items' layout; VERTICAL when the section names none. */
    val orientation: SectionOrientation
        get() = _orientation ?: SectionOrientation.VERTICAL

    @Alias("SeeAllRedirection")
    var seeAllRedirection: Redirection? = null

    /** The document whose items fill the section (the item feeds are keyed by section and document id). */
    @Alias("DocumentId")
    var documentId: String? = null

    /** Set once the section's items have been fetched; until then an empty section is loading. */
    @Transient
    private var loaded = false

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        items = `in`.createTypedArrayList(AlpItemModel.CREATOR) ?: mutableListOf()
        _orientation = `in`.readString()?.let { name -> SectionOrientation.values().firstOrNull { it.name == name } }
        seeAllRedirection = `in`.readParcelable(Redirection::class.java.classLoader)
        documentId = `in`.readString()
        itemViews = `in`.createTypedArrayList(ItemView.CREATOR) ?: emptyList()
        cardSize = Parcels.unwrap<CardSize>(`in`.readParcelable<Parcelable>(CardSize::class.java.classLoader))
    }

    /** Replaces the items; [loaded] marks them as the fetched ones, which ends the loading state. */
    fun setItems(items: List<AlpItemModel>?, loaded: Boolean = false) {
        this.items = items.orEmpty().toMutableList()
        if (loaded) this.loaded = true
    }

    override fun isLoading(): Boolean = !loaded && items.isEmpty()

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun clone(): AlpSectionModel = AlpItemSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpItemSectionModel) {
            items = source.items.toMutableList()
            _orientation = source._orientation
            seeAllRedirection = source.seeAllRedirection
            documentId = source.documentId
            itemViews = source.itemViews
            cardSize = source.cardSize
            loaded = source.loaded
        }
    }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && items == (other as AlpItemSectionModel).items &&
            _orientation == other._orientation

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + items.hashCode()) + (_orientation?.hashCode() ?: 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(items)
        parcel.writeEnum(_orientation)
        parcel.writeParcelable(seeAllRedirection, flags)
        parcel.writeString(documentId)
        parcel.writeTypedList(itemViews)
        parcel.writeParcelable(Parcels.wrap(cardSize), flags)
    }
}
