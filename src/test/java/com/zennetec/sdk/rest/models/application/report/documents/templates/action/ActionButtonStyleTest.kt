/*
 * Checks that an ActionButtonModel's style name survives a Parceler round trip through an Android
 * parcel. The style may come from instance JSON read by a plain Gson, or be null when built
 * directly, and the round trip must keep it null.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.RobolectricTestRunner

/** A button's named style (the footer and actions sheet color it) survives the screens' bundles. */
@RunWith(RobolectricTestRunner::class)
class ActionButtonStyleTest {

    /**
     * Wraps the button with Parceler, writes it, rewinds the parcel and unwraps the copy, so each
     * test compares the state after a full parcel cycle.
     */
    private fun throughParcel(button: ActionButtonModel): ActionButtonModel {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(Parcels.wrap(button), 0)
        parcel.setDataPosition(0)
        // The test class's loader is passed so the reader can find the Parceler wrapper's creator.
        val copy = Parcels.unwrap<ActionButtonModel>(parcel.readParcelable<Parcelable>(javaClass.classLoader))
        // The parcel is recycled only after unwrap has copied everything out of it.
        parcel.recycle()
        return copy
    }

    @Test
    fun theStyleNameOfAButtonReadFromTheInstanceSurvivesAParcel() {
        // A plain Gson is enough, because "Style" is a string that maps onto the StyleName enum.
        val button = Gson().fromJson("""{"Id":"b1","Title":"Delete","Style":"DESTRUCTIVE"}""", ActionButtonModel::class.java)

        // The style string "DESTRUCTIVE" is read as StyleName.DESTRUCTIVE, and it still reads that
        // way after the parcel.
        assertEquals(StyleName.DESTRUCTIVE, throughParcel(button).styleName)
    }

    @Test
    fun aButtonWithoutStyleStaysWithoutOne() {
        // The third constructor argument is the style, passed as null here.
        assertNull(throughParcel(ActionButtonModel("b2", "Open", null)).styleName)
    }
}
