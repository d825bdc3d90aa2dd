package app.indoormap

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import geometry.CartesianScreenCoordinate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import kotlinx.coroutines.CoroutineScope
import mapEvent.MapClickEvent
import kotlinx.coroutines.flow.Flow
import locationmodel.LocationProviderType
import mapstate.MapState

/**
 * Suspend operations report failure inside Result rather than throwing. The current floor and map
 * getters return Any, so callers get no typed value from them.
 */
interface IndoorMapRepository {
    suspend fun loadTemplate(coroutineScope: CoroutineScope, indoorMapTemplateModel: IndoorMapTemplateModel.IndoorMapTemplateSettings): Result<out kotlin.Unit>

    suspend fun reloadPlaces(): Result<out kotlin.Unit>

    suspend fun refreshMap(): Result<out kotlin.Unit>

    suspend fun selectFloor(floorSysId: kotlin.String): Result<out kotlin.Unit>

    fun getCurrentFloor(): Any

    fun getCurrentMap(): Any

    suspend fun startLocationUpdates(locationProviderType: LocationProviderType, coroutineScope: CoroutineScope): Result<out kotlin.Unit>

    fun toScreenCoordinates(cartesianCoordinates: CartesianScreenCoordinate): Result<MapClickEvent>

    fun findById(sysId: kotlin.String): Result<IndoorLocation.Building>

    /**
     * Emits only the indoor-map template state, not the wider map view state.
     */
    fun observeState(): Flow<MapState.TemplateState.IndoorMapState>
}
