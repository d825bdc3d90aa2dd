package app.injection3

import android.content.Intent
import com.zennetec.mobilesky.LaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

/** Job 6: the app graph's performance traces, started and stopped by name through the facade. */
@RunWith(RobolectricTestRunner::class)
class PerformanceTrackerFacadeTest {
    private val log = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log += message
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun aStoppedTraceIsTheOneThatWasStarted() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), LaunchActivity::class.java)
        val facade = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
            .performanceTraceRepository
        Timber.plant(tree)

        facade.trackApiStart("favorites_list", emptyMap())
        facade.trackApiStart("instance_switch", emptyMap())
        facade.trackApiStop("favorites_list")
        facade.trackApiStop("instance_switch")

        // The Firebase tracker logs a stop's elapsed time only for a trace it started itself.
        assertEquals(listOf("API_favorites_list", "API_instance_switch"),
            log.filter { it.startsWith("FIREBASE PERFORMANCE TRACE TIME") }
                .map { it.removePrefix("FIREBASE PERFORMANCE TRACE TIME ").substringBefore(" - ") })
    }
}
