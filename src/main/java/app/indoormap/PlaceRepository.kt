/*
 * Declares place and reservation operations: refreshing places and floors, selecting a place or
 * floor, and starting a session in a caller's scope. It also covers booking, checking in, and
 * cancelling or updating reservations. Changes reach callers through the selection and places
 * Flows, while suspend calls wrap their outcomes in Result.
 */
package app.indoormap

import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import events.MapEvent
import floors.FloorChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import layout.ScreenDimensions
import reservable.ReservableItemModel
import reservable.ReservableItemsModel
import floor.ReservationData

interface PlaceRepository {
    suspend fun refreshPlaces(): Result<out kotlin.Unit>

    suspend fun refreshFloors(): Result<out kotlin.Unit>

    fun clearSelectedPlace(): Any

    fun resetSelection(): Any

    suspend fun loadFloor(floorId: kotlin.String): Result<out kotlin.Unit>

    suspend fun selectPlace(placeSysId: kotlin.String): Result<out kotlin.Unit>

    suspend fun startSession(coroutineScope: CoroutineScope): Result<out kotlin.Unit>

    fun observeSelection(): Flow<MapEvent>

    suspend fun checkIn(placeSysId: kotlin.String): Result<out kotlin.Unit>

    suspend fun bookPlace(placeSysId: kotlin.String): Result<out kotlin.Unit>

    suspend fun cancelReservation(placeSysId: kotlin.String): Result<out kotlin.Unit>

    suspend fun unbookPlace(placeSysId: kotlin.String): Result<out kotlin.Unit>

    /**
     * Returns Any, as clearSelectedPlace and resetSelection do, so the caller gets no typed
     * reservation back.
     */
    fun findReservation(sysId: kotlin.String): Any

    fun observePlaces(): Flow<FloorChange>

    suspend fun loadPlaceDetails(): Result<out MapModel.Place?>

    /**
     * Callers pass the screen dimensions on each call, along with the selection flag.
     */
    suspend fun updateCoordinate(
        coordinateId: kotlin.String,
        isPlaceSelected: kotlin.Boolean,
        screenDimensions: ScreenDimensions
    ): Result<out kotlin.Unit>

    /**
     * Unlike updateReservation, which returns Unit, this returns the resulting
     * ReservableItemsModel.
     */
    suspend fun submitReservation(reservationData: ReservationData): Result<out ReservableItemsModel>

    suspend fun updateReservation(reservationData: ReservationData, reservableItems: List<ReservableItemModel>): Result<out kotlin.Unit>

    suspend fun loadReservableItems(): Result<out List<MapModel.Place>>
}
