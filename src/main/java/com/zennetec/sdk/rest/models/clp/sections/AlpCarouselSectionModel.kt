package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.rest.models.sgv.cells.TextCell
import com.zennetec.sdk.rest.models.sgv.views.CampaignImageSGVModel
import com.zennetec.sdk.rest.models.sgv.views.CampaignVideoSGVModel
import com.google.gson.annotations.SerializedName as Alias

/**
 * A carousel of content items, each drawn by the item view its viewId names; it scrolls by itself
 * when auto scroll is on.
 */
open class AlpCarouselSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpCarouselSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpCarouselSectionModel = AlpCarouselSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpCarouselSectionModel?> = arrayOfNulls(size)
    }

    @Alias("Items")
    var items: MutableList<AlpItemModel>? = null

    @Alias("ItemViews")
    var itemViews: List<ItemView> = emptyList()

    @Alias("AutoScroll")
    private var autoScroll: Boolean = false

    /** How the items' text is laid out: "over" their image, else under it (a taller section). */
    @Alias("DisplayType")
    private var displayType: String? = null

    /** The items that have a view to be drawn with (their viewId names one of [itemViews]). */
    val validItems: List<AlpItemModel>
        get() = items.orEmpty().filter { item -> itemViews.any { it.id == item.viewId } }

    fun isAutoScrollEnabled(): Boolean = autoScroll

    fun isDisplayTypeOver(): Boolean = displayType.equals("over", ignoreCase = true)

    /** Text under the images makes the section taller than text over them. */
    val isSectionHeightBig: Boolean
        get() = !isDisplayTypeOver()

    /**
     * The longest subtitle of the items: the value of the text cell that each item's campaign view
     * names as its subtitle; null when no item has one (big sections are measured with it).
     */
    fun longestSubtitle(): String? = validItems.mapNotNull { item ->
        val subtitleCellId = when (val view = itemViews.firstOrNull { it.id == item.viewId }?.rootView) {
            is CampaignImageSGVModel -> view.subtitleCellId
            is CampaignVideoSGVModel -> view.subtitleCellId
            else -> null
        } ?: return@mapNotNull null
        (item.cells?.firstOrNull { it.id == subtitleCellId } as? TextCell)?.value
    }.maxByOrNull { it.length }

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        items = `in`.createTypedArrayList(AlpItemModel.CREATOR)
        itemViews = `in`.createTypedArrayList(ItemView.CREATOR) ?: emptyList()
        autoScroll = `in`.readInt() == 1
        displayType = `in`.readString()
    }

    override fun isEmpty(): Boolean = validItems.isEmpty()

    override fun clone(): AlpSectionModel = AlpCarouselSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpCarouselSectionModel) {
            items = source.items?.toMutableList()
            itemViews = source.itemViews
            autoScroll = source.autoScroll
            displayType = source.displayType
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(items)
        parcel.writeTypedList(itemViews)
        parcel.writeInt(if (autoScroll) 1 else 0)
        parcel.writeString(displayType)
    }
}
