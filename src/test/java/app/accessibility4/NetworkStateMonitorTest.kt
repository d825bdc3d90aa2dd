package app.accessibility4

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** Connectivity is watched, and a loss or restore is reported once it has lasted 3 s. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateMonitorTest {
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun aLostNetworkTurnsTheAppOfflineAndAQuickReturnKeepsItOnline() {
        // A session hub made at this app's start (none kept from an earlier test) registers its own monitor too.
        val others = shadowOf(connectivity).networkCallbacks.toSet()
        val monitor = NetworkStateMonitor(connectivity)
        val callback = (shadowOf(connectivity).networkCallbacks - others).single()
        val wifi = ShadowNetwork.newInstance(1)

        callback.onAvailable(wifi)
        callback.onLost(wifi)
        callback.onAvailable(wifi)
        settle { monitor.onlineState.value == true }
        assertEquals(true, monitor.onlineState.value)
        assertNull(monitor.offlineState.value)

        callback.onLost(wifi)
        settle { monitor.onlineState.value == false }
        assertEquals(true, monitor.offlineState.value)
        assertEquals(false, monitor.onlineState.value)
        assertNull(monitor.networkLiveData.value)
    }

    /** The 3 s timer runs on its own thread and posts to the main looper: waits (at most 20 s) for its posted state. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < deadline)
    }
}
