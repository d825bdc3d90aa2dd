/*
 * Checks the PinView indicator through its private selectedIndex, which filled() reads by
 * reflection, before and after clearWithFeedback(true) on a view set to four digits.
 */
package com.zennetec.mobilesky.ui.pin.view

import android.content.Context
import android.os.Vibrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The PIN indicator fills as digits are entered and a wrong PIN empties it, shaking and vibrating. */
@RunWith(RobolectricTestRunner::class)
class PinViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val pin = PinView(context, null).apply { setPinLength(4) }

    @Test
    fun wrongPinEmptiesTheIndicatorWithFeedback() {
        pin.setSelected(3)
        // On a four-digit pin, index 5 lies past the end; the test expects selectedIndex to stay
        // at the 3 set by the call before.
        pin.setSelected(5)
        assertEquals(3, filled())

        pin.clearWithFeedback(true)

        assertEquals(0, filled())
        assertNotNull(pin.animation)
        // Robolectric's Vibrator shadow reports whether a vibration is running, here one started
        // by the clear.
        assertEquals(true, shadowOf(context.getSystemService(Vibrator::class.java)).isVibrating)
    }

    private fun filled(): Int =
        PinView::class.java.getDeclaredField("selectedIndex").apply { isAccessible = true }.getInt(pin)
}
