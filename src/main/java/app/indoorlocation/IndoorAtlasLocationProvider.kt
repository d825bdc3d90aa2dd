/*
 * Adapts the IndoorAtlas SDK's location and heading callbacks into two coroutine SharedFlows.
 * startUpdates gets a location manager from the injected provider and registers both listeners
 * with it. Each callback then launches a coroutine in the supplied scope to emit into the matching
 * flow. The manager sits in a lateinit field that startUpdates and stopUpdates share, so
 * stopUpdates needs startUpdates to have assigned it first. A repeated startUpdates unregisters
 * from the previous manager before replacing it.
 */
package app.indoorlocation

import android.os.Bundle
import com.indooratlas.android.sdk.IALocation
import com.indooratlas.android.sdk.IALocationListener
import com.indooratlas.android.sdk.IALocationManager
import com.indooratlas.android.sdk.IALocationRequest
import com.indooratlas.android.sdk.IAOrientationListener
import com.indooratlas.android.sdk.IAOrientationRequest
import indoorlocation.IndoorAtlasManagerProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import location.HeadingUpdate
import location.LocationUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locationmodel.LocationProviderType

internal class IndoorAtlasLocationProvider(
    private val indoorAtlasLocationManagerProvider: IndoorAtlasManagerProvider,
    private val locationProviderType: LocationProviderType.IndoorAtlas,
    private val coroutineScope: CoroutineScope
) : LocationProvider {

    companion object {
        private const val FASTEST_INTERVAL = -1L
        private const val SMALLEST_DISPLACEMENT = -1f
    }

    private lateinit var iaLocationManager: IALocationManager
    /**
     * With default SharedFlow settings there is no replay or buffer: emit suspends until current
     * collectors take the value, and updates emitted with no collector are lost.
     */
    private val locationFlow = MutableSharedFlow<LocationUpdate>()
    override val locations: SharedFlow<LocationUpdate> = locationFlow

    private val headingFlow = MutableSharedFlow<HeadingUpdate>()

    override val headings: SharedFlow<HeadingUpdate> = headingFlow

    private val locationListener = object : IALocationListener {
        override fun onLocationChanged(iaLocation: IALocation) {
            // Emitting in a launched coroutine keeps the SDK callback from suspending; this code
            // does not order separate launches, so ordering follows the scope's dispatcher.
            coroutineScope.launch {
                locationFlow.emit(LocationUpdate.from(iaLocation))
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    }

    private val orientationListener = object : IAOrientationListener {
        override fun onHeadingChanged(timestamp: Long, heading: Double) {
            coroutineScope.launch {
                headingFlow.emit(HeadingUpdate(heading))
            }
        }

        override fun onOrientationChange(timestamp: Long, quaternion: DoubleArray?) {}
    }

    private fun createLocationRequest(): IALocationRequest {
        return IALocationRequest.create().apply {
            fastestInterval = FASTEST_INTERVAL
            smallestDisplacement = SMALLEST_DISPLACEMENT
        }
    }

    private fun createOrientationRequest() = IAOrientationRequest(10.0, 10.0)

    /**
     * Throws UninitializedPropertyAccessException if called before any startUpdates, because
     * iaLocationManager is lateinit.
     */
    override fun stopUpdates() {
        iaLocationManager.removeLocationUpdates(locationListener)
        iaLocationManager.unregisterOrientationListener(orientationListener)
    }

    override fun startUpdates() {
        // Detaches both listeners from the old manager so a restart does not leave them registered
        // twice.
        if (::iaLocationManager.isInitialized) {
            stopUpdates()
        }
        // getOrThrow rethrows a failed Result, so startUpdates fails after the old listeners are
        // removed but while the field still holds the old manager.
        iaLocationManager = indoorAtlasLocationManagerProvider.createLocationManager(locationProviderType).getOrThrow()
        iaLocationManager.requestLocationUpdates(createLocationRequest(), locationListener)
        iaLocationManager.registerOrientationListener(createOrientationRequest(), orientationListener)
    }
}
