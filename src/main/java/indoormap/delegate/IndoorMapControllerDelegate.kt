/*
 * Bridges an indoor-map controller interface to an SDK map controller, and keeps an observable map
 * state in a StateFlow. The state moves from Loading to either Error.Empty or a Ready variant,
 * depending on the first settled SDK map state that startTracking sees. After that, SDK floor,
 * building and map-event flows and click handlers change the Ready state through updateReadyState.
 * updateReadyState copies the state into a MutableReadyState, runs a mutation and writes the
 * result back as WithBuilding. publishReadyState can then turn it into CampusOnly. Most other
 * methods forward to the SDK controller or the location provider and wrap the outcome in a Result.
 */
package indoormap.delegate

import android.graphics.Bitmap
import clicks.MapClickEvent
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.Model
import com.zennetec.mobilesky.indoorMap.domain.model.toBuilding
import com.zennetec.mobilesky.indoorMap.domain.model.toFloor
import com.zennetec.mobilesky.indoorMap.domain.model.toMarker
import com.zennetec.mobilesky.indoorMap.domain.model.toSdkCampus
import app.indoormap.IndoorMapController
import app.indoormap.IndoorMapError
import app.direction.DirectionMode
import directions.DirectionResult
import directions.DirectionSegment
import app.indoormap.DirectionStep
import directions.Location
import errors.PlaceError
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeoutOrNull
import labels.MarkerText
import app.provider.IndoorMapLogEvent as IndoorMapEvent
import app.provider.IndoorMapLogger
import coordinate.Coordinate
import mapmodel.DirectionUpdate
import floor.FloorItem
import mapmodel.MapMarkerKey
import app.attribution.ModelSource
import mapmodel.PlaceStyle
import mapstate.IndoorMapState
import positioning.IndoorLocationProvider
import results.asFailure
import results.asSuccess
import results.success
import geometry.CartesianScreenCoordinate
import app.map2.MapController as MapController2
import mapmodel.Camera
import mapmodel.FeatureState
import mapmodel.MapMarker
import mapmodel.Place
import mapmodel.RouteDirection
import app.options.MarkerOptions
import app.marker2.FollowUserMode as StyleOptions
import app.mapstate.BuildingChange
import app.mapstate.CameraMove
import app.mapstate.FloorChange
import app.mapstate.MapEvent
import app.mapstate.MapState
import app.mapstate.SelectionEvent
import location.HeadingUpdate
import location.LocationUpdate
import mapoptions.MapMarkerOptions
import markers.MarkerStyle
import viewport.MapCameraState

