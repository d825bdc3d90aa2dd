/*
 * Wraps a floor's reservable items with that floor's id and name as a Parcelable, and maps it to
 * and from ReservableItemsModel by converting each element with ReservableUiItem's companion
 * functions. writeToParcel and createFromParcel share one layout: an Int count, then that many
 * item records, then floorId and floorName.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import reservable.ReservableItemsModel

data class ReservableUiItemResponse(
    val reservableItems: List<ReservableUiItem>,
    val floorId: String,
    val floorName: String,
) : Parcelable {

    // Items are written as a count followed by each item's own fields, without per-item null markers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(reservableItems.size)
        for (item in reservableItems) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(floorId)
        parcel.writeString(floorName)
    }

    override fun describeContents(): Int  = 0

    companion object {

        /**
         * map keeps list order, so item i here becomes item i in the model.
         */
        fun toModel(response: ReservableUiItemResponse): ReservableItemsModel  =
            ReservableItemsModel(
                response.reservableItems.map { ReservableUiItem.toModel(it) },
                response.floorId,
                response.floorName
            )

        fun fromModel(model: ReservableItemsModel): ReservableUiItemResponse  =
            ReservableUiItemResponse(
                model.reservableItems.map { ReservableUiItem.fromModel(it) },
                model.floorId,
                model.floorName
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservableUiItemResponse> {
            override fun createFromParcel(parcel: Parcel): ReservableUiItemResponse {
                // The count must come first because it tells how many item records come before the
                // floor strings; with a size of 0 the loop is skipped and the two strings are read
                // next.
                val size = parcel.readInt()
                val reservableItems = ArrayList<ReservableUiItem>(size)
                for (index in 0 until size) {
                    // This calls ReservableUiItem.CREATOR directly rather than reading a
                    // Parcelable by class name, to match the inline item fields written by
                    // writeToParcel.
                    reservableItems.add(ReservableUiItem.CREATOR.createFromParcel(parcel))
                }
                return ReservableUiItemResponse(
                    reservableItems,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ReservableUiItemResponse?>  = arrayOfNulls(size)
        }

    }
}
