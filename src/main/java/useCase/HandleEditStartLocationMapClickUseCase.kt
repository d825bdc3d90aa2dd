/*
 * Converts a tap on the map into a start-location side effect and emits it. emitLocation asks the
 * map repository to resolve the tapped screen point. buildLocationResult then maps success,
 * timeout or any other failure onto LocationSelected, LocationTimeout or LocationUnavailable. For
 * indoor points it also attaches the floor, and the building when the repository finds it by the
 * floor's id. Only the unexpected-failure path is logged.
 */
package useCase

import android.content.res.Resources
import app.indoormap.editstartlocation.EditStartLocationContract
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartBuilding
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartFloor
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import coordinate.Coordinate
import kotlinx.coroutines.flow.MutableSharedFlow as v
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.indoormap.IndoorMapError
import app.indoormap.IndoorMapRepository
import mapEvent.MapClickEvent
import geometry.CartesianScreenCoordinate

class HandleEditStartLocationMapClickUseCase(
    private val resources: Resources,
    private val indoorMapLogger: IndoorMapLogger
) {
    /**
     * A missing name becomes UnknownLocationName rather than null, so the selected location always
     * carries a name value.
     */
    private fun MapClickEvent.toLocationName(): LocationName {
        return name?.let { mapName ->
            LocationName.MapProvidedLocationName(mapName)
        } ?: LocationName.UnknownLocationName
    }


    private fun buildLocationResult(
        mapController: IndoorMapRepository,
        cartesianScreenCoordinate: CartesianScreenCoordinate
    ): EditStartLocationContract.SideEffect {
        val result = mapController.toScreenCoordinates(cartesianScreenCoordinate)
        return result.exceptionOrNull().let { error ->
            when {
                error == null -> {
                    // Inside run the receiver is the resolved click event, which is where
                    // toLocationName below reads its name from.
                    result.getOrThrow().run {
                        val coordinates = coordinate
                        var selectedStartFloor: SelectedStartFloor? = null
                        var selectedStartBuilding: SelectedStartBuilding? = null

                        // Non-indoor coordinates leave both floor and building null. A failed
                        // building lookup is dropped silently: the floor is still set and the
                        // building stays null.
                        if (coordinates is Coordinate.Indoor) {
                            selectedStartFloor = SelectedStartFloor.from(coordinates.floor)
                            mapController
                                .findById(coordinates.floor.id).getOrNull()?.let {
                                    selectedStartBuilding = SelectedStartBuilding.from(it)
                                }
                        }
                        EditStartLocationContract.SideEffect.LocationSelected(
                            SelectedStartLocation(
                                toLocationName(),
                                coordinate.latitude,
                                coordinate.longitude,
                                selectedStartBuilding,
                                selectedStartFloor
                            )
                        )
                    }
                }

                // A timeout gets its own side effect; every other error falls through to the
                // logged unavailable case.
                error is IndoorMapError.TimeoutError -> {
                    EditStartLocationContract.SideEffect.LocationTimeout
                }

                else -> EditStartLocationContract.SideEffect.LocationUnavailable.also {
                    indoorMapLogger.log(
                        IndoorMapLogEvent.UnexpectedResult(
                            "attempting to get location from designated screen coordinate but sdk did not return anything."
                        )
                    )
                }
            }
        }

    }

    /**
     * Exactly one side effect is emitted per call, whichever branch buildLocationResult takes.
     */
    suspend fun emitLocation(
        mapController: IndoorMapRepository,
        sideEffectEmitter: v<EditStartLocationContract.SideEffect>,
        cartesianScreenCoordinate: CartesianScreenCoordinate
    ) {
        val result = buildLocationResult(mapController, cartesianScreenCoordinate)
        sideEffectEmitter.emit(result)
    }
}