class IndoorMapControllerDelegate(
  private val sdkMapController: MapController2,
  private val indoorMapLogger: IndoorMapLogger,
  private val indoorLocationProvider: IndoorLocationProvider
) : IndoorMapController {
  /**
   * Starts as Loading. Only startTracking, emitReadyState, emitDefaultState, updateReadyState and
   * publishReadyState write to it.
   */
  private val _state = MutableStateFlow<IndoorMapState>(IndoorMapState.Loading)

  override val state: MutableStateFlow<IndoorMapState>
    get() = _state

  /**
   * Run after the observer-driven updates, because updateReadyState always writes a WithBuilding
   * state. For example, after a Reset event the building is null and the floors are empty, so the
   * state becomes CampusOnly. A Cleared event keeps the floors, so the state stays WithBuilding.
   */
  private fun publishReadyState() {
    val current = state.value

    if (current is IndoorMapState.Ready.WithBuilding) {
      // Without a building and floors, fall back to the campus-only state
      if (current.building == null && current.floors.isEmpty()) {
        _state.value = current.toCampusOnly()
      }
    }
  }

  /**
   * Failures from click handling and camera fetches go to the logger instead of being thrown to
   * the caller.
   */
  private fun reportError(it: Throwable) {
    indoorMapLogger.log(IndoorMapEvent.ReportError(it))
  }

  /**
   * The camera move runs inside the update lambda. If moveCamera throws, the state write never
   * happens and currentBuilding stays unchanged.
   */
  private suspend fun handleOnBuildingClick(building: Place.Building) {
    val sdkBuildingResult = sdkMapController.fetchBuildingCamera(building)

    if (sdkBuildingResult.isSuccess) {
      val camera = sdkBuildingResult.getOrThrow()
      updateReadyState { readyState ->
        readyState.currentBuilding = building
        sdkMapController.moveCamera(camera)
      }
    }

    // Runs only on failure, so a successful fetch is never logged.
    sdkBuildingResult.onFailure { reportError(it) }
  }

  /**
   * Same flow as the building click, but it records the campus instead of the building.
   */
  private suspend fun handleOnCampusClick(campus: Place.Campus) {
    val sdkCampusResult = sdkMapController.fetchCampusCamera(campus)

    if (sdkCampusResult.isSuccess) {
      val camera = sdkCampusResult.getOrThrow()
      updateReadyState { readyState ->
        readyState.currentCampus = campus
        sdkMapController.moveCamera(camera)
      }
    }

    sdkCampusResult.onFailure { reportError(it) }
  }

  /**
   * A null camera from the SDK is logged as a NullPointerException. Nothing is thrown.
   */
  private suspend fun handleOnPlaceClick(place: Place.Place) {
    val placeCamera = sdkMapController.getCameraForPlace(place)

    if (placeCamera != null) {
      updateReadyState { sdkMapController.moveCamera(placeCamera) }
    } else {
      reportError(NullPointerException("Could not retrieve local camera for given Place"))
    }
  }

  /**
   * Takes a snapshot from the StateFlow, which always holds a value, so first() returns at once
   * and does not wait for a later Ready state.
   */
  private suspend fun <T> ifStateIsReady(ifStateReady: suspend (IndoorMapState.Ready) -> T): T =
    when (val currentState = _state.first()) {
      is IndoorMapState.Ready -> ifStateReady(currentState)
      IndoorMapState.Loading, is IndoorMapState.Error -> {
        TODO(
          "what should we do here, log? do nothing? is it common " +
              "to end up in this state?"
        )
      }
    }

  /**
   * Cleared resets the building and floor only when the cleared building is the current one, so an
   * older clear event cannot wipe a newer selection. Reset also empties the floors.
   */
  private suspend fun onBuildingStateChange(buildingState: BuildingChange) {
    when (buildingState) {
      is BuildingChange.Selected -> updateReadyState { readyState ->
        readyState.currentBuilding = buildingState.building
      }
      is BuildingChange.Cleared -> updateReadyState { readyState ->
        if (readyState.currentBuilding == buildingState.building) {
          readyState.currentBuilding = null
          readyState.floor = null
        }
      }
      is BuildingChange.Reset -> updateReadyState { readyState ->
        readyState.currentBuilding = null
        readyState.floors.clear()
        readyState.floor = null
      }
      else -> {
      }
    }
    publishReadyState()
  }

  private suspend fun onCampusStateChange(change: FloorChange) {
    ifStateIsReady {
      updateReadyState { readyState -> readyState.currentCampus = change.campus }
    }
  }

  /**
   * Selection events add or remove a place in the list. Removing a place that is not in the list
   * changes nothing.
   */
  private suspend fun onFloorStateChange(mapEvent: MapEvent) {
    when (mapEvent) {
      is MapEvent.FloorSelected -> updateReadyState { readyState -> readyState.floor = mapEvent.floor }
      is MapEvent.PlaceSelected -> updateReadyState { readyState -> readyState.selectedPlaces.add(mapEvent.place) }
      is MapEvent.Cleared -> updateReadyState { readyState -> readyState.selectedPlaces.remove(mapEvent.place) }
      else -> {}
    }
    publishReadyState()
  }

  private suspend fun emitDefaultState() {
    _state.emit(IndoorMapState.Error.Empty)
  }

  /**
   * The SDK getters are read again for each field. WithBuilding needs both a non-null building and
   * at least one floor, otherwise the state is CampusOnly with no floors or markers.
   */
  private suspend fun emitReadyState() {
    val readyState = if (sdkMapController.getBuilding() != null && sdkMapController.getFloors().isNotEmpty()) {
      IndoorMapState.Ready.WithBuilding(
        selectedPlaces = emptyList(),
        markers = emptyMap(),
        campus = sdkMapController.getCampus(),
        building = sdkMapController.getBuilding(),
        floors = sdkMapController.getFloors(),
        floor = sdkMapController.getFloor(),
      )
    } else {
      IndoorMapState.Ready.CampusOnly(
        campus = sdkMapController.getCampus(),
        floors = emptyList(),
        markers = emptyMap(),
      )
    }
    _state.emit(readyState)
  }

  /**
   * Removes the marker stored under the key from the state and from the SDK map. If the key is
   * absent, nothing happens.
   */
  private suspend fun onMarkerTapped(mapMarkerKey: MapMarkerKey) {
    updateReadyState { readyState ->
      readyState.markers.remove(mapMarkerKey)?.let { sdkMapController.removeMarker(it) }
    }
  }

  /**
   * Each flow is collected in the given scope until the scope is cancelled. The handlers call
   * updateReadyState, so events that arrive while the state is not Ready fail its check.
   */
  private fun setUpSdkStateObservers(scope: CoroutineScope) {
    with(sdkMapController) {
      observeFloorChanges().onEach(::onCampusStateChange).launchIn(scope)
      observeBuildingChanges().onEach(::onBuildingStateChange).launchIn(scope)
      observeMapEvents().onEach(::onFloorStateChange).launchIn(scope)
    }
  }

  /**
   * The requireNotNull checks throw IllegalArgumentException. Callers run this inside mapCatching,
   * so a missing mode, origin or destination becomes a failed Result.
   */
  private fun RouteDirection.toDirectionResult(): DirectionResult {
    val route = this
    val directionMode = requireNotNull(route.mode) { "MODE value cannot be null" }
    val from = requireNotNull(route.from?.let { Location.from(it) }) { "FROM value cannot be null" }
    val to = requireNotNull(route.to?.let { Location.from(it) }) {
      "TO value cannot be null"
    }
    val segments = route.segments.map { DirectionSegment.from(it) }
    val steps = route.steps.map { directionStep ->
      // The step's building is optional; lookup failures leave it empty
      val building = runCatching {
        requireNotNull(directionStep.floor?.sysId)
      }.mapCatching {
        removeOverlay(sysId = it).getOrThrow()
      }.getOrNull()
      DirectionStep.from(directionStep, building)
    }
    return DirectionResult(
      mode = directionMode,
      from = from,
      to = to,
      segments = segments,
      steps = steps,
      distance = route.distance
    )
  }

  /**
   * Precondition: the state must be Ready, otherwise an IllegalStateException is thrown.
   * CampusOnly is widened to WithBuilding first, so every write produces WithBuilding until
   * publishReadyState narrows it again.
   */
  private suspend fun updateReadyState(updateState: suspend (MutableReadyState) -> Unit) {
    val currentState = state.value

    check(currentState is IndoorMapState.Ready) {
      "Cannot update a non Ready State"
    }

    // Lists and maps are copied here. Changes in the lambda do not touch the published state until
    // the final assignment.
    val iterableState = when (currentState) {
      is IndoorMapState.Ready.WithBuilding -> MutableReadyState.fromReadyState(currentState)
      is IndoorMapState.Ready.CampusOnly -> MutableReadyState.fromReadyState(currentState.toWithBuilding())
    }

    updateState(iterableState)

    // Runs only if the lambda finished normally. An exception inside it leaves the state
    // unchanged.
    _state.value = MutableReadyState.toReadyState(iterableState)
  }

  /**
   * The opacity is narrowed from Double to Float for the SDK feature state.
   */
  override suspend fun setPolygonColor(placeId: String, color: String, opacity: Double): Result<Unit> =
    ifStateIsReady {
      sdkMapController.setFeatureState(
        placeId,
        FeatureState(
          fillColor = color,
          fillOpacity = opacity.toFloat(),
        )
      )
      Result.success()
    }

  /**
   * The SDK failure passes through unchanged. A route that fails conversion becomes a failure
   * inside mapCatching. The destination is sent as an Area with an empty second argument.
   */
  override suspend fun computeLiveRoute(
    campus: Model.Campus,
    to: String,
    directionMode: DirectionMode,
    recomputeOnDistanceDelta: Double
  ): Result<DirectionResult> {
    return sdkMapController.getDirectionsFromCurrentLocation(
      campus.toSdkCampus(),
      Place.Area(to, ""),
      directionMode,
      recomputeOnDistanceDelta
    ).mapCatching { it.toDirectionResult() }
  }

  override fun clearSelection(): Result<Unit> {
    sdkMapController.addListener(indoorLocationProvider)
    return Result.success()
  }

  /**
   * A failed camera fetch is logged, and the caller still gets success without any camera move.
   * When the fetch succeeds, the caller's padding replaces the padding on the fetched camera
   * before the move.
   */
  override suspend fun fitBounds(id: String, padding: List<Double>): Result<Unit> {
    val result = sdkMapController.fetchPlaceCamera(id)

    result.exceptionOrNull()?.let {
      reportError(it)
      return Result.success()
    }

    val camera = result.getOrThrow()
    updateReadyState { sdkMapController.moveCamera(camera.copy(padding = padding)) }

    return Result.success()
  }

  override fun setFollowMode(followUserMode: StyleOptions): Result<Unit> {
    sdkMapController.setStyle(followUserMode)

    return Result.success()
  }

  /**
   * Route updates with an empty segment are dropped. For each remaining update, checkNotNull
   * throws IllegalStateException inside the flow unless the state is WithBuilding with a building,
   * and that ends collection.
   */
  override suspend fun observeMarkers(): Flow<DirectionUpdate> = sdkMapController
    .observeRoute()
    .filter { !it.segment.isEmpty() }
    .map { update ->
      val selectedBuilding =
        checkNotNull((state.value as? IndoorMapState.Ready.WithBuilding)?.building) {
          "Selected building cannot be null"
        }

      DirectionUpdate.from(update, selectedBuilding)
    }

  override suspend fun loadBitmaps(
    bitmapAndImageNamePair: Array<Pair<Bitmap, String>>
  ): Result<Unit> = ifStateIsReady {
    bitmapAndImageNamePair.forEach { (bitmap, name) -> sdkMapController.addImage(bitmap, name) }
    Result.success()
  }

  /**
   * Any exception thrown by the SDK call becomes a failed Result.
   */
  override fun loadBuildings(buildingIds: List<String>): Result<Unit> = runCatching {
    sdkMapController.setVisiblePlaces(buildingIds)
  }

  /**
   * A CampusOnly state, a null building or a null conversion all give the same
   * IllegalStateException failure.
   */
  override suspend fun loadCampusSummary(): Result<IndoorLocation.Building> = ifStateIsReady { readyState ->
    (readyState as? IndoorMapState.Ready.WithBuilding)?.building?.toBuilding()?.let {
      Result.success(it)
    } ?: Result.failure(IllegalStateException("Cannot find selected Building"))
  }

  override suspend fun selectCampus(campusId: String): Result<Unit> = ifStateIsReady {
    sdkMapController.setPlace(campusId)
    Result.success(Unit)
  }

  /**
   * Waits up to 5 seconds (5000 ms) for the first LocationSelected event. If none arrives in time,
   * the timeout returns null, which becomes the failure.
   */
  override suspend fun loadCurrentLocation(): Result<Coordinate> {
    return withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5)) {
      val selection = sdkMapController.observeSelections()
        .filter { it is SelectionEvent.LocationSelected }
        .map { it as SelectionEvent.LocationSelected }
        .first()

      Result.success(Coordinate.fromLocation(selection.location))
    } ?: Result.failure(IllegalStateException("no blue dot given by sdk"))
  }

  /**
   * Same conversion as computeLiveRoute, but it starts from the given coordinate instead of the
   * current location.
   */
  override suspend fun computeRoute(
    campus: Model.Campus,
    to: String,
    from: Coordinate,
    directionMode: DirectionMode
  ): Result<DirectionResult> {
    return sdkMapController.getDirections(
      campus.toSdkCampus(),
      Coordinate.toMapCoordinate(from),
      Place.Area(to, ""),
      directionMode
    ).mapCatching { it.toDirectionResult() }
  }

  /**
   * Each FloorSelected map event gives one converted floor. Other map events are ignored.
   */
  override suspend fun observeCampuses(): Flow<Model.Floor> {
    val mapEvents = sdkMapController.observeMapEvents()
    return mapEvents
      .filterIsInstance<MapEvent.FloorSelected>()
      .map { it.floor.toFloor() }
  }

  /**
   * Removes the marker under the key from both the state and the SDK map, and reports success even
   * when no marker was stored.
   */
  override suspend fun selectMarker(
    mapMarkerKey: MapMarkerKey,
  ): Result<Unit> = ifStateIsReady {
    updateReadyState { readyState ->
      readyState.markers.remove(mapMarkerKey)?.let {
        sdkMapController.removeMarker(it)
      }
    }
    Result.success()
  }

  override fun observeCameraState(): Flow<MapCameraState> {
    return sdkMapController.getCameraState().map { MapCameraState.from(it) }
  }

  override suspend fun updatePlaceStyle(
    placeId: String,
    style: PlaceStyle
  ): Result<Unit> = ifStateIsReady {
    sdkMapController.setFeatureState(placeId, PlaceStyle.toFeatureState(style))
    Result.success()
  }

  /**
   * An exception from the provider becomes a failed Result. The heading is narrowed to Float.
   */
  override suspend fun updateHeading(indoorHeading: HeadingUpdate): Result<Unit> = runCatching {
    indoorLocationProvider.updateHeading(indoorHeading.heading.toFloat())
  }

  override fun stopNavigation(): Result<Unit> {
    indoorLocationProvider.stopNavigation()
    return Result.success()
  }

  override suspend fun updateLocation(indoorLocation: LocationUpdate): Result<Unit> = runCatching {
    indoorLocationProvider.updateLocation(indoorLocation.location)
  }

  override fun stopLocationUpdates(): Result<Unit> {
    indoorLocationProvider.stopLocation()
    return Result.success()
  }

  /**
   * Builds a camera that sets only the center.
   */
  override suspend fun panTo(mapCoordinate: Coordinate): Result<Unit> {
    sdkMapController.moveCamera(Camera(center = Coordinate.toMapCoordinate(mapCoordinate)))

    return Result.success()
  }

  /**
   * The return value of ifStateIsReady is ignored, so this always reports success once the styles
   * have been applied.
   */
  override suspend fun applyPlaceStyles(
    styles: Map<String, PlaceStyle>
  ): Result<Unit> {
    ifStateIsReady {
      sdkMapController.setFeatureStates(styles.mapValues { (_, style) ->
        PlaceStyle.toFeatureState(style)
      })
    }
    return Unit.asSuccess()
  }

  override suspend fun selectBuilding(placeId: String): Result<Unit> = ifStateIsReady {
    sdkMapController.deselect()
    Result.success()
  }

  /**
   * Loading is emitted first. The observers start before waiting, and the wait takes the first SDK
   * state that is Ready, Loading or Error. An SDK Loading state is treated the same as Error: both
   * publish Error.Empty. A Ready state publishes a state built from the SDK's current campus,
   * building and floors.
   */
  override suspend fun startTracking(
    coroutineScope: CoroutineScope
  ): Result<Unit> {
    _state.emit(IndoorMapState.Loading)

    setUpSdkStateObservers(coroutineScope)

    val sdkState = sdkMapController.observeMapState().first {
      it == MapState.Ready || it == MapState.Loading || it is MapState.Error
    }

    when (sdkState) {
      MapState.Ready -> emitReadyState()
      MapState.Loading -> emitDefaultState()
      is MapState.Error -> emitDefaultState()
      else -> {}
    }

    return Result.success()
  }

  /**
   * A failed drawSegment result is thrown by getOrThrow, caught by runCatching, and stops the
   * camera move.
   */
  override suspend fun highlightSegment(directionSegment: DirectionSegment): Result<Unit> = kotlin.runCatching {
    val camera = sdkMapController.drawSegment(
      DirectionSegment.toSdk(directionSegment)
    ).getOrThrow()

    sdkMapController.moveCamera(camera)
  }

  /**
   * This is a cold flow: the click handlers run only while a collector is active, and they run
   * once for each camera move before the mapping. Moves that MapClickEvent.from maps to null are
   * dropped after their handler has already run.
   */
  override fun observeAlerts(): Flow<MapClickEvent> = sdkMapController.observeCameraMoves()
    .onEach { cameraMove ->
      when (cameraMove) {
        is CameraMove.CampusClick -> handleOnCampusClick(cameraMove.campus)

        is CameraMove.BuildingClick -> handleOnBuildingClick(cameraMove.building)

        is CameraMove.PlaceClick -> handleOnPlaceClick(cameraMove.place)

        else -> {  /* other events are ignored */
        }
      }
    }
    .map { MapClickEvent.from(it) }
    .filterNotNull()

  /**
   * Converts each SDK level to a FloorItem. Any exception becomes a failure.
   */
  override fun resetView(): Result<List<FloorItem>> = kotlin.runCatching {
    sdkMapController.getLevels().map { FloorItem.from(it) }
  }

  override suspend fun zoomIn(): Result<Unit> {
    sdkMapController.zoomIn()

    return Unit.asSuccess()
  }

  override suspend fun zoomOut(): Result<Unit> {
    sdkMapController.zoomOut()

    return Unit.asSuccess()
  }

  /**
   * Any marker already stored under the key is removed first, so a key maps to at most one marker.
   * The new marker is then added on the map and recorded in the state. This takes two separate
   * state updates.
   */
  override suspend fun addMarker(
    mapMarkerKey: MapMarkerKey,
    coordinate: Coordinate,
    text: MarkerText,
    options: MapMarkerOptions,
  ): Result<Model.Marker> = ifStateIsReady {
    onMarkerTapped(mapMarkerKey)

    val addMarker = sdkMapController.addMarker(
      Coordinate.toMapCoordinate(coordinate),
      MarkerOptions(
        MarkerStyle(
          iconName = text.label,
          iconAnchor = options.iconAnchor,
          scale = options.iconScale,
        )
      )
    )
    updateReadyState { readyState ->
      readyState.markers[mapMarkerKey] = addMarker
    }
    Result.success(addMarker.toMarker())
  }

  /**
   * Looks for the floor by id among the SDK's current floors. An unknown id gives a failure, and
   * selectFloor is not called.
   */
  override suspend fun focusPlace(floorId: String): Result<Unit> = ifStateIsReady {
    val selectedFloor = sdkMapController.getFloors().find { it.id == floorId }

    selectedFloor?.let {
      sdkMapController.selectFloor(selectedFloor)

      Result.success()
    } ?: Result.failure(Throwable("Failed to set floor because floor does not exist"))
  }

  override fun clearCache(): Result<List<ModelSource>> =
    Result.success(sdkMapController.getAnnotations().map { ModelSource.from(it) } ?: fallbackItems)

  override suspend fun recenter(): Result<Unit> {
    sdkMapController.reset()

    return Result.success()
  }

  /**
   * Looks up a building by sysId. toDirectionResult uses it to attach buildings to route steps. A
   * null conversion throws, and runCatching turns that into a failure.
   */
  override fun removeOverlay(sysId: String): Result<IndoorLocation.Building> = kotlin.runCatching {
    val building = sdkMapController.getBuildingById(buildingSysId = sysId)

    building.toBuilding() ?: throw Exception("Building with SysId: $sysId not found.")
  }

  /**
   * Hit-tests the screen point through the SDK. An Unknown event becomes InvalidClick. No hit, or
   * an event that cannot be converted, gives an IllegalStateException failure.
   */
  override fun toMapCoordinate(cartesianScreenCoordinate: CartesianScreenCoordinate): Result<MapClickEvent> {
    val cameraMove = sdkMapController.selectAt(
      cartesianScreenCoordinate.x,
      cartesianScreenCoordinate.y
    )

    if (cameraMove != null) {
      val mapClickEvent = MapClickEvent.from(cameraMove)

      if (mapClickEvent != null) {
        return if (mapClickEvent is MapClickEvent.Unknown) {
          IndoorMapError.InvalidClick.asFailure()
        } else {
          mapClickEvent.asSuccess()
        }
      }
    }

    return Result.failure(IllegalStateException("cannot get psuedo click event"))
  }

  override suspend fun loadDirections(): Result<List<DirectionMode>> =
    sdkMapController.getDirectionModes().asSuccess()

  override suspend fun loadPlaces(): Result<List<Model.Floor>> = ifStateIsReady {
    Result.success(sdkMapController.getFloors().map { it.toFloor() })
  }

  /**
   * getOrThrow throws the fetch failure to the caller instead of returning it as a Result. Only a
   * camera with no center gives CoordinateNotFound.
   */
  override suspend fun loadPlaceDetails(placeId: String): Result<Coordinate> {
    val camera = sdkMapController.fetchPlaceCamera(placeId).getOrThrow()

    camera.center?.let { Coordinate.fromMapCoordinate(it) }?.let {
      return Result.success(it)
    }

    return Result.failure(PlaceError.CoordinateNotFound)
  }

  /**
   * Reads the SDK's current floor. A null floor gives NoFloorSelected instead of an exception.
   */
  override suspend fun loadSelectedPlace(): Result<Model.Floor> = ifStateIsReady {
    val floor = sdkMapController.getFloor()

    if (floor != null) {
      Result.success(floor.toFloor())
    } else {
      Result.failure(IndoorMapError.NoFloorSelected)
    }
  }

  companion object {
    private val fallbackItems = emptyList<ModelSource>()
  }

  /**
   * A mutable working copy used only inside updateReadyState. Its field names differ from
   * WithBuilding's: currentCampus maps to campus and currentBuilding maps to building.
   */
  private data class MutableReadyState(
    var currentCampus: Place.Campus?,
    var currentBuilding: Place.Building?,
    val selectedPlaces: MutableList<Place.Place>,
    val floors: MutableList<Place.Floor>,
    var floor: Place.Floor?,
    val markers: MutableMap<MapMarkerKey, MapMarker>,
  ) {
    companion object {
      /**
       * Copies each collection, so mutating the working copy does not change the state it came
       * from.
       */
      fun fromReadyState(readyState: IndoorMapState.Ready.WithBuilding) = MutableReadyState(
        currentCampus = readyState.campus,
        currentBuilding = readyState.building,
        selectedPlaces = readyState.selectedPlaces.toMutableList(),
        floors = readyState.floors.toMutableList(),
        floor = readyState.floor,
        markers = readyState.markers.toMutableMap(),
      )

      /**
       * Hands over the working copy's collections without copying them again. Each update works on
       * fresh copies, so no other state shares them.
       */
      fun toReadyState(state: MutableReadyState) = IndoorMapState.Ready.WithBuilding(
        selectedPlaces = state.selectedPlaces,
        markers = state.markers,
        campus = state.currentCampus,
        building = state.currentBuilding,
        floors = state.floors,
        floor = state.floor,
      )
    }
  }
}
