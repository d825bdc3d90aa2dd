package app.indoormap

import android.graphics.Bitmap
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import app.direction.DirectionMode
import directions.DirectionSegment
import directions.Route
import events.MapEvent
import floors.FloorChange
import geometry.CartesianScreenCoordinate
import images.IndoorMapImageName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import location.HeadingUpdate
import location.LocationUpdate
import coordinate.Coordinate
import mapmodel.MapMarkerKey
import mapmodel.MarkerEvent
import mapmodel.PlaceStyle
import mapoptions.FollowUserMode
import mapoptions.MapMarkerOptions
import mapstate.MapState

/**
 * Suspend operations wrap failures in Result instead of throwing. The non-suspending methods
 * return Any and give callers no typed outcome.
 */
interface IndoorMapController {
    suspend fun loadPlaces(): Result<out List<MapModel.Place>>

    suspend fun loadPlaceDetails(placeId: kotlin.String): Result<out Coordinate>

    /**
     * A successful Result may still hold null when there is no selected place.
     */
    suspend fun loadSelectedPlace(): Result<out MapModel.Place?>

    suspend fun loadCurrentLocation(): Result<out Coordinate>

    suspend fun loadDirections(): Result<out List<DirectionMode>>

    /**
     * Success can carry a null summary, so check the value as well as the Result.
     */
    suspend fun loadCampusSummary(): Result<out MapModel.MapInfo?>

    /**
     * Each pair couples a bitmap with a String name; the array type allows it to be empty.
     */
    suspend fun loadBitmaps(bitmapAndImageNamePair: Array<Pair<Bitmap, kotlin.String>>): Result<out kotlin.Unit>

    suspend fun updateHeading(indoorHeading: HeadingUpdate): Result<out kotlin.Unit>

    suspend fun updateLocation(indoorLocation: LocationUpdate): Result<out kotlin.Unit>

    suspend fun startTracking(coroutineScope: CoroutineScope): Result<out kotlin.Unit>

    suspend fun recenter(): Result<out kotlin.Unit>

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
        indoorMapImageName: IndoorMapImageName,
        mapMarkerOptions: MapMarkerOptions
    ): Result<out MapModel.MapMarker>

    suspend fun selectFloor(id: kotlin.String): Result<out kotlin.Unit>

    /**
     * The colour is passed as hex text, and opacity as a separate Double.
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
     * The padding list's length is not fixed by the type.
     */
    suspend fun fitBounds(id: kotlin.String, padding: List<kotlin.Double>): Result<out kotlin.Unit>

    fun resetView(): Any

    suspend fun updatePlaceStyle(id: kotlin.String, placeStyle: PlaceStyle): Result<out kotlin.Unit>

    suspend fun applyPlaceStyles(placeStyles: Map<kotlin.String, PlaceStyle>): Result<out kotlin.Unit>

    fun toMapCoordinate(cartesianScreenCoordinate: CartesianScreenCoordinate): Any

    fun setVisibleBuildings(buildingIds: List<kotlin.String>): Any

    fun focusPlace(sysId: kotlin.String): Any

    suspend fun computeRoute(campus: MapModel.Campus, to: kotlin.String, from: Coordinate, directionMode: DirectionMode): Result<out Route>

    /**
     * Unlike computeRoute, this takes no start coordinate.
     */
    suspend fun computeLiveRoute(campus: MapModel.Campus, to: kotlin.String, directionMode: DirectionMode, recomputeOnDistanceDelta: kotlin.Double): Result<out Route>

    /**
     * This and observeMarkers are suspend functions, unlike the other observe methods, so they
     * must be called from a coroutine.
     */
    suspend fun observeCampuses(): Flow<MapModel.Place>

    fun observeFloorChanges(): Flow<FloorChange>

    suspend fun observeMarkers(): Flow<MarkerEvent>

    fun observeAlerts(): Flow<MapEvent>

    fun getState(): Flow<MapState.MapViewState>

    fun setFollowMode(followUserMode: FollowUserMode): Any
}
