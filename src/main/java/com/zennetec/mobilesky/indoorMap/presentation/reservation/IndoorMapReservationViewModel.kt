/*
 * Keeps the map's PlaceRepository, the reservable items with their selected flags, the floor
 * selector items and the showSelected toggle in private fields. Every change rebuilds the whole
 * state through render, which derives the carousel from the floor that is marked selected. Each
 * intent runs in its own coroutine in viewModelScope, so two intents can interleave at suspension
 * points. Until MapLoaded sets the repository and the lists, bookings and scroll selections do
 * nothing.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.indoormap.PlaceRepository
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem.Companion.markSelected
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationIntent
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reservation.ReservationPoiItem
import javax.inject.Inject

/**
 * The reservation map's view model, shared by the form (activity scope) and the map it shows. The
 * form's actions (ClearSelection when it leaves a page) are passed on to the map through actions.
 * The map screen dispatches its intents here: the loaded map's reservable items make the carousel of
 * the current floor, a pin tapped on the map shows its card, a tap on a card books or unbooks the place and writes the
 * selection back to the form.
 */
class IndoorMapReservationViewModel @Inject constructor() : ViewModel() {

    // Actions sent while no map collects them are dropped.
    private val mutableActions = MutableSharedFlow<ReservationContract.Action>(extraBufferCapacity = 1)
    /**
     * The map collects this flow. It has no replay, so an action sent before the map collects
     * never reaches it.
     */
    val actions: SharedFlow<ReservationContract.Action> = mutableActions.asSharedFlow()

    private val mutableUiState = MutableStateFlow<ReservationState>(ReservationState.Loading)
    val uiState: StateFlow<ReservationState> = mutableUiState.asStateFlow()

    /**
     * Up to eight effects can wait for a slow collector, but with no collector they are dropped.
     */
    private val mutableEffects = MutableSharedFlow<ReservationEffect>(extraBufferCapacity = 8)
    val effects: SharedFlow<ReservationEffect> = mutableEffects.asSharedFlow()

    private var placeRepository: PlaceRepository? = null
    private var items: List<ReservationPoiItem> = emptyList()
    private var floors: List<IndoorMapReservationFloorSelectorItem> = emptyList()
    /**
     * When true, render shows the SelectedPoi list instead of the carousel.
     */
    private var showSelected = false
    /**
     * Holds the pin-tap observation, so a later MapLoaded can cancel it before starting a new one.
     */
    private var selections: Job? = null

    /**
     * Every action is passed on to the map. On ClearSelection this view model also clears its own
     * flags, but only when one is set. No place is unbooked here and nothing is written back to
     * the form.
     */
    fun onEvent(action: ReservationContract.Action) {
        mutableActions.tryEmit(action)
        if (action == ReservationContract.Action.Ui.ClearSelection && items.any { it.isSelected }) {
            items = items.map { it.copy(isSelected = false) }
            showSelected = false
            render(ScrollState.Hidden)
        }
    }

    /**
     * Returns at once. The intent is handled later in its own coroutine.
     */
    fun dispatch(intent: ReservationIntent) {
        viewModelScope.launch { handle(intent) }
    }

