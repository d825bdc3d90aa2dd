/*
 * Runs the reservation map screen as a state machine. It turns ReservationEvent values, map pin,
 * marker and cluster taps, and camera gestures into new ReservationState values on the shared
 * state flow, and emits one-shot ReservationSideEffect values such as loading, toasts and
 * floor-selector openings. One of the two init methods must run first. init wires the map
 * controller, builds a Ready state from the initial floor's items and starts two flow collectors;
 * initWithError builds an Error.Initialized state from the floor list and never sets a map
 * controller. Most transitions hand the next state's construction to ReservationStateFactory
 * through a StateFactoryInput variant, then either publish the result or log the failure. Initial
 * Ready loading and Ready-state floor changes also drop previously selected points that are no
 * longer reservable, and NavigatedAway stops both collectors.
 */
package app.reservation.state

import app.analytics.IndoorMapEvent
import app.analytics.IndoorMapEventTracker
import app.errors.ErrorMessage
import app.errors.ErrorMessageFormatter
import app.floors.FloorsFromReferenceList
import app.floors.ReservableItemsException
import app.indoormap.MapControllerError
import app.indoormap.PlaceRepository
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem
import app.indoormap.poisummary.PointOfInterestSummarySource
import app.map.camera.CameraState
import app.map.events.MapEvent
import app.parameter.ParameterScreenWritebackHandler
import app.indoormap.IndoorMapError
import app.provider.IndoorMapLogger
import app.reservation.factory.ReadyStateUpdater
import app.reservation.factory.ReservationStateFactory
import app.reservation.factory.StateFactoryInput
import app.reservation.handler.CarouselScrolledHandler
import app.reservation.handler.FloorSelectedHandler
import app.reservation.items.FloorReservableItems
import app.reservation.items.ReservableItemModel
import app.reservation.parser.ReservationDataParser
import app.settings.AccessibilitySettingsSource
import app.util.result.failure
import app.util.result.success
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.FocusedItem
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationSideEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.isNullOrEmpty
import floor.FloorError
import floor.FloorListResponse
import floor.ReservationData
import indoormap.performance.ReservationPerformanceMetric
import indoormap.performance.ReservationPerformanceTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reservation.inject.ScreenDimensions

/**
 * Everything this provider needs per screen arrives through init or initWithError rather than the
 * constructor. Only the injected collaborators and the state flow are fixed at construction, so
 * one instance must be initialised before any event reaches handleEvent.
 */
