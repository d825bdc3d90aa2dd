/*
 * Declares the map-facing operations for an indoor map. They cover loading floors, places and
 * buildings, feeding heading and location updates, and selecting campus, building and markers.
 * They also cover styling polygons and places, moving the camera, and computing routes. Suspend
 * calls return their outcome as a Result, while ongoing changes arrive through Flows and through
 * the state StateFlow, which always holds a current IndoorMapState.
 */
package app.indoormap

import android.graphics.Bitmap
import clicks.MapClickEvent
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.Model
import app.direction.DirectionMode
import directions.DirectionResult
import directions.DirectionSegment
import geometry.CartesianScreenCoordinate
import labels.MarkerText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import location.HeadingUpdate
import location.LocationUpdate
import coordinate.Coordinate
import mapmodel.DirectionUpdate
import mapmodel.MapMarkerKey
import mapmodel.PlaceStyle
import app.marker2.FollowUserMode
import mapoptions.MapMarkerOptions
import mapstate.IndoorMapState
import viewport.MapCameraState

interface IndoorMapController {
    suspend fun loadPlaces(): Result<out List<Model.Floor>>

    suspend fun loadPlaceDetails(placeId: kotlin.String): Result<out Coordinate>

    /**
     * The floor shown; without one, a failed Result.
     */
    suspend fun loadSelectedPlace(): Result<out Model.Floor>

    suspend fun loadCurrentLocation(): Result<out Coordinate>

    suspend fun loadDirections(): Result<out List<DirectionMode>>

    /**
     * The building shown; without one, a failed Result.
     */
    suspend fun loadCampusSummary(): Result<out IndoorLocation.Building>

    /**
     * Each pair couples a Bitmap with its image name string.
     */
    suspend fun loadBitmaps(bitmapAndImageNamePair: Array<Pair<Bitmap, kotlin.String>>): Result<out kotlin.Unit>

    suspend fun updateHeading(indoorHeading: HeadingUpdate): Result<out kotlin.Unit>

    suspend fun updateLocation(indoorLocation: LocationUpdate): Result<out kotlin.Unit>

    suspend fun startTracking(coroutineScope: CoroutineScope): Result<out kotlin.Unit>

    suspend fun recenter(): Result<out kotlin.Unit>

    /**
     * stopLocationUpdates, clearSelection, stopNavigation, clearCache, resetView, loadBuildings
     * and setFollowMode all return Any, so none of them hands back a typed success or failure.
     */
    fun stopLocationUpdates(): Any

    fun clearSelection(): Any

    fun stopNavigation(): Any

    suspend fun selectCampus(campusId: kotlin.String): Result<out kotlin.Unit>

    suspend fun selectBuilding(id: kotlin.String): Result<out kotlin.Unit>

    fun clearCache(): Any

    suspend fun selectMarker(mapMarkerKey: MapMarkerKey): Result<out kotlin.Unit>

    suspend fun highlightSegment(directionSegment: DirectionSegment): Result<out kotlin.Unit>

    suspend fun addMarker(
        mapMarkerKey: MapMarkerKey,
        coordinate: Coordinate,
        text: MarkerText,
        mapMarkerOptions: MapMarkerOptions
    ): Result<out Model.Marker>

    /**
     * Unlike most calls here, this one and toMapCoordinate do not suspend, so they return their
     * Result at once.
     */
    fun removeOverlay(sysId: kotlin.String): Result<out IndoorLocation.Building>

    /**
     * The color comes as a hex string, and the opacity as a separate Double rather than folded
     * into that color.
     */
    suspend fun setPolygonColor(
        id: kotlin.String,
        colorHex: kotlin.String,
        opacity: kotlin.Double
    ): Result<out kotlin.Unit>

    suspend fun zoomIn(): Result<out kotlin.Unit>

    suspend fun zoomOut(): Result<out kotlin.Unit>

    suspend fun panTo(mapCoordinate: Coordinate): Result<out kotlin.Unit>

    /**
     * padding is a list of Doubles; the signature fixes neither its length nor its order.
     */
    suspend fun fitBounds(id: kotlin.String, padding: List<kotlin.Double>): Result<out kotlin.Unit>

    fun resetView(): Any

    suspend fun updatePlaceStyle(id: kotlin.String, placeStyle: PlaceStyle): Result<out kotlin.Unit>

    suspend fun applyPlaceStyles(placeStyles: Map<kotlin.String, PlaceStyle>): Result<out kotlin.Unit>

    fun toMapCoordinate(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClickEvent>

    fun loadBuildings(buildingIds: List<kotlin.String>): Any

    suspend fun focusPlace(sysId: kotlin.String): Result<out kotlin.Unit>

    suspend fun computeRoute(campus: Model.Campus, to: kotlin.String, from: Coordinate, directionMode: DirectionMode): Result<out DirectionResult>

    /**
     * Unlike computeRoute, this takes no start coordinate; recomputeOnDistanceDelta is its one
     * extra input, a Double whose unit the signature does not fix.
     */
    suspend fun computeLiveRoute(campus: Model.Campus, to: kotlin.String, directionMode: DirectionMode, recomputeOnDistanceDelta: kotlin.Double): Result<out DirectionResult>

    /**
     * observeCampuses and observeMarkers suspend before returning their Flow, unlike
     * observeCameraState and observeAlerts, which return theirs directly.
     */
    suspend fun observeCampuses(): Flow<Model.Floor>

    fun observeCameraState(): Flow<MapCameraState>

    suspend fun observeMarkers(): Flow<DirectionUpdate>

    fun observeAlerts(): Flow<MapClickEvent>

    /**
     * Because this is a StateFlow, it can be read at once through its value as well as collected.
     */
    val state: StateFlow<IndoorMapState>

    fun setFollowMode(followUserMode: FollowUserMode): Any
}
