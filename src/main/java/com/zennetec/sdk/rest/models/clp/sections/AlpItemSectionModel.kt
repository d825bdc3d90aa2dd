package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.google.gson.annotations.SerializedName as Alias

/**
 * A section listing items; an item section is empty when it has no items.
 */
open class AlpItemSectionModel : AlpSectionModel {
    companion object CREATOR : Parcelable.Creator<AlpItemSectionModel> {
        override fun createFromParcel(parcel: Parcel): AlpItemSectionModel = AlpItemSectionModel(parcel)

        override fun newArray(size: Int): Array<AlpItemSectionModel?> = arrayOfNulls(size)
    }

    @Alias("Items")
    var items: MutableList<AlpItemModel> = mutableListOf()

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`) {
        items = `in`.createTypedArrayList(AlpItemModel.CREATOR) ?: mutableListOf()
    }

    override fun isEmpty(): Boolean = items.isEmpty()

    override fun clone(): AlpSectionModel = AlpItemSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is AlpItemSectionModel) {
            items = source.items.toMutableList()
        }
    }

    override fun equals(other: Any?): Boolean =
        super.equals(other) && items == (other as AlpItemSectionModel).items

    override fun hashCode(): Int = 31 * super.hashCode() + items.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedList(items)
    }
}
