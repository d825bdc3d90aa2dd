package app.indoormap.editstartlocation

import app.indoormap.IndoorMapController
import app.indoormap.IndoorMapError
import app.indoormap.IndoorMapRepository
import app.map2.MapController
import clicks.MapClickEvent as MapTap
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import geometry.CartesianScreenCoordinate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import locationmodel.LocationProviderType
import mapEvent.MapClickEvent
import mapstate.MapState

/**
 * The start location editor's map: the map SDK's controller (mapController) with the app's indoor map controller over it
 * (indoorMapController: taps, buildings, tracking).
 */
class EditStartLocationMapRepository(
    private val mapController: MapController,
    private val indoorMapController: IndoorMapController,
) : IndoorMapRepository {
    /** Opens on the template's floor, when the map has it. */
    override suspend fun loadTemplate(
        coroutineScope: CoroutineScope,
        indoorMapTemplateModel: IndoorMapTemplateModel.IndoorMapTemplateSettings
    ): Result<out Unit> = indoorMapTemplateModel.currentFloor?.let { selectFloor(it.id) } ?: Result.success(Unit)

    override suspend fun reloadPlaces(): Result<out Unit> = Result.success(Unit)

    override suspend fun refreshMap(): Result<out Unit> = runCatching { mapController.reset() }

    override suspend fun selectFloor(floorSysId: String): Result<out Unit> = runCatching {
        mapController.selectFloor(mapController.getFloors().first { it.sysId == floorSysId })
    }

    override fun getCurrentFloor(): Any = mapController.getFloor()

    override fun getCurrentMap(): Any = mapController.getCampus()

    override suspend fun startLocationUpdates(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<out Unit> =
        indoorMapController.startTracking(coroutineScope)

    /** A tap on a point of the map gives its coordinate (the map names no place for a bare point). */
    override fun toScreenCoordinates(cartesianCoordinates: CartesianScreenCoordinate): Result<MapClickEvent> =
        indoorMapController.toMapCoordinate(cartesianCoordinates).mapCatching { tap ->
            (tap as? MapTap.Point)?.let { MapClickEvent(null, it.coordinate) } ?: throw IndoorMapError.InvalidClick
        }

    override fun findById(sysId: String): Result<IndoorLocation.Building> = indoorMapController.removeOverlay(sysId)

    override fun observeState(): Flow<MapState.TemplateState.IndoorMapState> = emptyFlow()
}
