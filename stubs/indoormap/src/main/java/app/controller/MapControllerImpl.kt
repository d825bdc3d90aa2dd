/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The SDK's map controller, as MapView builds it: the places come from the view's options (the
 * campus, building, floor and place it centres on), drawing goes to the app's presenter, and a tap
 * on a place the presenter resolves is reported as its selection. The
 * route preferences come with the map server's init answer and routes from its directions call; a
 * route from the current location starts at the blue dot, the position of the location provider
 * handed in as a listener (drawn by the presenter). No engine: nothing else is loaded from the server.
 */
package app.controller

import android.graphics.Bitmap
import app.direction.DirectionMapController
import app.direction.DirectionMode
import app.location.IndoorLocationProvider
import app.map3.MapTapResolver
import app.map2.MapController
import app.mapstate.BuildingChange
import app.mapstate.CameraMove
import app.mapstate.CameraState
import app.mapstate.FloorChange
import app.mapstate.MapEvent
import app.mapstate.MapState
import app.mapstate.RouteUpdate
import app.mapstate.SelectionEvent
import app.marker2.FollowUserMode
import app.marker2.MapViewOptions
import app.options.MarkerOptions
import com.zennetec.indoormap.repository.CustomMapItemWrapper
import com.zennetec.indoormap.repository.IndoorMapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import lifecycle.BaseLifecycleComponent
import mapmodel.Annotation
import mapmodel.Camera
import mapmodel.FeatureState
import mapmodel.Level
import mapmodel.Location2
import mapmodel.MapCoordinate
import mapmodel.MapMarker
import mapmodel.MapSegment
import mapmodel.Place
import mapmodel.RouteDirection
import java.util.UUID

