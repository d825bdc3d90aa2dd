/*
 * Drives IndoorMapReservationViewModel through its intents under Robolectric and checks each state
 * it reaches. The view model gets a one-desk template served by ReservableItemsUseCase, a fake
 * PlaceRepository that logs the floor loads and bookings it receives, and a write-back manager
 * that records the ids of the points written. Every intent goes through send, which dispatches it
 * and then drains the main looper, so the state read next already reflects it. One test fills the
 * carousel and taps its single item; the other hands in an empty item list and expects the no-POI
 * error.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.indoormap.PlaceRepository
import app.indoormap.network.IndoorMapRepository
import app.indoormap.template.ReservableItemsUseCase
import app.sgv.cache.InMemorySgvItemCache
import com.google.gson.JsonElement
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationIntent
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapDetails
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import floor.FloorListResponse
import floor.FloorsListRequest
import floor.ReservationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import params.ReservationInputParams
import reservation.ReservationPoiItem
import reservationmap.MapDimensions
import writeback.ParameterScreenWritebackManager

/** The reservation map shows the form's reservable places on their floor; a tap books one and writes it back to the form. */
@RunWith(RobolectricTestRunner::class)
class IndoorMapReservationViewModelTest {
    /**
     * One group with one item: desk7 at coordinate c7, whose custom map details put it on floor
     * f1, titled Level 1. These are the values the first test expects back as the carousel item
     * and the floor title.
     */
    private val template = CustomMapTemplateModel().apply {
        groups = mutableListOf(SGVGroup(items = mutableListOf(CustomMapTemplateItem().apply {
            id = "desk7"
            coordinateId = "c7"
            customMapDetails = CustomMapDetails(hashMapOf("FloorId" to "f1", "FloorName" to "Level 1"))
        })))
    }
    /**
     * Ordered log of the repository calls the view model makes, as "floor <id>" or "book <id>".
     * Each test builds a fresh instance, so the log starts empty.
     */
    private val calls = mutableListOf<String>()
    /**
     * One entry per write-back, holding the ids of the points written in that call.
     */
    private val written = mutableListOf<List<String>>()
    /**
     * Only loadFloor and bookPlace answer with success. Every other member throws through error,
     * so a test fails if the view model reaches one of them.
     */
    private val places = object : PlaceRepository {
        override suspend fun loadFloor(floorId: String): Result<out Unit> = Result.success(Unit).also { calls += "floor $floorId" }
        override suspend fun bookPlace(placeSysId: String): Result<out Unit> = Result.success(Unit).also { calls += "book $placeSysId" }
        override suspend fun refreshPlaces() = error("not asked")
        override suspend fun refreshFloors() = error("not asked")
        override fun clearSelectedPlace() = error("not asked")
        override fun resetSelection() = error("not asked")
        override suspend fun selectPlace(placeSysId: String) = error("not asked")
        override suspend fun startSession(coroutineScope: kotlinx.coroutines.CoroutineScope) = error("not asked")
        // Returns an empty flow instead of throwing, so the view model can subscribe without
        // failing, but no selection event ever arrives.
        override fun observeSelection() = kotlinx.coroutines.flow.emptyFlow<events.MapEvent>()
        override suspend fun checkIn(placeSysId: String) = error("not asked")
        override suspend fun cancelReservation(placeSysId: String) = error("not asked")
        override suspend fun unbookPlace(placeSysId: String) = error("not asked")
        override fun findReservation(sysId: String) = error("not asked")
        override fun observePlaces() = error("not asked")
        override suspend fun loadPlaceDetails() = error("not asked")
        override suspend fun updateCoordinate(coordinateId: String, isPlaceSelected: Boolean,
            screenDimensions: layout.ScreenDimensions) = error("not asked")
        override suspend fun submitReservation(reservationData: ReservationData) = error("not asked")
        override suspend fun updateReservation(reservationData: ReservationData,
            reservableItems: List<reservable.ReservableItemModel>) = error("not asked")
        override suspend fun loadReservableItems() = error("not asked")
    }
    /**
     * Every write-back succeeds and appends the ids of its points; the first argument is ignored.
     */
    private val writeback = ParameterScreenWritebackManager { _, points -> Result.success(Unit).also { written += points.map { it.id } } }

