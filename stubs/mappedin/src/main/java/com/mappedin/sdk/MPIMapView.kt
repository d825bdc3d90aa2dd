/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The view that shows a venue's maps.
 * It keeps the shown venue's maps, the current map, the camera focus and the polygon colours, and
 * reports map changes and errors to its listener and callbacks; it draws nothing.
 */
package com.mappedin.sdk

import android.content.Context
import android.widget.FrameLayout
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIError
import com.mappedin.sdk.web.MPIOptions

class MPIMapView(context: Context) : FrameLayout(context) {
    var listener: MPIMapViewListener? = null

    var currentMap: MPIMap? = null
        private set

    var maps: List<MPIMap> = emptyList()

    var focus: MPIOptions.Focus? = null
        private set

    private val polygonColors = mutableMapOf<String, String>()

    fun showVenue(venueResponse: MPIVenueResponse, options: MPIOptions.ShowVenue, onError: ((MPIError) -> Unit)? = null) {
        if (venueResponse.data.isEmpty()) {
            onError?.invoke(MPIError("The venue has no data"))
            return
        }
        val first = maps.firstOrNull { it.id == options.firstMapId } ?: maps.firstOrNull()
        currentMap = first
        listener?.onFirstMapLoaded()
        first?.let { listener?.onMapChanged(it) }
    }

    /** Switches to the map [mapId]; [onComplete] gets null once it is set, or the error's message. */
    fun setMap(mapId: String, onComplete: ((String?) -> Unit)? = null) {
        val map = maps.firstOrNull { it.id == mapId }
        if (map == null) {
            onComplete?.invoke("No map $mapId")
            return
        }
        currentMap = map
        listener?.onMapChanged(map)
        onComplete?.invoke(null)
    }

    fun focusOn(focus: MPIOptions.Focus) {
        this.focus = focus
    }

    fun setPolygonColor(polygon: MPINavigatable.MPIPolygon, color: String, duration: Double = 0.0) {
        polygonColors[polygon.id] = color
    }
}
