/*
 * Exercises NotificationChannelManager.selectChannelForSound, which maps a sound file name and an
 * optional volume to a channel id and leaves that channel registered on the NotificationManager.
 * With a null volume and no policy access, "NotificationAlert-3.caf" gives "alert3", named "Alert
 * 3", and an unrecognised file falls back to "default_channel". With Do Not Disturb policy access
 * granted and a volume of 0.5, the same sound gives "alert3_critical", a channel that can bypass
 * Do Not Disturb.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The channel a push is posted on follows its sound, and critical alerts bypass Do Not Disturb. */
@RunWith(RobolectricTestRunner::class)
class NotificationChannelManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    private val manager = NotificationChannelManager(context, notificationManager, Handler(Looper.getMainLooper()))

    @Test
    fun aKnownSoundGetsItsOwnChannelAndAnUnknownOneTheDefault() {
        assertEquals("alert3", manager.selectChannelForSound("NotificationAlert-3.caf", null))
        assertEquals("Alert 3", notificationManager.getNotificationChannel("alert3").name)
        assertEquals("default_channel", manager.selectChannelForSound("Unknown.caf", null))
    }

    @Test
    fun withPolicyAccessTheSoundGoesOnACriticalChannel() {
        // Compared with the first test, both policy access and a non-null volume change here, so
        // this case alone does not separate their effects.
        shadowOf(notificationManager).setNotificationPolicyAccessGranted(true)
        assertEquals("alert3_critical", manager.selectChannelForSound("NotificationAlert-3.caf", 0.5f))
        assertTrue(notificationManager.getNotificationChannel("alert3_critical").canBypassDnd())
    }
}
