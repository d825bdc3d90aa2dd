/*
 * Stand-in for the Mappedin SDK (com.mappedin.sdk), which Maven Central does not serve: only the
 * members that this tree's callers use, written from those callers. The view that shows a venue's maps.
 * It keeps the shown venue's maps, the current map, the camera focus and the polygon colours, and
 * reports map changes and errors to its listener and callbacks; it draws nothing.
 */
package com.mappedin.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mappedin.sdk.listeners.MPIMapViewListener
import com.mappedin.sdk.models.MPIData
import com.mappedin.sdk.models.MPIDirections
import com.mappedin.sdk.models.MPIMap
import com.mappedin.sdk.models.MPIPosition
import com.mappedin.sdk.models.MPIState
import com.mappedin.sdk.models.MPINavigatable
import com.mappedin.sdk.models.MPIVenueResponse
import com.mappedin.sdk.web.MPIError
import com.mappedin.sdk.web.MPIOptions

class MPIMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var listener: MPIMapViewListener? = null
        private set

    var currentMap: MPIMap? = null
        private set

    var maps: List<MPIMap> = emptyList()

    var focus: MPIOptions.Focus? = null
        private set

    private val polygonColors = mutableMapOf<String, String>()

    /** The markers on the map, by the id [createMarker] gave them. */
    val markers = linkedMapOf<String, MPINavigatable.MPINode>()

    /** The route drawn, if any. */
    var journey: MPIDirections? = null
        private set

    /** The blue dot's options while it is enabled, null while it is off. */
    var blueDot: MPIOptions.BlueDot? = null
        private set

    /** The last device position handed to the blue dot. */
    var position: MPIPosition? = null
        private set

    /** The blue dot's state (following the device or exploring). */
    val blueDotManager = BlueDotManager()

    inner class BlueDotManager {
        var state: MPIState = MPIState.EXPLORE
            private set

        fun setState(state: MPIState) {
            this.state = state
            listener?.onStateChanged(state)
        }

        fun disable() {
            blueDot = null
        }
    }

    fun setListener(listener: MPIMapViewListener?) {
        this.listener = listener
    }

    fun enableBlueDot(options: MPIOptions.BlueDot) {
        blueDot = options
    }

    fun updatePosition(position: MPIPosition) {
        this.position = position
    }

    /** Places [html] at [node]; returns the marker's id. */
    fun createMarker(node: MPINavigatable.MPINode, html: String, options: MPIOptions.Marker): String {
        val id = "marker-${markers.size + 1}"
        markers[id] = node
        return id
    }

    fun removeMarker(id: String) {
        markers.remove(id)
    }

    fun drawJourney(directions: MPIDirections, options: MPIOptions.Journey) {
        journey = directions
    }

    fun clearJourney() {
        journey = null
    }

    /** A route from [from] to the first entrance of [destination] (no venue graph here: one leg). */
    fun getDirections(destination: MPINavigatable.MPIPolygon, from: MPINavigatable.MPINode, accessible: Boolean, callback: (MPIDirections?) -> Unit) {
        val to = destination.entrances.firstOrNull()
        callback(if (to == null) null else MPIDirections(listOf(from, to)))
    }

    fun colorOf(polygon: MPINavigatable.MPIPolygon): String? = polygonColors[polygon.id]

    fun showVenue(venueResponse: MPIVenueResponse, options: MPIOptions.ShowVenue, onError: ((MPIError) -> Unit)? = null) {
        if (venueResponse.data.isEmpty()) {
            onError?.invoke(MPIError("The venue has no data"))
            return
        }
        // The venue's own maps, if its data lists them; a view handed its maps keeps them.
        val data = MPIData.fromVenueResponse(venueResponse)
        maps = data.maps.ifEmpty { maps }
        listener?.onDataLoaded(data)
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

    fun setPolygonColor(polygon: MPINavigatable.MPIPolygon, color: String, duration: Double = 0.0, opacity: Double = 1.0) {
        polygonColors[polygon.id] = color
    }
}