    private suspend fun handle(intent: ReservationIntent) {
        when (intent) {
            is ReservationIntent.MapSetup.MapLoaded -> {
                // For example, items on floors A and B with floor A loaded give the map A→A's
                // name, B→B's name. The added pair replaces A's name in place, so the list is A
                // (selected) then B. If the loaded floor C holds no items, it is added last and
                // marked selected.
                val response = intent.initialFloorReservableItems
                placeRepository = intent.placeRepository
                // The floor selector lists the loaded floor and every floor the reservable items stand on.
                floors = (response.reservableItems.associate { it.floorId to it.floorName } + (response.floorId to response.floorName))
                    .map { (floorId, floorName) -> IndoorMapReservationFloorSelectorItem(floorId, floorName, floorId == response.floorId) }
                // Every MapLoaded starts all items unselected and drops any earlier selection.
                items = response.reservableItems.map { ReservationPoiItem(it.id, it.placeId, it.floorId, false) }
                // Renders only once the floor is loaded, scrolled to the first card. A failed load
                // leaves the Floorless MapLoadFailed state.
                intent.placeRepository.loadFloor(response.floorId)
                    .onSuccess { render(ScrollState.Visible(0)) }
                    .onFailure { mutableUiState.value = ReservationState.Error.Floorless.MapLoadFailed }
                // A pin tapped on the map shows its place's card.
                selections?.cancel()
                // A tapped place is looked up among the current floor's cards. A place that is not
                // on that floor gives -1 and is ignored.
                selections = intent.placeRepository.observeSelection().onEach { event ->
                    carouselItems().indexOfFirst { it.placeId == event.placeSysId }.takeIf { it > -1 }?.let { render(ScrollState.Visible(it)) }
                }.launchIn(viewModelScope)
            }
            is ReservationIntent.Setup.LoadFailed -> mutableUiState.value = ReservationState.Error.Floorless.MapLoadFailed
            is ReservationIntent.Setup.MapProviderLoaded -> mutableUiState.value = ReservationState.Error.Floorless.MapUnavailable
            is ReservationIntent.UserAction.CarouselItemSelected -> selectItem(intent)
            is ReservationIntent.UserAction.CarouselScrolled ->
                carouselItems().getOrNull(intent.index)?.let { placeRepository?.selectPlace(it.placeId) }
            // The selected flag in these floors marks the floor that last loaded successfully.
            ReservationIntent.UserAction.FloorSelectorClicked -> mutableEffects.emit(ReservationEffect.ShowFloorSelector(floors))
            is ReservationIntent.UserAction.FloorSelected -> {
                // The progress effect is shown before the load and hidden after it in every case,
                // even with no repository. The selected mark moves to the new floor only on
                // success, and a failure keeps the old floor's carousel.
                mutableEffects.emit(ReservationEffect.ShowFloorChangeProgress)
                placeRepository?.loadFloor(intent.item.floorSysId)
                    ?.onSuccess { floors = floors.markSelected(intent.item.floorSysId) }
                    ?.onFailure { mutableEffects.emit(ReservationEffect.ShowMessage(it.message.orEmpty())) }
                mutableEffects.emit(ReservationEffect.HideFloorChangeProgress)
                // Scrolls to the first card of whichever floor is marked selected after the load.
                render(ScrollState.Visible(0))
            }
            // The header's and the selected list's title switch between the carousel and the selected places.
            ReservationIntent.UserAction.MoreActionsClicked -> {
                // If the list is showing, it closes. Otherwise it opens only when some item is
                // selected, so with nothing selected it stays false.
                showSelected = !showSelected && items.any { it.isSelected }
                render(ScrollState.Hidden)
            }
            // Back always returns to the carousel view.
            ReservationIntent.UserAction.BackPressed -> {
                showSelected = false
                render(ScrollState.Hidden)
            }
            else -> Unit
        }
    }

    /**
     * The item is looked up by id so that its current selected flag decides the action, not the
     * flag carried in the intent.
     */
    private suspend fun selectItem(intent: ReservationIntent.UserAction.CarouselItemSelected) {
        val item = items.firstOrNull { it.id == intent.poiItem.id } ?: return
        val repository = placeRepository ?: return
        // A selected item is unbooked and an unselected item is booked.
        val booked = if (item.isSelected) repository.unbookPlace(item.placeId) else repository.bookPlace(item.placeId)
        // The return leaves selectItem entirely. On failure the flags stay as they were, the form
        // is not updated, and only the message is emitted.
        booked.onFailure {
            mutableEffects.emit(ReservationEffect.ShowMessage(it.message.orEmpty()))
            return
        }
        // The flag is flipped only after the repository call succeeds.
        items = items.map { if (it.id == item.id) it.copy(isSelected = !item.isSelected) else it }
        // The form gets every selected item on every floor, not just the current floor's.
        intent.parameterScreenWritebackManager.update(intent.input, items.filter { it.isSelected })
        render(ScrollState.Visible(carouselItems().indexOfFirst { it.id == item.id }))
    }

    /**
     * Only the items whose floorId matches the floor marked selected in floors are kept.
     */
    private fun carouselItems(): List<ReservationPoiItem> {
        val floorId = floors.firstOrNull { it.isSelected }?.floorSysId
        return items.filter { it.floorId == floorId }
    }

    private fun render(scrollState: ScrollState) {
        val carousel = carouselItems()
        // A floor with no items shows NoPoi. Its selector is enabled only when there is another
        // floor to pick: a single floor gives false, and two floors give true.
        if (carousel.isEmpty()) {
            mutableUiState.value = ReservationState.Error.WithFloors.NoPoi(floors, floors.size > 1)
            return
        }
        val selected = items.filter { it.isSelected }
        // The header counts the selections on all floors, so three selected items give "3", and it
        // is visible only when at least one item is selected.
        val data = ReservationContract.LoadedData(
            ReservationContract.HeaderModel(selected.isNotEmpty(), selected.size.toString()),
            carousel,
            selected,
            floors,
            floors.firstOrNull { it.isSelected }?.displayValue,
            scrollState,
            ReservationContract.ZoomState(true),
        )
        // showSelected decides which Loaded kind wraps the same data.
        mutableUiState.value =
            if (showSelected) ReservationState.Loaded.SelectedPoi(data) else ReservationState.Loaded.PoiCarousel(data)
    }
}
