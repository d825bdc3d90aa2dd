package com.zennetec.mobilesky.ui.pin

import android.app.Activity
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The security settings' switch requires the PIN once a new PIN is made, and turning it off clears that. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsActivityTest {

    @Test
    fun switchFollowsThePinRequiredByTheUser() {
        // The app's graph injects the screen (SkyNowApp's android injector).
        val activity = Robolectric.buildActivity(SecuritySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val pinManager = app.emptystate.PinAwareActivity::class.java.getField("pinManager").get(activity) as PinManager
        val pinSwitch = activity.requireViewById<androidx.appcompat.widget.SwitchCompat>(app.resources2.R.id.pinSwitch)
        assertFalse(pinSwitch.isChecked)

        // Turning it on asks for a new PIN; once made, the PIN is required.
        pinSwitch.performClick()
        val createPin = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(createPin.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(pinManager.isPinEnabledByUser)
        assertTrue(pinSwitch.isChecked)

        pinSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(pinManager.isPinEnabledByUser)
        assertFalse(pinSwitch.isChecked)
    }
}
