/*
 * Contract for driving an indoor map: looking up the campus, buildings, floors and levels, moving
 * and fetching cameras, drawing routes and segments, adding markers and images, and setting
 * feature states. State and events are exposed as flows for callers to collect. Work that may take
 * time is suspending and returns a Result, so callers branch on failure instead of catching.
 */
package app.map2

import android.graphics.Bitmap
import lifecycle.BaseLifecycleComponent
import app.mapstate.BuildingChange
import app.mapstate.CameraMove
import app.mapstate.CameraState
import app.mapstate.FloorChange
import app.mapstate.MapEvent
import app.mapstate.MapState
import app.mapstate.RouteUpdate
import app.mapstate.SelectionEvent
import mapmodel.Annotation
import mapmodel.Camera
import app.direction.DirectionMode
import mapmodel.FeatureState
import mapmodel.Level
import mapmodel.Location2
import mapmodel.MapCoordinate
import mapmodel.MapMarker
import mapmodel.MapSegment
import mapmodel.Place
import mapmodel.RouteDirection
import app.options.MarkerOptions
import app.marker2.FollowUserMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow as a0
import kotlinx.coroutines.flow.StateFlow as k0_2

interface MapController {
    fun getBuildingById(buildingSysId: String): Place.Building
    fun deselect()
    fun getDirectionModes(): List<DirectionMode>
    fun getCampus(): Place.Campus
    /**
     * Failure is carried in the Result instead of thrown.
     */
    suspend fun getDirections(
        campus: Place.Campus,
        from: Location2,
        to: Location2,
        directionMode: DirectionMode
    ): Result<RouteDirection>
    /**
     * Each observe method returns a Flow, so callers receive updates only while collecting.
     */
    fun observeMapEvents(): Flow<MapEvent>
    fun setVisiblePlaces(placeSysIds: List<String>)
    fun addMarker(mapCoordinate: MapCoordinate, markerOptions: MarkerOptions): MapMarker
    fun getBuilding(): Place.Building
    fun getLevels(): List<Level>
    fun observeSelections(): Flow<SelectionEvent>
    fun setFeatureState(featureId: String, state: FeatureState)
    fun setFeatureStates(states: Map<String, FeatureState>)
    fun setPlace(id: String)
    /**
     * k0_2 is an import alias of StateFlow, so a current MapState can always be read without
     * waiting.
     */
    fun observeMapState(): k0_2<MapState>
    fun observeRoute(): Flow<RouteUpdate>
    fun selectAt(x: Float, y: Float): SelectionEvent
    fun getAnnotations(): List<Annotation>
    fun setStyle(options: FollowUserMode)
    /**
     * With no argument, zooms by 1.0; zoomOut shares the same default.
     */
    fun zoomIn(zoom: Double = 1.0)
    fun addImage(bitmap: Bitmap, imageId: String)
    /**
     * a0 is an import alias of SharedFlow, so a collector may have no current value until one is
     * emitted.
     */
    fun getCameraState(): a0<CameraState>
    fun getFloor(): Place.Floor
    fun addListener(listener: BaseLifecycleComponent)
    fun zoomOut(zoom: Double = 1.0)
    /**
     * The fetch methods suspend and report failure through Result, unlike the non-suspending
     * getCameraForPlace.
     */
    suspend fun fetchBuildingCamera(building: Place.Building): Result<Camera>
    fun observeBuildingChanges(): Flow<BuildingChange>
    /**
     * Suspends until the camera move finishes.
     */
    suspend fun moveCamera(camera: Camera)
    /** Back to the camera and floor the map opened with. */
    fun reset()
    fun getCameraForPlace(place: Place.Place): Camera
    suspend fun fetchCampusCamera(campus: Place.Campus): Result<Camera>
    suspend fun fetchPlaceCamera(placeSysId: String): Result<Camera>
    suspend fun selectFloor(floor: Place.Floor)
    fun setThemeName(themeName: String)
    /**
     * Not suspending, so it completes on the caller's thread. Its outcome comes back as
     * Result<Camera>: the camera that frames the segment drawn.
     */
    fun drawSegment(mapSegment: MapSegment): Result<Camera>
    suspend fun getDirectionsFromCurrentLocation(
        campus: Place.Campus,
        to: Location2,
        directionMode: DirectionMode,
        recomputeOnDistanceDelta: Double
    ): Result<RouteDirection>
    fun observeFloorChanges(): Flow<FloorChange>
    fun removeMarker(marker: MapMarker)
    fun observeCameraMoves(): Flow<CameraMove>
    fun getFloors(): List<Place.Floor>
}
