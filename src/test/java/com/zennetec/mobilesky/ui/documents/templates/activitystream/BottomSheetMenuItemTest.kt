/*
 * Checks that activity stream bottom sheet items come back intact after being wrapped with
 * Parceler, put in a Bundle, written to a Parcel and read back. They must keep their order, their
 * type, and the text and icon that go with each type.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import android.os.Bundle
import android.os.Parcel
import app.resources2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

/** The activity stream's capture items reach the bottom sheet through its arguments, as BottomSheetMenuDialog wraps them. */
@RunWith(RobolectricTestRunner::class)
class BottomSheetMenuItemTest {
    @Test
    fun menuItemsSurviveTheSheetsArguments() {
        val items = arrayListOf(
            BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.TAKE_PHOTO),
            BottomSheetMenuItem(BottomSheetMenuItem.ButtonType.RECORD_VIDEO)
        )
        val arguments = Bundle().apply { putParcelable("items", Parcels.wrap(items)) }

        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        // Rewinds to the start, since reading continues from where writing stopped.
        parcel.setDataPosition(0)
        // Sets the class loader so the wrapped items can be unmarshalled when the Bundle is read.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = BottomSheetMenuItem::class.java.classLoader }
        parcel.recycle()

        val unwrapped: List<BottomSheetMenuItem> = Parcels.unwrap(read.getParcelable("items"))
        assertEquals(listOf(BottomSheetMenuItem.ButtonType.TAKE_PHOTO, BottomSheetMenuItem.ButtonType.RECORD_VIDEO), unwrapped.map { it.type })
        assertEquals(R.string.bottom_sheet_record_video, unwrapped[1].textSource)
        assertEquals("e109", unwrapped[1].iconCode)
    }
}
