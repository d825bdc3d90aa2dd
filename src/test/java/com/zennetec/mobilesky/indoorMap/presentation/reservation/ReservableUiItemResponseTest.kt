/*
 * Builds a ReservableUiItemResponse from a two-item model and writes it to a Parcel. It then reads
 * the parcel back through CREATOR, converts the result to a model and expects it to equal the
 * original.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reservable.ReservableItemModel
import reservable.ReservableItemsModel

/** A floor's reservable items handed to the reservation screen through a parcel. */
@RunWith(RobolectricTestRunner::class)
class ReservableUiItemResponseTest {
    @Test
    fun itemsSurviveTheParcel() {
        val model = ReservableItemsModel(listOf(ReservableItemModel("a", "p1", "f1"), ReservableItemModel("b", "p2", "f1")), "f1", "Floor 1")
        val parcel = Parcel.obtain()
        ReservableUiItemResponse.fromModel(model).writeToParcel(parcel, 0)
        // Rewinds the parcel; reading would otherwise start after the written data.
        parcel.setDataPosition(0)
        assertEquals(model, ReservableUiItemResponse.toModel(ReservableUiItemResponse.CREATOR.createFromParcel(parcel)))
    }
}