class MapControllerImpl(
    private val indoorMapViewPresenter: DirectionMapController,
    private val mapViewOptions: MapViewOptions,
    private val indoorMapRemote: CustomMapItemWrapper,
    @Suppress("unused") private val indoorMapRepository: IndoorMapRepository,
    @Suppress("unused") private val unitSystem: String,
    @Suppress("unused") private val lifecycleScope: CoroutineScope,
) : MapController {

    private val campus = Place.Campus(mapViewOptions.centerOnCampusId ?: mapViewOptions.campusIds?.firstOrNull().orEmpty(), "")
    private val building = Place.Building(mapViewOptions.centerOnBuildingId.orEmpty(), "")
    private var floor = Place.Floor(mapViewOptions.centerOnFloorId.orEmpty(), "", 0)
    private val initialCamera = Camera(zoom = mapViewOptions.zoom, bearing = mapViewOptions.bearing, tilt = mapViewOptions.pitch, padding = mapViewOptions.padding)
    private val mapState = MutableStateFlow<MapState>(MapState.Ready)
    private val cameraState = MutableSharedFlow<CameraState>(replay = 1).apply { tryEmit(CameraState.Idle) }
    private val floorChanges = MutableSharedFlow<FloorChange>(extraBufferCapacity = 1)
    private val listeners = mutableListOf<BaseLifecycleComponent>()
    @Volatile private var directionModes: List<DirectionMode> = emptyList()

    init {
        indoorMapRemote.initialize(mapViewOptions) { body, _ -> body?.directionModes?.let { directionModes = it } }
    }

    private fun blueDot(): MapCoordinate? = listeners.filterIsInstance<IndoorLocationProvider>()
        .firstNotNullOfOrNull { it.currentLocation()?.androidLocation }?.let { MapCoordinate(it.latitude, it.longitude, floor) }

    /** The blue dot's first position, waited for up to 10 seconds. */
    private suspend fun awaitBlueDot(): MapCoordinate? = withTimeoutOrNull(10_000) {
        while (blueDot() == null) delay(100)
        blueDot()
    }

    override fun getBuildingById(buildingSysId: String): Place.Building = Place.Building(buildingSysId, "")
    override fun deselect() = Unit
    override fun getDirectionModes(): List<DirectionMode> = directionModes
    override fun getCampus(): Place.Campus = campus

    override suspend fun getDirections(campus: Place.Campus, from: Location2, to: Location2, directionMode: DirectionMode): Result<RouteDirection> =
        indoorMapRemote.fetchDirection(campus, directionMode, from, to).map { body ->
            RouteDirection(emptyList(), directionMode, from, to, body.steps.map { RouteDirection.Step(it.instruction, it.shortInstruction, null, it.icon) }, body.distance)
        }

    /** A tap on a place the map draws selects it. */
    override fun observeMapEvents(): Flow<MapEvent> = indoorMapViewPresenter.observeMapClicks()
        .filterIsInstance<MapTapResolver.MapItem.PlaceItem>().map { MapEvent.PlaceSelected(it.place) }
    override fun setVisiblePlaces(placeSysIds: List<String>) = Unit
    override fun addMarker(mapCoordinate: MapCoordinate, markerOptions: MarkerOptions): MapMarker =
        MapMarker(UUID.randomUUID().toString(), mapCoordinate, markerOptions.style)
    override fun getBuilding(): Place.Building = building
    override fun getLevels(): List<Level> = listOf(Level(floor))
    override fun observeSelections(): Flow<SelectionEvent> = emptyFlow()
    override fun setFeatureState(featureId: String, state: FeatureState) = Unit
    override fun setFeatureStates(states: Map<String, FeatureState>) = Unit
    override fun setPlace(id: String) = Unit
    override fun observeMapState(): StateFlow<MapState> = mapState
    override fun observeRoute(): Flow<RouteUpdate> = emptyFlow()
    override fun selectAt(x: Float, y: Float): SelectionEvent =
        indoorMapViewPresenter.toMapPoint(x, y)?.let { SelectionEvent.LocationSelected(MapCoordinate(it.latitude, it.longitude, floor)) }
            ?: SelectionEvent.None
    override fun getAnnotations(): List<Annotation> = emptyList()
    override fun setStyle(options: FollowUserMode) = indoorMapViewPresenter.applyStyle(options)
    override fun zoomIn(zoom: Double) = indoorMapViewPresenter.setZoom(zoom)
    override fun addImage(bitmap: Bitmap, imageId: String) = indoorMapViewPresenter.addImage(bitmap, imageId)
    override fun getCameraState(): SharedFlow<CameraState> = cameraState
    override fun getFloor(): Place.Floor = floor
    override fun addListener(listener: BaseLifecycleComponent) {
        listeners.add(listener)
        (listener as? IndoorLocationProvider)?.let { indoorMapViewPresenter.setCameraConfig(it) }
    }
    override fun zoomOut(zoom: Double) = indoorMapViewPresenter.setZoom(-zoom)
    override suspend fun fetchBuildingCamera(building: Place.Building): Result<Camera> = Result.success(initialCamera)
    override fun observeBuildingChanges(): Flow<BuildingChange> = emptyFlow()
    override suspend fun moveCamera(camera: Camera) = indoorMapViewPresenter.animateCamera(camera, null)
    override fun reset() = indoorMapViewPresenter.animateCamera(initialCamera, null)
    override fun getCameraForPlace(place: Place.Place): Camera = initialCamera
    override suspend fun fetchCampusCamera(campus: Place.Campus): Result<Camera> = Result.success(initialCamera)
    override suspend fun fetchPlaceCamera(placeSysId: String): Result<Camera> = Result.success(initialCamera)
    override suspend fun selectFloor(floor: Place.Floor) {
        this.floor = floor
        floorChanges.emit(FloorChange(campus))
    }
    override fun setThemeName(themeName: String) = Unit
    override fun drawSegment(mapSegment: MapSegment): Result<Camera> =
        indoorMapViewPresenter.buildCameraUpdate(mapSegment, 0.0)?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("No camera for the segment"))
    override suspend fun getDirectionsFromCurrentLocation(campus: Place.Campus, to: Location2, directionMode: DirectionMode, recomputeOnDistanceDelta: Double): Result<RouteDirection> =
        awaitBlueDot()?.let { getDirections(campus, it, to, directionMode) } ?: Result.failure(IllegalStateException("No blue dot"))
    override fun observeFloorChanges(): Flow<FloorChange> = floorChanges
    override fun removeMarker(marker: MapMarker) = Unit
    override fun observeCameraMoves(): Flow<CameraMove> = emptyFlow()
    override fun getFloors(): List<Place.Floor> = listOf(floor)
}
