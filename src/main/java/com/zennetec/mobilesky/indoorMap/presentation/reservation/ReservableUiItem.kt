/*
 * Carries one reservable item (id, place id, floor id and floor name) across Parcel boundaries and
 * converts it to and from ReservableItemModel. writeToParcel and CREATOR share one layout of four
 * strings in a fixed order, and the companion's conversions pass the same four values by position.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import android.os.Parcelable
import reservable.ReservableItemModel

data class ReservableUiItem(
    val id: String,
    val placeId: String,
    val floorId: String,
    val floorName: String,
) : Parcelable {

    /**
     * The order of these writes is the parcel layout, and createFromParcel reads the strings back
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeString(floorId)
        parcel.writeString(floorName)
    }

    override fun describeContents(): Int  = 0

    companion object {
        fun toModel(response: ReservableUiItem): ReservableItemModel  =
            ReservableItemModel(
                response.id,
                response.placeId,
                response.floorId,
                response.floorName,
            )

        fun fromModel(model: ReservableItemModel): ReservableUiItem  =
            ReservableUiItem(
                model.id,
                model.placeId,
                model.floorId,
                model.floorName,
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservableUiItem> {
            // Each !! throws if a slot reads back null, for example from a parcel written with a
            // different layout.
            override fun createFromParcel(parcel: Parcel): ReservableUiItem  = ReservableUiItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<ReservableUiItem?>  = arrayOfNulls(size)
        }
    }
}
