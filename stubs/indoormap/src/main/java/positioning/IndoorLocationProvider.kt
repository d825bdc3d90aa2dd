/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The location provider that the app feeds: the position and heading it is given go to the map's
 * blue dot (its listener) while the map, which starts and stops it with its lifecycle, runs.
 */
package positioning

import android.location.Location
import app.location.IndoorLocation
import app.location.IndoorLocationListener
import lifecycle.BaseLifecycleComponent

class IndoorLocationProvider : BaseLifecycleComponent(), app.location.IndoorLocationProvider {
    private var listener: IndoorLocationListener? = null
    private var location: IndoorLocation? = null
    private var heading = 0f
    private var started = false

    override fun setListener(listener: IndoorLocationListener?) {
        this.listener = listener
    }

    override fun start() {
        started = true
        location?.let { listener?.onLocationChanged(it) }
    }

    override fun onStart() = start()

    override fun onStop() {
        started = false
    }

    override fun currentLocation(): IndoorLocation? = location

    override fun currentHeading(): Float = heading

    fun updateLocation(location: Location) {
        this.location = IndoorLocation(location)
        if (started) listener?.onLocationChanged(this.location)
    }

    fun updateHeading(heading: Float) {
        this.heading = heading
        if (started) listener?.onHeadingChanged(heading)
    }

    /** The blue dot goes: no position until the next update. */
    fun stopLocation() {
        location = null
        listener?.onLocationChanged(null)
    }

    fun stopNavigation() = onStop()
}
