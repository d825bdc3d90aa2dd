/*
 * Abstracts the map view that this package drives: loading venues and maps, drawing routes, pins
 * and highlights, and updating position. Most members have empty default bodies, so an
 * implementation overrides only what it supports, and calls to anything else do nothing. getMap,
 * getVenueId, setMap and focusOn have no default and must be implemented.
 */
package app.custommap

import android.view.View
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIDirections
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIPosition
import com.mappedin.sdk.models.MPIState
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIError
import com.mappedin.sdk.web.MPIOptions

interface MapViewController {

    /**
     * BlueDotLocationProvider reads this on each combined emission to test whether a location is
     * on the current map. The result may be null.
     */
    fun getMap(): MPIMap?

    fun getVenueId(): String?

    fun disableBlueDot() {}

    fun addMapViewListener(listener: MPIMapViewListener?) {}

    fun setState(state: MPIState) {}

    /**
     * onError is optional and defaults to null, and it receives a String that may itself be null.
     */
    fun setMap(mapId: String, onError: ((String?) -> Unit)? = null)

    fun setTouchListener(listener: View.OnTouchListener) {}

    fun updatePosition(position: MPIPosition) {}

    fun focusOn(focus: MPIOptions.Focus)

    fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey) {}

    fun clearJourney() {}

    fun resetView() {}

    fun clearPins() {}

    fun showStartPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}

    fun showDestinationPin(destination: MPINavigatable.MPINode, pinHtml: String) {}

    fun highlightPolygon(
        polygon: MPINavigatable.MPIPolygon,
        color: String,
        opacity: Double
    ) {}

    fun routeToPolygon(destination: MPINavigatable.MPIPolygon, nearestNode: MPINavigatable.MPINode, animated: Boolean) {}

    fun showVenue(
        venueResponse: MPIVenueResponse,
        showVenueOptions: MPIOptions.ShowVenue,
        onError: ((MPIError) -> Unit)?,
    ) {}

    fun hideDirections() {}

    fun showNavigationPin(startLocation: MPINavigatable.MPINode, pinHtml: String) {}

    fun onMapLoaded() {}

}