internal class ReservationStateProviderImpl(
    override val state: MutableStateFlow<ReservationState>,
    private val stateFactory: ReservationStateFactory,
    private val accessibilityRepository: AccessibilitySettingsSource,
    private val reservationDataParser: ReservationDataParser,
    private val pointOfInterestUiModelFactory: PointOfInterestSummarySource,
    private val errorMessageFactory: ErrorMessageFormatter,
    private val indoorMapLogger: IndoorMapLogger,
    private val indoorMapReservationPerformanceTracker: ReservationPerformanceTracker,
    private val handleFloorSelected: FloorSelectedHandler,
    private val handleCarouselScrolled: CarouselScrolledHandler,
    private val getFloorsFromReferenceList: FloorsFromReferenceList,
) : ReservationStateProvider {

    /**
     * Set only by init, so it stays uninitialised after initWithError alone.
     */
    override lateinit var reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel
    /**
     * Set only by init. Error-state handlers check this::mapController.isInitialized before
     * touching it, because after initWithError any read would throw.
     */
    override lateinit var mapController: PlaceRepository
    /**
     * Set by both init paths, and reassigned later: once with the floor list applied during
     * initial Ready loading, and again after each successful floor switch, by the handler's
     * returned data.
     */
    override lateinit var reservationData: ReservationData
    private lateinit var indoorMapEventTracker: IndoorMapEventTracker
    /**
     * Flow for screen-level side effects. Some handlers instead emit on the flow carried by the
     * event itself (event.sideEffect), so the two are not always the same target.
     */
    private lateinit var sideEffect: MutableSharedFlow<ReservationSideEffect>
    private lateinit var screenDimensions: ScreenDimensions
    private lateinit var parameterScreenWritebackHandler: ParameterScreenWritebackHandler
    /**
     * Job of the collector that feeds map place events into handleMapEvent; it is null until init
     * launches it and again after NavigatedAway cancels it.
     */
    private var reservableItemsJob: Job? = null
    /**
     * Job of the collector that feeds camera state changes into onCameraStateChange, despite the
     * name; cleared the same way as reservableItemsJob.
     */
    private var floorsJob: Job? = null

    override suspend fun handleEvent(event: ReservationEvent) {
        // Each event goes to exactly one handler. Events without a branch, such as variants not
        // listed here, fall to else and are ignored without logging.
        when (event) {
            is ReservationEvent.Carousel -> handleCarouselItemClick(event)
            is ReservationEvent.CarouselScrolled -> handleCarouselScrolledEvent(event)
            is ReservationEvent.FailedToInitialize -> handleFailedToInitializeMapController(event)
            is ReservationEvent.FloorSelected.InReady -> handleFloorSelectedClickedInReadyState(event)
            is ReservationEvent.FloorSelected.InError.Initialized -> handleFloorSelectedInInitializedErrorState(event)
            is ReservationEvent.OpenFloorSelector.InReady -> handleOpenFloorSelectorButtonClickedInReadyState()
            is ReservationEvent.OpenFloorSelector.InError -> handleOpenFloorSelectorButtonClickedInErrorState()
            // These three are singleton events, so they match by equality rather than by type
            // check.
            ReservationEvent.NavigatedAway -> handleNavigatedAwayFromMapScreen()
            ReservationEvent.AllPointsOfInterestClicked -> handleAllPointsOfInterestClicked()
            ReservationEvent.SelectedPointsOfInterestClicked -> handleSelectedPointsOfInterestClicked()
            is ReservationEvent.NoAvailableItems -> initWithNoAvailableItems(event)
            is ReservationEvent.NothingMatched -> initWithNothingMatchedYourSearch(event)
            is ReservationEvent.FloorChangedWithNoReservableItems -> handleFloorChangedWithNoReservableItems(event)

            else -> Unit
        }
    }

    /**
     * Initialises the provider for an error screen without a map controller or template model.
     * Later handlers must therefore not assume mapController is set.
     */
    override suspend fun initWithError(
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        indoorMapEventTracker: IndoorMapEventTracker,
        reservationData: ReservationData,
        screenDimensions : ScreenDimensions,
        parameterScreenWritebackHandler : ParameterScreenWritebackHandler
    ): Result<Unit> {
        this.sideEffect = sideEffectEmitter
        this.indoorMapEventTracker = indoorMapEventTracker
        this.reservationData = reservationData
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler
        // The returned Result is always success when this call returns normally. A floor lookup
        // failure other than FloorError.NoFloorInput is thrown out of the method by getOrThrow
        // instead of being returned as a failure.
        return createInitialErrorState()
    }

    /**
     * Full initialisation for a usable map. Every lateinit field except
     * screenDimensions-independent ones is assigned before the initial state is built, because
     * createInitialReadyState reads mapController, reservationData and
     * parameterScreenWritebackHandler.
     */
    override suspend fun init(
        reservationTemplateModel: IndoorMapTemplateModel.ReservationTemplateModel,
        coroutineScope: CoroutineScope,
        sideEffectEmitter: MutableSharedFlow<ReservationSideEffect>,
        mapController: PlaceRepository,
        indoorMapEventTracker: IndoorMapEventTracker,
        reservationData: ReservationData,
        screenDimensions: ScreenDimensions,
        parameterScreenWritebackHandler : ParameterScreenWritebackHandler,
        initialFloorReservableItems: ReservableUiItemResponse
    ) {
        this.mapController = mapController
        this.reservationData = reservationData

        this.indoorMapEventTracker = indoorMapEventTracker
        this.sideEffect = sideEffectEmitter
        this.screenDimensions = screenDimensions
        this.parameterScreenWritebackHandler = parameterScreenWritebackHandler

        this.reservationTemplateModel = reservationTemplateModel
        
        // Process initial floor reservable items
        val initialFloorMapItems = ReservableUiItemResponse.toFloorReservableItems(initialFloorReservableItems)

        // Must finish before the collectors start, so map taps and camera events only ever see the
        // initial Ready or error state, never the previous one.
        createInitialReadyState(screenDimensions, initialFloorMapItems)

        // The collectors run in the caller's scope and outlive this call. Their jobs are kept so
        // handleNavigatedAwayFromMapScreen can cancel them.
        launchReservableItemsCollector(coroutineScope)
        launchFloorsCollector(coroutineScope)
    }

    /**
     * Picks the initial error variant from the reference list: an empty or null list gives
     * Empty.Partial with false, any entries give Filled.Partial with true. For example, a
     * reservation with two references and three floors yields Filled.Partial holding three
     * selector items.
     */
    private suspend fun createInitialErrorState(): Result<Unit> {

        // The floor list is converted to selector items with the current reservationData, so items
        // reflect whatever floor selection the data already holds.
        getFloorsFromReferenceList(reservationData)
            .mapCatching { floorListResponse ->
                val items = IndoorMapReservationFloorSelectorItem.fromFloors(floorListResponse.floors, reservationData)
                if (reservationData.referenceList.isNullOrEmpty()) {
                    ReservationState.Error.Initialized.Empty.Partial(items, false)
                } else {
                    ReservationState.Error.Initialized.Filled.Partial(items, true)
                }
            }
            .recoverCatching { error ->
                if (error !is FloorError.NoFloorInput) throw error
                // A missing floor input is not fatal here; it becomes an Empty.Partial state with
                // no floors to choose from.
                ReservationState.Error.Initialized.Empty.Partial(emptyList(), false)
            }
            .onSuccess { state.value = it }
            .getOrThrow()

        return Result.success()
    }

    /**
     * Loading order matters. Accessibility settings come first, then the floor list is merged into
     * reservationData, then the initial floor is loaded and its reservable items shown on the map,
     * and only then is the Ready state built and checked for stale selections. Any failing step
     * aborts the rest through getOrThrow inside mapCatching.
     */
    private suspend fun createInitialReadyState(screenDimensions: ScreenDimensions, initialFloorReservableItems: FloorReservableItems

    ) {
        accessibilityRepository.loadSettings()
            .mapCatching { accessibility ->
                val floorListResponse = getFloorsFromReferenceList(reservationData).getOrThrow()
                // Assigns the field before later steps use it, so the stored reservationData keeps
                // the floors even if map loading further down fails. applyFloorListToReservation
                // throws when there is no visible floor input or no floors.
                reservationData = applyFloorListToReservation(reservationData, floorListResponse)
                val floorItems = IndoorMapReservationFloorSelectorItem.fromFloors(floorListResponse.floors, reservationData)
                // Both map calls must succeed before the state is created, so the Ready state
                // never describes a floor the map has not drawn.
                mapController.loadFloor(initialFloorReservableItems.floorId).getOrThrow()
                mapController.showReservableItems(reservationData, initialFloorReservableItems.reservableItems).getOrThrow()
                val readyState = stateFactory.create(
                    StateFactoryInput.InitialReady(
                        state.value,
                        mapController,
                        parameterScreenWritebackHandler,
                        screenDimensions,
                        reservationData,
                        floorItems,
                        accessibility,
                        initialFloorReservableItems,
                        pointOfInterestUiModelFactory,
                        reservationDataParser,
                    ),
                ).getOrThrow()
                // The value of this call becomes the mapCatching result and is what onSuccess
                // publishes. That value is either the factory's state unchanged or a copy with
                // unavailable selections removed.
                showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                    readyState,
                    initialFloorReservableItems.reservableItems,
                    reservationData,
                    mapController,
                    pointOfInterestUiModelFactory,
                    parameterScreenWritebackHandler,
                ).getOrThrow()
            }
            .onSuccess { state.value = it }
            .recoverCatching { error ->
                // without a floor input the ready state is built from an empty floor list
                if (error !is FloorError.NoFloorInput) throw error
                // This path publishes its own state, because the onSuccess above has already been
                // passed in the chain. If it throws, the failure reaches onFailure below.
                createInitialReadyStateWithNoFloorInput(initialFloorReservableItems)
            }
            .onFailure { state.emit(ReservationState.Error.Failed.Initialization(it)) }
    }

    /**
     * Same sequence as the main ready path, but with an empty floor-selector list and
     * reservationData left without floor-list changes. Any step failing throws to the
     * recoverCatching that called it.
     */
    private suspend fun createInitialReadyStateWithNoFloorInput(
        initialFloorReservableItems: FloorReservableItems
    ) {
        val accessibility = accessibilityRepository.loadSettings().getOrThrow()
        mapController.loadFloor(initialFloorReservableItems.floorId).getOrThrow()
        mapController.showReservableItems(reservationData, initialFloorReservableItems.reservableItems).getOrThrow()
        val readyState = stateFactory.create(
            StateFactoryInput.InitialReady(
                state.value,
                mapController,
                parameterScreenWritebackHandler,
                screenDimensions,
                reservationData,
                emptyList(),
                accessibility,
                initialFloorReservableItems,
                pointOfInterestUiModelFactory,
                reservationDataParser,
            ),
        ).getOrThrow()

        state.value = showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
            readyState,
            initialFloorReservableItems.reservableItems,
            reservationData,
            mapController,
            pointOfInterestUiModelFactory,
            parameterScreenWritebackHandler,
        ).getOrThrow()
    }

    /**
     * Switches from the Selected view to the All view; in any other state, or if the factory
     * fails, nothing changes and nothing is logged.
     */
    private suspend fun handleAllPointsOfInterestClicked() {
        val currentState = state.value
        when(currentState) {
            is ReservationState.Ready.Selected -> {
                stateFactory.create(StateFactoryInput.AllPointsOfInterest(currentState))
                    .onSuccess { state.value = it }
            }
            else -> Unit
        }
    }


    /**
     * A click on a carousel item toggles it. An item that is already selected builds a Deselect
     * input, otherwise a Select input. Each branch tracks its own analytics event before the
     * factory runs, so the event is recorded even when the factory later fails.
     */
    private suspend fun handleCarouselItemClick(event: ReservationEvent.Carousel) {
        // Loading and Error states are logged as misuse rather than ignored, matching
        // withReadyState, which this method does not use because it also needs the Ready branch
        // inline.
        when (val currentState = state.value) {
            ReservationState.Loading -> {
                indoorMapLogger.log(
                    IndoorMapError.Loading(
                        IllegalStateException("Action expects Ready state - currently in Loading state"),
                    ),
                )
            }
            is ReservationState.Error -> indoorMapLogger.log(
                IndoorMapError.ErrorState(
                    IllegalStateException("Action expects Ready state - currently in Error state"),
                ),
            )
            is ReservationState.Ready -> {
                val input = if (event.item.isSelected) {
                    indoorMapEventTracker.track(
                        IndoorMapEvent.RESERVATION_MAP_DESELECT_SPACES,
                    )
                    StateFactoryInput.Carousel.Deselect(
                        currentState,
                        reservationData,
                        mapController,
                        event.item,
                        event.position,
                        event.source,
                        pointOfInterestUiModelFactory,
                    )
                } else {
                    indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SELECT_SPACES)
                    StateFactoryInput.Carousel.Select(
                        currentState,
                        reservationData,
                        mapController,
                        event.item,
                        event.position,
                        event.source,
                        pointOfInterestUiModelFactory,
                    )
                }

                stateFactory.create(input)
                    .onSuccess { state.value = it }
                    .onFailure { indoorMapLogger.log(IndoorMapError.CarouselItemClick(it)) }
            }
            else -> Unit
        }
    }

    /**
     * Scroll handling is delegated entirely to the injected handler; this method only publishes
     * its result. On failure the user sees a NoPlaceSelected toast and the state is left as it
     * was.
     */
    private suspend fun handleCarouselScrolledEvent(event: ReservationEvent.CarouselScrolled) {
        handleCarouselScrolled(
            screenDimensions,
            event,
            state.value,
            mapController,
            stateFactory,
            indoorMapLogger,
        ).run {
            if (isSuccess) {
                state.value = getOrThrow()
            }

            if (isFailure) {
                indoorMapLogger.log(IndoorMapError.FocusFailed("Failed to focus on place"))
                val message = errorMessageFactory.format(ErrorMessage.NoPlaceSelected)

                sideEffect.emit(ReservationSideEffect.Toast(message))
            }
        }
    }

    /**
     * If the factory cannot even build the failure state, the raw error is wrapped in
     * Error.Failed.MapController, so state always changes after this event.
     */
    private suspend fun handleFailedToInitializeMapController(
        event: ReservationEvent.FailedToInitialize,
    ) {
        stateFactory.create(StateFactoryInput.FailedToInitialize(event.reason))
            .onSuccess { state.value = it }
            .onFailure { state.value = ReservationState.Error.Failed.MapController(it) }
    }

    /**
     * Marks the chosen floor as selected and picks one of four error variants. Full when a map
     * controller exists, Partial when only initWithError ran; Empty with false when the reference
     * list is null or empty, Filled with true otherwise. For example, no map controller and two
     * references gives Filled.Partial(items, true).
     */
    private suspend fun handleFloorChangedWithNoReservableItems(
        event: ReservationEvent.FloorChangedWithNoReservableItems
    ) {
        val currentState = state.value
        when(currentState) {
            is ReservationState.Error.Initialized -> {
                event.sideEffect.emit(ReservationSideEffect.Loading)
                // Each item is copied with selected set to whether it equals the event's floor, so
                // exactly the matching items are marked and any earlier selection is cleared.
                val items = currentState.items.map { it.copy(selected = it == event.floor) }

                val hasMapController = this::mapController.isInitialized
                val referenceListEmpty = reservationData.referenceList.isNullOrEmpty()

                if (hasMapController && referenceListEmpty) {
                   state.value = ReservationState.Error.Initialized.Empty.Full(items, false)
                } else if (hasMapController && !referenceListEmpty) {
                    state.value = ReservationState.Error.Initialized.Filled.Full(items, true)
                } else if (!hasMapController && referenceListEmpty) {
                    state.value = ReservationState.Error.Initialized.Empty.Partial(items, false)
                } else if (!hasMapController && !referenceListEmpty) {
                    state.value = ReservationState.Error.Initialized.Filled.Partial(items, true)
                } else {
                    throw IllegalStateException("Unexpected state after handling model conversion failure")
                }
            }
            else -> Unit
        }
    }

    /**
     * Floor switch from a usable map. A performance trace spans the whole switch and is stopped on
     * success, on a reservable-items failure and on any other failure. A FloorLoading side effect
     * is emitted first so the UI can show progress while the floor loads.
     */
    private suspend fun handleFloorSelectedClickedInReadyState(event: ReservationEvent.FloorSelected.InReady) {
        when (val currentState = state.value) {
            is ReservationState.Ready -> {
                indoorMapReservationPerformanceTracker.startTrace(
                    ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                )
                sideEffect.emit(ReservationSideEffect.FloorLoading)
                handleFloorSelected(reservationData, mapController, event)
                    .mapCatching { (updatedReservationData, floorReservableItems) ->
                        reservationData = updatedReservationData
                        val readyState = stateFactory.create(
                            StateFactoryInput.FloorSelected.InReady(
                                event.floor,
                                currentState,
                                mapController,
                                screenDimensions,
                                event.floor.id,
                                reservationData,
                                floorReservableItems,
                                pointOfInterestUiModelFactory,
                                event.parameterScreenWritebackHandler,
                            ),
                        ).getOrThrow()
                        // The new floor's reservable items decide which previously selected points
                        // are now unavailable. The check may unbook places and write the reduced
                        // selection back.
                        showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
                            readyState,
                            floorReservableItems.reservableItems,
                            reservationData,
                            mapController,
                            pointOfInterestUiModelFactory,
                            parameterScreenWritebackHandler,
                        ).getOrThrow()
                    }
                    .onSuccess {
                        state.value = it
                        indoorMapEventTracker.track(
                            IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP,
                        )

                        indoorMapReservationPerformanceTracker.stopTrace(
                            ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                        )
                    }
                    .recoverCatching { error ->
                        if (error !is ReservableItemsException) throw error
                        handleGetReservableItemsErrorFromReadyState(event)
                        indoorMapReservationPerformanceTracker.stopTrace(
                            ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                        )
                    }
                    .onFailure {
                        indoorMapLogger.log(IndoorMapError.FloorSelector(it))
                        sideEffect.emit(ReservationSideEffect.Loading)
                        indoorMapReservationPerformanceTracker.stopTrace(
                            ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                        )
                    }
            }

            else -> {
                // Any non-Ready state cannot switch floors this way; Loading is emitted so any
                // progress indicator the UI shows is cleared, and the misuse is logged.
                sideEffect.emit(ReservationSideEffect.Loading)
                indoorMapLogger.log(
                    IndoorMapError.FloorSelector(
                        IllegalStateException("Cannot interact with Floor Selector"),
                    ),
                )
            }
        }
    }

    /**
     * Floor switch while the screen shows an error. It is only possible after full init, because
     * loading a floor needs the map controller; after initWithError alone it emits Loading, logs
     * and stops.
     */
    private suspend fun handleFloorSelectedInInitializedErrorState(event: ReservationEvent.FloorSelected.InError.Initialized) {
        when (val currentState = state.value) {
            is ReservationState.Error.Initialized -> {
                if (!this::mapController.isInitialized) {
                    sideEffect.emit(ReservationSideEffect.Loading)
                    indoorMapLogger.log(
                        IndoorMapError.FloorSelector(
                            IllegalStateException("Cannot interact with Floor Selector"),
                        ),
                    )
                    return
                }
                indoorMapReservationPerformanceTracker.startTrace(
                    ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                )
                sideEffect.emit(ReservationSideEffect.FloorLoading)
                handleFloorSelected(reservationData, mapController, event)
                    .mapCatching { (updatedReservationData, floorReservableItems) ->
                        reservationData = updatedReservationData
                        // Unlike the Ready path, the built state is published directly, without
                        // checking for unavailable previous selections.
                        stateFactory.create(
                            StateFactoryInput.FloorSelected.InError(
                                event.floor,
                                currentState,
                                mapController,
                                screenDimensions,
                                event.floor.id,
                                reservationData,
                                floorReservableItems,
                                pointOfInterestUiModelFactory,
                                event.parameterScreenWritebackHandler,
                            ),
                        ).getOrThrow()
                    }
                    .onSuccess {
                        state.value = it
                        indoorMapEventTracker.track(
                            IndoorMapEvent.RESERVATION_MAP_SWITCH_FLOOR_TAP,
                        )

                        indoorMapReservationPerformanceTracker.stopTrace(
                            ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                        )
                    }
                    .recoverCatching { error ->
                        if (error !is ReservableItemsException) throw error
                        // Any exception thrown inside this handler is caught by recoverCatching
                        // and reaches onFailure below as the new failure.
                        handleGetReservableItemsErrorFromErrorState(event)
                    }
                    .onFailure {
                        indoorMapLogger.log(IndoorMapError.FloorSelector(it))
                        sideEffect.emit(ReservationSideEffect.Loading)
                        indoorMapReservationPerformanceTracker.stopTrace(
                            ReservationPerformanceMetric.RESERVATION_SWITCH_FLOOR_LOAD,
                        )
                    }
            }

            else -> {
                sideEffect.emit(ReservationSideEffect.Loading)
                indoorMapLogger.log(
                    IndoorMapError.FloorSelector(
                        IllegalStateException("Cannot interact with Floor Selector"),
                    ),
                )
            }
        }
    }

    /**
     * Keeps the error screen but upgrades it to a Full variant for the newly selected floor. It is
     * reached only after the caller confirmed the map controller is set. With an empty reference
     * list the result is Empty.Full(items, false); with entries it is Filled.Full(items, true).
     */
    private suspend fun handleGetReservableItemsErrorFromErrorState(event: ReservationEvent.FloorSelected.InError) {
        when (val currentState = state.value) {
            is ReservationState.Error.Initialized -> {
                event.sideEffect.emit(ReservationSideEffect.Loading)
                val items = currentState.items.map { it.copy(selected = it == event.floor) }

                val hasMapController = this::mapController.isInitialized
                val referenceListEmpty = reservationData.referenceList.isNullOrEmpty()

                if (hasMapController && referenceListEmpty) {
                    state.value = ReservationState.Error.Initialized.Empty.Full(items, false)

                    return
                }

                // Only the no-map-controller case can reach this throw, since the empty-list case
                // returned above.
                if (!hasMapController || referenceListEmpty) {
                    throw IllegalStateException("Unexpected state after handling model conversion failure")
                }

                state.value = ReservationState.Error.Initialized.Filled.Full(items, true)
            }

            else -> Unit
        }
    }

    /**
     * Turns a Ready screen into an error screen when the chosen floor's reservable items could not
     * be loaded. The floor-selector items are kept, with the chosen floor marked. Null or empty
     * references give Empty.Full(items, false), any references give Filled.Full(items, true).
     */
    private suspend fun handleGetReservableItemsErrorFromReadyState(event: ReservationEvent.FloorSelected.InReady) {
        when(val currentState = state.value) {
            is ReservationState.Ready -> {
                event.sideEffect.emit(ReservationSideEffect.Loading)
                val items = currentState.items.map { it.copy(selected = it == event.floor) }

                if (reservationData.referenceList.isNullOrEmpty()) {
                   state.value = ReservationState.Error.Initialized.Empty.Full(items, false)
                   return
                }

                state.value = ReservationState.Error.Initialized.Filled.Full(items, true)
            }
            else -> Unit
        }
    }


    /**
     * Collectors are cancelled and joined before the state changes. That way no map or camera
     * callback can overwrite the state produced here, and the jobs are cleared so a second
     * NavigatedAway does nothing to them.
     */
    private suspend fun handleNavigatedAwayFromMapScreen() {
        reservableItemsJob?.let {
            it.cancelAndJoin()
            reservableItemsJob = null
        }

        floorsJob?.let {
            it.cancelAndJoin()
            floorsJob = null
        }

        // A Ready state is transformed by the factory, and on failure only logged and left
        // unchanged. Every other state is reset to Loading.
        when (val currentState = state.value) {
            is ReservationState.Ready -> {
                stateFactory.create(StateFactoryInput.NavigatedAway(currentState))
                    .onSuccess { state.value = it }
                    .onFailure { indoorMapLogger.log(IndoorMapError.NavigatedAway(it)) }
            }

            else -> state.value = ReservationState.Loading
        }
    }

    /**
     * Handles a tap on a map place by its id. The pin-tap analytics event is tracked only when the
     * factory produces a new state.
     */
    private suspend fun handleOnMapClickEvent(
        id: String,
    ) {
        withReadyState { currentState ->
            stateFactory.create(StateFactoryInput.MapClick(currentState, mapController, id))
                .onSuccess {
                    state.value = it
                    indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_PIN_TAP)
                }
        }
    }

    /**
     * Opens the floor selector from an error screen. The side effect is emitted only when the
     * current Error.Initialized state's showing flag is true, with the items that state already
     * holds.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInErrorState() {
        indoorMapReservationPerformanceTracker.startTrace(
            ReservationPerformanceMetric.RESERVATION_FLOOR_LIST_LOAD,
        )

        when (val currentState = state.value) {
            is ReservationState.Error.Initialized -> {
                if (currentState.showing) {
                    sideEffect.emit(ReservationSideEffect.OpenFloorSelector(currentState.items))

                    indoorMapReservationPerformanceTracker.stopTrace(
                        ReservationPerformanceMetric.RESERVATION_FLOOR_LIST_LOAD,
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Builds the selector state from whatever the current state is; the factory decides whether
     * that state is acceptable. On success the OpenFloorSelector side effect is emitted with the
     * new items before the new state is published.
     */
    private suspend fun handleOpenFloorSelectorButtonClickedInReadyState() {
        indoorMapReservationPerformanceTracker.startTrace(
            ReservationPerformanceMetric.RESERVATION_FLOOR_LIST_LOAD,
        )

        val result = stateFactory.create(StateFactoryInput.OpenFloorSelector(state.value, mapController))

        when {
            result.isSuccess -> {
                val newState = result.getOrThrow()
                sideEffect.emit(ReservationSideEffect.OpenFloorSelector(newState.items))

                state.value = newState

                indoorMapReservationPerformanceTracker.stopTrace(
                    ReservationPerformanceMetric.RESERVATION_FLOOR_LIST_LOAD,
                )
            }
        }

        // On failure the state becomes Error.Failed.FloorList, replacing the previous screen, and
        // the trace is stopped as on success.
        result.exceptionOrNull()?.let {
            indoorMapLogger.log(IndoorMapError.FloorList(it))
            state.value = ReservationState.Error.Failed.FloorList(it)

            indoorMapReservationPerformanceTracker.stopTrace(
                ReservationPerformanceMetric.RESERVATION_FLOOR_LIST_LOAD,
            )
        }
    }

    /**
     * Reverse of handleAllPointsOfInterestClicked: only a Ready.All state switches to the
     * selected-points view, and the analytics event is tracked only after the new state is
     * published.
     */
    private suspend fun handleSelectedPointsOfInterestClicked() {
        val input = StateFactoryInput.SelectedPointsOfInterest(state.value)
        when(input.state) {
            is ReservationState.Ready.All -> {
                val newState = stateFactory.create(input)

                if (newState.isSuccess) {
                    state.value = newState.getOrThrow()
                    indoorMapEventTracker.track(IndoorMapEvent.RESERVATION_MAP_SELECTED_SPACES_VIEW_TAP)
                }
            }
            else -> Unit
        }

    }

    /**
     * Runs the action only in a Ready state. Loading and Error states are logged as misuse; any
     * other state is ignored.
     */
    private suspend fun withReadyState(action: suspend (ReservationState.Ready) -> Unit) {
        when (val currentState = state.value) {
            is ReservationState.Ready -> action(currentState)

            is ReservationState.Loading -> {
                indoorMapLogger.log(
                    IndoorMapError.Loading(
                        IllegalStateException("Action expects Ready state - currently in Loading state"),
                    ),
                )
            }

            is ReservationState.Error -> indoorMapLogger.log(
                IndoorMapError.ErrorState(
                    IllegalStateException("Action expects Ready state - currently in Error state"),
                ),
            )

            else -> Unit
        }
    }

    /**
     * Shows an error screen with floors when no items are available. The floors come from the
     * event's data, but the selector items are built against the stored reservationData, and the
     * variant is always Filled.Partial with true. Any failure, including from the side-effect
     * emit, becomes Error.Failed.Initialization.
     */
    private suspend fun initWithNoAvailableItems(event: ReservationEvent.NoAvailableItems) {
        indoorMapReservationPerformanceTracker.startTrace(
            ReservationPerformanceMetric.RESERVATION_LOAD,
        )

        getFloorsFromReferenceList(event.data)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(ReservationSideEffect.Loading)

                state.value = ReservationState.Error.Initialized.Filled.Partial(
                    IndoorMapReservationFloorSelectorItem.fromFloors(floorListResponse.floors, reservationData),
                    true,
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.stopTrace(
                        ReservationPerformanceMetric.RESERVATION_LOAD,
                    )
                    Result.success()
                },
                onFailure = {
                    state.value = ReservationState.Error.Failed.Initialization(it)
                    indoorMapReservationPerformanceTracker.stopTrace(
                        ReservationPerformanceMetric.RESERVATION_LOAD,
                    )
                    failure(it)
                },
            )
    }

    /**
     * Same flow as initWithNoAvailableItems, but the result is always Empty.Partial with false,
     * whatever the reference list holds.
     */
    private suspend fun initWithNothingMatchedYourSearch(event: ReservationEvent.NothingMatched) {
        indoorMapReservationPerformanceTracker.startTrace(
            ReservationPerformanceMetric.RESERVATION_LOAD,
        )

        getFloorsFromReferenceList(event.data)
            .mapCatching { floorListResponse ->
                event.sideEffect.emit(ReservationSideEffect.Loading)

                state.value = ReservationState.Error.Initialized.Empty.Partial(
                    IndoorMapReservationFloorSelectorItem.fromFloors(floorListResponse.floors, reservationData),
                    false,
                )
            }
            .fold(
                onSuccess = {
                    indoorMapReservationPerformanceTracker.stopTrace(
                        ReservationPerformanceMetric.RESERVATION_LOAD,
                    )
                    Result.success()
                },
                onFailure = {
                    state.value = ReservationState.Error.Failed.Initialization(it)
                    indoorMapReservationPerformanceTracker.stopTrace(
                        ReservationPerformanceMetric.RESERVATION_LOAD,
                    )
                    failure(it)
                },
            )
    }

    /**
     * Clears the focused item's highlight when the user moves the map by gesture. Only a Ready
     * state with a focused item is affected.
     */
    private suspend fun onCameraStateChange(cameraState: CameraState) {
        val currentState = state.value
        if (currentState !is ReservationState.Ready) return

        // only the ByGesture camera state resets the focused item
        if (cameraState == CameraState.Idle ||
            cameraState == CameraState.Moving.ByApi ||
            cameraState == CameraState.Moving.ByAnimation ||
            cameraState == CameraState.Moving.ByDeveloper ||
            cameraState != CameraState.Moving.ByGesture
        ) {
            // Taken for every camera state except Moving.ByGesture, because the last clause alone
            // already covers all other values. For example, Moving.ByApi returns here, while
            // ByGesture falls through.
            return
        }

        if (currentState.focusedItem == FocusedItem.None) return

        // Accessibility settings are reloaded on each qualifying gesture and passed to the
        // factory. A failure in either step is logged and the focus is left unchanged.
        accessibilityRepository.loadSettings()
            .mapCatching { settings ->
                stateFactory.create(
                    StateFactoryInput.CameraStateChanged(currentState, mapController, settings),
                ).getOrThrow()
            }
            .onSuccess { state.value = it }
            .onFailure {
                indoorMapLogger.log(
                    IndoorMapError.CameraStateChange(
                        "Failed to reset highlight of last focused item when camera state changed",
                    ),
                )
            }
    }

    /**
     * Pin and marker events carry the place id as place.id, while cluster events carry it as
     * place.placeId; all three are handled as the same map click.
     */
    private suspend fun handleMapEvent(event: MapEvent) {
        when (event) {
            is MapEvent.Pin -> handleOnMapClickEvent(
                id = event.place.id,
            )

            is MapEvent.Marker -> handleOnMapClickEvent(
                id = event.place.id,
            )

            is MapEvent.Cluster -> handleOnMapClickEvent(
                id = event.place.placeId,
            )

            else -> Unit
        }
    }

    /**
     * Collects camera state changes in the given scope until the job is cancelled.
     */
    private fun launchFloorsCollector(coroutineScope: CoroutineScope) {
        floorsJob = mapController.cameraStateChanges()
            .onEach { onCameraStateChange(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Collects map place events in the given scope until the job is cancelled; each event runs to
     * completion before the next is handled.
     */
    private fun launchReservableItemsCollector(coroutineScope: CoroutineScope) {
        reservableItemsJob = mapController.reservableItems()
            .onEach { handleMapEvent(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Returns a copy of reservationData with the floors attached, only when there is an input, it
     * is not hidden and at least one floor exists. Otherwise it throws
     * MapControllerError.FloorInput.Unavailable. In createInitialReadyState the recovery step
     * rethrows that error unless it is a FloorError.NoFloorInput.
     */
    private fun applyFloorListToReservation(
        reservationData: ReservationData,
        floorListResponse: FloorListResponse,
    ): ReservationData {
        val input = reservationData.input
        val floors = floorListResponse.floors

        if (input != null && !input.hidden && !floors.isNullOrEmpty()) {
            return reservationData.copyWithFloors(floors)
        }
        throw MapControllerError.FloorInput.Unavailable
    }

    /**
     * Removes selections that can no longer be reserved and returns the Ready state to publish. A
     * point is removed if it is on the current floor but its id is missing from reservableItems,
     * or if its floor is no longer among the map's floors. For example, with current floor 1,
     * available ids [a], map floors {1, 2} and selected points a@1, b@1, c@9, the removals are b
     * and c. Failures throw; every caller here runs it inside mapCatching or recoverCatching,
     * which turns them into a failed Result.
     */
    private suspend fun showDialogIfPreviouslySelectedItemsAreUnavailableAndUpdateState(
        currentState: ReservationState.Ready,
        reservableItems: List<ReservableItemModel>,
        reservationData: ReservationData,
        mapController: PlaceRepository,
        pointOfInterestUiModelFactory: PointOfInterestSummarySource,
        parameterScreenWritebackHandler: ParameterScreenWritebackHandler
    ): Result<ReservationState.Ready> {
            val currentFloor = mapController.getFloorList()
            val floors = mapController.getFloors()

            val availableIds = reservableItems.map { it.id }

            val unavailableForCurrentFloor = currentState.selectedPoints
                .filter { it.floorId == currentFloor.id }
                .filter { pointOfInterestUiModel ->
                    availableIds.firstOrNull { it == pointOfInterestUiModel.id } == null
                }

            val selectedOnNoLongerPresentFloors =
                currentState.selectedPoints.filter { pointOfInterestUiModel ->
                    // the point's floor is not among the map's floors anymore
                    floors.none { it.id == pointOfInterestUiModel.floorId }
                }

            // distinct keeps a point listed once when it matches both rules, so it is not unbooked
            // twice.
            val removals = (unavailableForCurrentFloor + selectedOnNoLongerPresentFloors).distinct()

            // With nothing to remove the state is returned unchanged, and no unbooking, writeback
            // or Unavailable side effect happens.
            if (removals.isEmpty()) return Result.success(currentState)

                // Places are unbooked one by one before any state is rebuilt. If a later unbook or
                // the writeback fails, the earlier places stay unbooked while the state keeps its
                // old selection.
                removals.forEach {
                    mapController.unbookPlace(it.placeId).getOrThrow()
                }

                // removeAll drops every element equal to one of the removed points, so only
                // entries equal to a removal leave selectedItems.
                val newSelectedItems = currentState.selectedItems.toMutableList()
                    .apply { removeAll(removals) }

                val updatedSelectedPoints = currentState.selectedPoints.toMutableList()
                    .apply { removeAll(removals) }

                // Points of interest are summarised from the old state plus the reduced selection,
                // so the rebuilt list matches what remains selected.
                val roomPoints = pointOfInterestUiModelFactory
                    .summarize(currentState, updatedSelectedPoints)
                    .getOrThrow()

                // The reduced selection is written back under the reservation's id before the user
                // is told, so the Unavailable notice follows a completed update.
                parameterScreenWritebackHandler.update(reservationData.reservationId, updatedSelectedPoints).getOrThrow()

                sideEffect.emit(ReservationSideEffect.Unavailable)

                // Only the three selection-related fields are replaced; every other part of the
                // Ready state is carried over by ReadyStateUpdater.
                return Result.success(
                    ReadyStateUpdater.update(currentState) { readyState ->
                        readyState.copy(
                            pointsOfInterest = roomPoints,
                            selectedItems = newSelectedItems,
                            selectedPoints = updatedSelectedPoints,
                        )
                    },
                )
    }
}
