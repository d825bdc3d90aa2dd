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

/** Job 7: connectivity is watched, and a loss or restore is reported once it has lasted 3 s. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateMonitorTest {
    private val connectivity = RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Test
    fun aLostNetworkTurnsTheAppOfflineAndAQuickReturnKeepsItOnline() {
        val monitor = NetworkStateMonitor(connectivity)
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)

        callback.onAvailable(wifi)
        callback.onLost(wifi)
        callback.onAvailable(wifi)
        settle()
        assertEquals(true, monitor.onlineState.value)
        assertNull(monitor.offlineState.value)

        callback.onLost(wifi)
        settle()
        assertEquals(true, monitor.offlineState.value)
        assertEquals(false, monitor.onlineState.value)
        assertNull(monitor.networkLiveData.value)
    }

    private fun settle() {
        Thread.sleep(3300)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
