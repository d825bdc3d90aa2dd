/*
 * Connects IndoorLocationManagerImpl to a real IndoorAtlasLocationProvider through small
 * hand-written factory objects, with the IndoorAtlas SDK created inside Robolectric. Device fixes
 * are fed through Robolectric's shadow LocationManager. The test expects each fix's position and
 * heading to reach the manager's state flows while updates run, and expects no further change
 * after stop().
 */
package indoorlocation

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.os.bundleOf
import app.indoorlocation.IndoorAtlasLocationProvider
import app.indoorlocation.LocationProvider
import com.indooratlas.android.sdk.IALocationManager
import com.indooratlas.android.sdk.IndoorAtlasStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import locationmodel.LocationProviderType
import locationstate.LocationState
import locationstate.StatusState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The indoor position (blue dot) and heading follow the device while IndoorAtlas updates run. */
@RunWith(RobolectricTestRunner::class)
class IndoorLocationManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Both get and set return null for every key, so the SDK gets no stream to read or write.
     */
    private val storage = object : IndoorAtlasStorage {
        override fun get(key: String) = null
        override fun set(key: String) = null
    }
    private val atlas = object : IndoorAtlasManagerProvider {
        // Passes the type's apiKey and apiSecret to the SDK in the creation bundle. runCatching
        // turns a creation exception into a failed Result.
        override fun createLocationManager(locationProviderType: LocationProviderType.IndoorAtlas) = runCatching {
            IALocationManager.create(context, bundleOf(
                IALocationManager.EXTRA_API_KEY to locationProviderType.apiKey,
                IALocationManager.EXTRA_API_SECRET to locationProviderType.apiSecret), storage)
        }
    }
    private val factory = object : LocationProviderFactory {
        override fun createLocationProvider(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope) =
            runCatching<LocationProvider> {
                // The cast throws for any type other than IndoorAtlas, and runCatching returns
                // that as a failure.
                IndoorAtlasLocationProvider(atlas, locationProviderType as LocationProviderType.IndoorAtlas, coroutineScope)
            }
    }

    @Test
    fun positionsAndHeadingsReachTheStateUntilStopped() = runBlocking {
        // Fine location permission is granted before start, on the application the SDK is created
        // with.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = IndoorLocationManagerImpl(factory)

        // The Unconfined scope makes the provider's coroutines run on this thread until their
        // first suspension.
        assertTrue(manager.start(LocationProviderType.IndoorAtlas("key", "secret"), CoroutineScope(Dispatchers.Unconfined)).isSuccess)
        simulate(52.1, 4.3, bearing = 90f)

        val state = manager.locationState.value as LocationState.Location
        assertEquals(52.1, state.update.location.latitude, 1e-9)
        // A fix with bearing 90 is expected to reach the status as heading 90.0.
        assertEquals(90.0, (manager.status.value as StatusState.Status).heading.heading, 1e-9)

        assertTrue(manager.stop().isSuccess)
        simulate(48.0, 2.0, bearing = 90f)
        // The fix at latitude 48.0 sent after stop leaves the last state at 52.1.
        assertEquals(52.1, (manager.locationState.value as LocationState.Location).update.location.latitude, 1e-9)
    }

    /**
     * Builds a GPS fix stamped with the current time, hands it to the shadow LocationManager, then
     * idles the main looper so callbacks posted there run before returning.
     */
    private fun simulate(latitude: Double, longitude: Double, bearing: Float) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            this.bearing = bearing
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }
}