    /**
     * Runs ReservableItemsUseCase over an in-memory cache and a repository whose template lookup
     * returns the template above, blocking until it finishes. getOrThrow turns a failed result
     * into a test failure. The floor-list lookup throws if the use case reaches it.
     */
    private fun served() = runBlocking {
        ReservableItemsUseCase(InMemorySgvItemCache(), object : IndoorMapRepository {
            override suspend fun getCustomMapTemplateModel(input: Input?, buttonId: String?, parameterData: ParameterData?,
                contextAsJsonElement: JsonElement?, allInputs: List<Input>?) = Result.success(template)

            override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> = error("not asked")
        }).execute(ReservationData(null, templateId = "reserve_desk")).getOrThrow()
    }

    /**
     * Dispatches and then idles the main looper, so work the view model posts there runs before
     * uiState is read.
     */
    private fun IndoorMapReservationViewModel.send(intent: ReservationIntent) {
        dispatch(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theServedPlacesFillTheCarouselAndATapBooksAndWritesBack() {
        val vm = IndoorMapReservationViewModel()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        vm.send(ReservationIntent.MapSetup.MapLoaded(
            IndoorMapTemplateModel.ReservationTemplateModel("provider1", MapProviderType.ServiceNow, "view", "map1", "c", "b"),
            ReservationInputParams("Desk", "desk_input", "CUSTOM_MAP", "", ""), MapDimensions(800.0, 16.0), writeback,
            ReservableUiItemResponse.fromModel(served()), places, ReservationData(null), FrameLayout(RuntimeEnvironment.getApplication()), owner))

        // The cast fails the test unless MapLoaded ended in the carousel state.
        val shown = vm.uiState.value as ReservationState.Loaded.PoiCarousel
        // Before any tap the item's flag is false; after selection the same item comes back with
        // true.
        assertEquals(listOf(ReservationPoiItem("desk7", "c7", "f1", false)), shown.carouselItems)
        assertEquals("Level 1", shown.floorTitle)
        // Loading the map loads floor f1 once and books nothing.
        assertEquals(listOf("floor f1"), calls)

        vm.send(ReservationIntent.UserAction.CarouselItemSelected(shown.carouselItems.single(), Input(), writeback))

        val selected = vm.uiState.value as ReservationState.Loaded
        assertEquals(listOf(ReservationPoiItem("desk7", "c7", "f1", true)), selected.selectedPoiItems)
        assertTrue(selected.headerModel.headerVisible)
        // The booking uses the coordinate id c7, while the write-back below carries the item id
        // desk7.
        assertEquals(listOf("floor f1", "book c7"), calls)
        assertEquals(listOf(listOf("desk7")), written)
    }

    @Test
    fun aFloorWithoutReservablePlacesShowsNoPoi() {
        val vm = IndoorMapReservationViewModel()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        vm.send(ReservationIntent.MapSetup.MapLoaded(
            IndoorMapTemplateModel.ReservationTemplateModel("provider1", MapProviderType.ServiceNow, "view", "map1", "c", "b"),
            ReservationInputParams("Desk", "desk_input", "CUSTOM_MAP", "", ""), MapDimensions(800.0, 16.0), writeback,
            ReservableUiItemResponse(emptyList(), "f2", "Level 2"), places, ReservationData(null),
            FrameLayout(RuntimeEnvironment.getApplication()), owner))

        // An empty item list with floor f2, titled Level 2, gives the NoPoi error, whose floor
        // list holds just that floor.
        val state = vm.uiState.value as ReservationState.Error.WithFloors.NoPoi
        assertEquals("Level 2", state.floors.single().displayValue)
    }
}
