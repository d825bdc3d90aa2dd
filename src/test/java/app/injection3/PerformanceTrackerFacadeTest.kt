/*
 * Launches the launch activity against a local instance server and takes its performance trace
 * facade. It then starts two API traces and stops them in the same order. Reading the Firebase
 * tracker's private traces map by reflection shows each trace is keyed "API_" plus its name and
 * carries an instance_details attribute naming the server's host. A Timber tree collects the
 * messages logged meanwhile, and the After step uproots it, stops the server and clears the
 * manager singleton.
 */
package app.injection3

import android.content.Intent
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.firebase.perf.metrics.Trace
import com.zennetec.mobilesky.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.instance.InstanceServer
import timber.log.Timber

/**
 * The app graph's performance traces, started and stopped by name through the facade; each
 * names the host of the instance chosen.
 */
@RunWith(RobolectricTestRunner::class)
class PerformanceTrackerFacadeTest {
    private val server = InstanceServer(0).start()
    private val log = mutableListOf<String>()
    /**
     * Keeps each message text in order; priority, tag and throwable are dropped.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log += message
        }
    }

    @After
    fun uproot() {
        Timber.uproot(tree)
        server.stop()
        // Nulling the private static field makes the next getInstance build a fresh manager, so
        // the environment chosen here does not reach later tests.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun aStoppedTraceIsTheOneThatWasStarted() {
        ServiceNowManager.getInstance().changeEnvironment(server.url().removeSuffix("/"), "Harbourside",
            ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
        val facade = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
            .performanceTraceRepository
        // Planted only after activity setup, so the log starts with the trace calls rather than
        // the launch.
        Timber.plant(tree)

        facade.trackApiStart("favorites_list", emptyMap())
        facade.trackApiStart("instance_switch", emptyMap())
        val traces = facade.getFirebaseTracker()!!.javaClass.getDeclaredField("traces").apply { isAccessible = true }
            .get(facade.getFirebaseTracker()) as Map<*, *>
        assertEquals("host:127.0.0.1|v:Unknown", (traces["API_favorites_list"] as Trace).getAttribute("instance_details"))
        // Stopped in start order; each stop's elapsed-time line yields one name for the list
        // checked below.
        facade.trackApiStop("favorites_list")
        facade.trackApiStop("instance_switch")

        // The Firebase tracker logs a stop's elapsed time only for a trace it started itself.
        assertEquals(listOf("API_favorites_list", "API_instance_switch"),
            log.filter { it.startsWith("FIREBASE PERFORMANCE TRACE TIME") }
                .map { it.removePrefix("FIREBASE PERFORMANCE TRACE TIME ").substringBefore(" - ") })
    }
}
