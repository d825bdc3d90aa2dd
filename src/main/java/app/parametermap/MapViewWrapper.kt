/*
 * Adapts a nullable map SDK view to the MapViewController interface, forwarding each overridden
 * call through a safe call. When the wrapped view is null, the getters return null and every other
 * method does nothing. Callbacks and completions are then never invoked.
 */
package app.parametermap

import android.annotation.SuppressLint
import android.view.View
import app.custommap.MapViewController
import com.mappedin.sdk.MPIMapView
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIError
import com.mappedin.sdk.web.MPIOptions

// Members not overridden here keep the default implementations of MapViewController.
class MapViewWrapper(mpiMapView: MPIMapView?) : MapViewController {
    private val mapView: MPIMapView? = mpiMapView

    override fun getMap(): MPIMap? {
        return mapView?.currentMap
    }

    override fun getVenueId(): String? {
        // Returns the current map's id, which is also null while no map is current.
        return mapView?.currentMap?.id
    }

    override fun highlightPolygon(polygon: MPINavigatable.MPIPolygon, color: String, time: Double) {
        mapView?.let {
            // The time argument is passed as the SDK's duration parameter, and the color string is
            // passed through unchanged.
            it.setPolygonColor(polygon, color, duration = time)
        }
    }

    override fun addMapViewListener(listener: MPIMapViewListener?) {
        mapView?.setListener(listener)
    }

    override fun focusOn(mpiFocus: MPIOptions.Focus) {
        mapView?.focusOn(mpiFocus)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setTouchListener(listener: View.OnTouchListener) {
        mapView?.setOnTouchListener(listener)
    }

    override fun setMap(map: String, callback: ((error: String?) -> Unit)?) {
        mapView?.setMap(map, callback)
    }

    override fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        completion: ((err: MPIError) -> Unit)?
    ) {
        mapView?.showVenue(venueResponse, showVenueOptions, completion)
    }
}
