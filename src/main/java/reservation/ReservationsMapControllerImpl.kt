package reservation

import android.graphics.Color
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.indoormap.PlaceRepository
import app.map2.MapController
import app.map2.MapView
import app.marker2.MapViewOptions
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import events.MapEvent
import floor.ReservationData
import floors.FloorChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import layout.ScreenDimensions
import mapmodel.Place
import mapcontroller.ReservationsMapController
import providers.AuthTokenProvider
import providers.asAuthCallback
import reservable.ReservableItemModel
import reservable.ReservableItemsModel
import theme.ThemeColors
import javax.inject.Provider

/**
 * Opens a reservation template's map: the map SDK's view for the template's view type, centred on
 * its building, on the session's instance and signed in with its tokens, added to the container.
 * Its places are the SDK controller's: floors load and places are selected, booked and unbooked through it, and the
 * places tapped on the map come from its map events; the SDK
 * offers none of the other calls (sessions, details, reservations), so those fail.
 */
class ReservationsMapControllerImpl(
    private val serviceNowManager: Provider<ServiceNowManager>,
    private val authTokenProvider: AuthTokenProvider,
    private val themeColors: Provider<ThemeColors>,
) : ReservationsMapController {

    override suspend fun open(
        parentLayout: FrameLayout,
        viewLifecycleOwner: LifecycleOwner,
        template: ReservationTemplateModel,
    ): Result<PlaceRepository> = runCatching {
        val colors = themeColors.get()
        val mapView = MapView(
            parentLayout.context,
            MapViewOptions(
                baseUrl = serviceNowManager.get().environmentUrl,
                viewTypeId = template.viewTypeId,
                centerOnBuildingId = template.buildingId,
                mainColor = Color.valueOf(colors.primary),
                secondaryColor = Color.valueOf(colors.brandColor),
            ),
            viewLifecycleOwner,
            authTokenProvider.asAuthCallback(),
            template.customMapId,
        )
        parentLayout.addView(mapView)
        ControllerPlaces(mapView.mapController)
    }

    private class ControllerPlaces(private val mapController: MapController) : PlaceRepository {
        private fun unsupported(): Result<Nothing> = Result.failure(UnsupportedOperationException("Not offered by the map SDK's controller"))

        override suspend fun refreshPlaces() = unsupported()
        override suspend fun refreshFloors() = unsupported()
        override fun clearSelectedPlace(): Any = mapController.deselect()
        override fun resetSelection(): Any = mapController.deselect()
        // The template's floor is shown even when the controller's floors (those of the options) don't list it.
        override suspend fun loadFloor(floorId: String) = runCatching {
            mapController.selectFloor(mapController.getFloors().firstOrNull { it.sysId == floorId } ?: Place.Floor(floorId, "", 0))
        }
        override suspend fun selectPlace(placeSysId: String) = runCatching { mapController.setPlace(placeSysId) }
        override suspend fun startSession(coroutineScope: CoroutineScope) = unsupported()
        // A place tapped on the map (the SDK reports it selected).
        override fun observeSelection(): Flow<MapEvent> = mapController.observeMapEvents()
            .filterIsInstance<app.mapstate.MapEvent.PlaceSelected>().map { MapEvent(it.place.sysId) }
        override suspend fun checkIn(placeSysId: String) = unsupported()
        // In a form a booked place is the picked one (the form's write-back makes the reservation): it is selected on the map.
        override suspend fun bookPlace(placeSysId: String) = selectPlace(placeSysId)
        override suspend fun cancelReservation(placeSysId: String) = unsupported()
        override suspend fun unbookPlace(placeSysId: String) = runCatching { mapController.deselect() }
        override fun findReservation(sysId: String): Any = unsupported()
        override fun observePlaces(): Flow<FloorChange> = emptyFlow()
        override suspend fun loadPlaceDetails(): Result<MapModel.Place?> = unsupported()
        override suspend fun updateCoordinate(coordinateId: String, isPlaceSelected: Boolean, screenDimensions: ScreenDimensions) = unsupported()
        override suspend fun submitReservation(reservationData: ReservationData): Result<ReservableItemsModel> = unsupported()
        override suspend fun updateReservation(reservationData: ReservationData, reservableItems: List<ReservableItemModel>) = unsupported()
        override suspend fun loadReservableItems(): Result<List<MapModel.Place>> = unsupported()
    }
}
