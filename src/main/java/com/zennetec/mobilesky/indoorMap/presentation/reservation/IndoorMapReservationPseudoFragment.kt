/*
 * Connects a reservation map screen's views to its view model. User taps, scrolls and map setup
 * results go in as intents through dispatch. UI state and one-off effects come back on two flows
 * collected on the lifecycle scope. initialize, or onMapProviderTypeChanged, has to run first: it
 * prepares reservation data and map setup, builds the carousel and selected-POI adapters, starts
 * the collectors, wires the click listeners and creates the location alert dialog. Each state
 * picks which view groups are visible: progress, the POI carousel, the selected-POI list or an
 * error view. Effects show toasts, dialogs and sheets, toggle the floor-change spinner or re-run
 * map setup.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.accessibility3.AccessibilityContentBinder
import animation.AnimationHelper
import app.ui.bottomsheet.GenericBottomSheetListDialog.GenericBottomSheetLauncher.show
import reservation.ReservationPoiItem as IndoorMapReservationPointOfInterestItem
import reservation.PoiViewBinder
import reservation.ReservationPoiAdapter
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.ReservationTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationEffect
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationIntent
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationContract.ReservationState
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.databinding.ParameterProgressBinding
import app.ui.showIfActivityAlive
import app.indoormap.floorselector.FloorSelectorViewBinder
import app.indoormap.floorselector.IndoorMapFloorSelectorAdapter
import app.indoormap.floorselector.IndoorMapReservationFloorSelectorItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapcontroller.ReservationsMapController
import mapinfo.MapAttributionHandler
import mapinfo.MapLegendHandler
import indoormap.attribution.IndoorMapMoreActionsDialog
import params.ReservationInputParams
import app.indoormap.poisummary.PointOfInterestAdapter
import reservationmap.MapDimensions
import reservation.inject.ReservationDataFactory
import reservationmap.ReservationItemDecoration
import app.indoormap.ui.scrollStateChanges
import theme.ThemeColors
import uikit.R
import app.resources2.ThemedDialogBuilder.ThemedAlertDialogBuilder
import writeback.ParameterScreenWritebackManager
import common.R as CommonR

/**
 * Handles bindings, intent dispatching,
 * and state and effect handling for the reservations map screen.
 */
internal class IndoorMapReservationPseudoFragment(
    val binding: ParameterProgressBinding,
    val indoorMapReservationViewModel: IndoorMapReservationViewModel,
    val parameterScreenWritebackManager: ParameterScreenWritebackManager,
    val input: Input,
    val lifecycleOwner: LifecycleOwner,
    val indoorMapReservationFloorSelectorViewHolderBinder: FloorSelectorViewBinder,
    private val indoorMapReservationSelectedPointOfInterestViewHolderBinder: PoiViewBinder,
    private val animationHelper: AnimationHelper,
    val themeColorsLiveData: LiveData<ThemeColors>,
    private val reservationDataFactory: ReservationDataFactory,
    private val createReservationsMapController: ReservationsMapController,
    private val handleShowMapLegend: MapLegendHandler,
    private val handleShowMapAttribution: MapAttributionHandler,
    private val indoorMapAccessibilityVoiceOver: AccessibilityContentBinder,
    private val documentRepository: DocumentRepository,
    private val isDark: LiveData<Boolean>,
) {

    companion object

    /**
     * Built by initCarousel. showPoiCarouselState submits to it, so initViews has to run before
     * the first PoiCarousel state is handled.
     */
    private lateinit var carouselAdapter: ReservationPoiAdapter

    /**
     * Built by initSelectedPoiList. It shares handleOnCarouselItemSelected with the carousel, so a
     * tap on a list row sends the same CarouselItemSelected intent as a tap on a carousel card.
     */
    private lateinit var selectedPoiAdapter: PointOfInterestAdapter

    /**
     * Built by createAlertDialog and read by showAlertDialog. It has to exist before a ShowAlert
     * effect is handled, because reading a lateinit property first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alertDialog: AlertDialog

    /**
     * The uiState collector. setUpViewModelObservers keeps it so it can cancel it on the next
     * setup, and handleReadyBackgroundedState joins it.
     */
    private var stateJob: Job? = null

    /**
     * The effects collector, kept for the same cancel and join reasons as stateJob.
     */
    private var eventJob: Job? = null

    /**
     * Click handler for both adapters. The intent carries the tapped item together with this
     * screen's input and writeback manager.
     */
    private fun handleOnCarouselItemSelected(poiItem: IndoorMapReservationPointOfInterestItem) {
        indoorMapReservationViewModel.dispatch(
            ReservationIntent.UserAction.CarouselItemSelected(
                poiItem = poiItem,
                input = input,
                parameterScreenWritebackManager = parameterScreenWritebackManager
            )
        )
    }

    /**
     * Called from the floor selector bottom sheet. Besides the chosen floor, it hands over the map
     * container and lifecycle owner so the view model can act on the map view.
     */
    private fun dispatchFloorSelected(floor: IndoorMapReservationFloorSelectorItem) {
        indoorMapReservationViewModel.dispatch(
            intent = ReservationIntent.UserAction.FloorSelected(
                item = floor,
                parameterScreenWritebackManager = parameterScreenWritebackManager,
                mapViewParentContainer = binding.mapLayoutContainer,
                viewLifecycleOwner = lifecycleOwner
            )
        )
    }

    /**
     * Shows the all-POI group and hides the selected-POI group, which is the opposite of
     * showSelectedPoiState. The header's visibility and title come from headerModel.
     */
    private fun showPoiCarouselState(data: ReservationState.Loaded) {
        binding.groupAllPoi.visibility = View.VISIBLE
        binding.groupSelectedPoi.visibility = View.GONE

        val headerModel = data.headerModel
        binding.selectedPoiHeader.root.visibility = if (headerModel.headerVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.selectedPoiHeader.title.text = headerModel.selectedText

        // The same carousel items are passed to the accessibility binder at the end of this
        // method, so list content and spoken content match.
        carouselAdapter.submitList(data.carouselItems)
        binding.floorDisplayTextView.text = data.floorTitle

        // In Visible, the carousel is centred first. It is then jumped to indexToScrollTo only
        // when that index is 0 or more, so a value of -1 keeps the current position. Hidden
        // animates the carousel away without changing its items.
        when (val scrollState = data.scrollState) {
            is ScrollState.Visible -> {
                animationHelper.centerCarousel(binding.carouselRecyclerView)
                if (scrollState.indexToScrollTo > -1) {
                    // The offset places the target card in the middle of the carousel rather than
                    // flush left. See calculateCarouselOffset for a worked example.
                    val offset = calculateCarouselOffset()
                    val layoutManager = binding.carouselRecyclerView.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(
                        scrollState.indexToScrollTo,
                        offset
                    )
                }
            }
            is ScrollState.Hidden -> animationHelper.hideCarousel(binding.carouselRecyclerView)
        }

        // With no floors the selector button is set INVISIBLE, which keeps its layout space
        // instead of collapsing like GONE. Nothing here sets it back to visible.
        if (data.floors.isEmpty()) {
            binding.openFloorSelectorView.visibility = View.INVISIBLE
        }

        binding.zoomButtons.zoomButtonsContainer.visibility = if (data.zoomState.enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }

        indoorMapAccessibilityVoiceOver.bindPointsOfInterest(binding, data.carouselItems)
    }

    /**
     * Swaps the groups the other way round. The list footer reuses the header's selectedText, so
     * the same title appears in both modes.
     */
    private fun showSelectedPoiState(data: ReservationState.Loaded) {
        binding.groupAllPoi.visibility = View.GONE
        binding.groupSelectedPoi.visibility = View.VISIBLE
        binding.selectedPoiList.footerView.title.text = data.headerModel.selectedText

        selectedPoiAdapter.submitList(data.selectedPoiItems)

        // Only the list view is passed, unlike bindPointsOfInterest, which also receives the
        // carousel items.
        indoorMapAccessibilityVoiceOver.bindSelectedPoi(binding.selectedPoiList)
    }

    /**
     * stateJob and eventJob are the collectors that call this method. join only resumes once their
     * flows complete or they are cancelled (with the lifecycle scope, or by a later setup). Because
     * collectLatest is used, a newer state cancels this wait before showProgressState runs.
     */
    private suspend fun handleReadyBackgroundedState() {
        // Wait for the observer jobs to finish before switching to the progress state.
        stateJob?.let {
            // Clearing the reference after join keeps a later call from joining an already
            // finished job.
            it.join()
            stateJob = null
        }
        eventJob?.let {
            it.join()
            eventJob = null
        }

        // Only reached if both joins return without the collector being cancelled. Otherwise the
        // newer state replaces this one.
        showProgressState()
    }

    /**
     * Shows the full-screen progress view and hides both POI groups, the floor-change spinner and
     * the load error. The floor title is cleared so a stale floor name does not show under the
     * spinner.
     */
    private fun showProgressState() {
        binding.progressView.visibility = View.VISIBLE
        binding.floorChangeProgressView.visibility = View.GONE
        binding.groupSelectedPoi.visibility = View.GONE
        binding.groupAllPoi.visibility = View.GONE
       binding.floorDisplayTextView.text = null
        binding.mapLoadErrorView.root.visibility = View.GONE
    }

    /**
     * Suspending only because the ReadyBackgrounded branch waits on the collector jobs. The
     * carousel and selected branches return at once.
     */
    private suspend fun handleLoadedState(data: ReservationState.Loaded) {
        // These views should not be visible in the loaded state
        binding.progressView.visibility = View.GONE
        binding.floorChangeProgressView.visibility = View.GONE
        binding.noAvailablePoiView.root.visibility = View.GONE
        binding.nothingMatchedYourSearch.root.visibility = View.GONE

        // The map container is made visible again here because the Error states may have changed
        // the surrounding views.
        binding.mapLayoutContainer.visibility = View.VISIBLE
        binding.mapLoadErrorView.root.visibility = View.GONE
        when (data) {
            is ReservationState.Loaded.PoiCarousel -> showPoiCarouselState(data)
            is ReservationState.Loaded.SelectedPoi -> showSelectedPoiState(data)
            is ReservationState.Loaded.ReadyBackgrounded -> handleReadyBackgroundedState()
        }
    }

    /**
     * Reached through a 150 ms debounce, so only settled scroll states arrive. On idle it reports
     * the first fully visible card. findFirstCompletelyVisibleItemPosition returns -1
     * (RecyclerView.NO_POSITION) when no card is fully on screen, and then nothing is dispatched.
     */
    private fun onCarouselScrolled(recycler: RecyclerView, scrollState: Int) {
        when (scrollState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val firstVisible = (recycler.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()

                if(firstVisible < 0) return

                indoorMapReservationViewModel.dispatch(
                    ReservationIntent.UserAction.CarouselScrolled(
                        index = firstVisible
                    )
                )
            }
        }
    }

    /**
     * Handles the effects flow. Every branch only shows UI or forwards to a handler or to map
     * setup. Floor and more-action choices made in dialogs come back to the view model as new
     * intents.
     */
    private fun handleEffect(effect: ReservationEffect) {
        when (effect) {
            is ReservationEffect.ShowMessage -> showToast(effect.message)
            is ReservationEffect.ShowLegend -> {
                handleShowMapLegend.handle(
                    context = binding.root.context,
                    themeColorsLiveData = themeColorsLiveData,
                    legendItems = effect.legendItems,
                    legendTitle = effect.legendTitle
                )
            }

            is ReservationEffect.ShowFloorSelector -> {
                // show is the bottom sheet launcher's builder on Context. The block sets the
                // sheet's theme colours and its item adapter. A floor tap dispatches FloorSelected
                // and then dismisses the sheet.
                binding.root.context.show {
                    // The qualified this is needed because the builder block has its own
                    // themeColorsLiveData property, which the bare name would assign to itself.
                    themeColorsLiveData = this@IndoorMapReservationPseudoFragment.themeColorsLiveData
                    val floorAdapter = IndoorMapFloorSelectorAdapter(
                        themeColorsLiveData = themeColorsLiveData,
                        indoorMapReservationFloorSelectorViewHolderBinder = indoorMapReservationFloorSelectorViewHolderBinder,
                        onClickListener = { item ->
                            dispatchFloorSelected(item)
                            dialog?.dismiss()
                        }
                    )
                    floorAdapter.submitList(effect.floors)
                    itemAdapter = floorAdapter
                }
            }

            is ReservationEffect.ShowMoreActions -> {
                // The cast requires the binding's context to be a FragmentActivity. Otherwise it
                // throws ClassCastException. A null selection, such as a dismissed dialog,
                // dispatches nothing.
                IndoorMapMoreActionsDialog.show(
                    activity = binding.root.context as FragmentActivity,
                    items = effect.items,
                ) { item ->
                    item?.let {
                        indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.MoreActionSelected(it))
                    }
                }
            }
            is ReservationEffect.ShowToast -> Toast.makeText(
                binding.root.context, effect.message, Toast.LENGTH_SHORT
            ).show()
            is ReservationEffect.ShowAlert -> showAlertDialog()
            // The floor-change spinner is switched directly by effects, separately from state.
            // Every state handler also hides it.
            ReservationEffect.ShowFloorChangeProgress -> binding.floorChangeProgressView.visibility =
                View.VISIBLE

            ReservationEffect.HideFloorChangeProgress -> binding.floorChangeProgressView.visibility =
                View.GONE

            is ReservationEffect.ShowAttribution -> {
                handleShowMapAttribution.handle(
                    context = binding.root.context,
                    themeColorsLiveData = themeColorsLiveData,
                    attributionItems = effect.attributionItems,
                    attributionTitle = effect.attributionTitle
                )
            }

            is ReservationEffect.Reinitialize -> {
                // Re-runs only map setup with the new template and items. Adapters, observers and
                // listeners stay as they are.
                initFromMapProviderType(
                    mapProviderTemplate = effect.template,
                    initialFloorReservableItems = effect.response
                )
            }
        }
    }

    /**
     * Every state maps to one renderer. Loading shows progress, Loaded picks a mode, and every
     * Error goes to showFloorDisplayState.
     */
    private suspend fun handleUiState(state: ReservationState) {
        when (state) {
            ReservationState.Loading -> showProgressState()
            is ReservationState.Loaded -> handleLoadedState(state)
            is ReservationState.Error -> showFloorDisplayState(state)
        }
    }

    private fun initCarousel() {
        // Uses the same view holder binder as the selected-POI list, so cards and rows are bound
        // by one binder.
        carouselAdapter = ReservationPoiAdapter(
            viewHolderBinder = indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner = lifecycleOwner,
            onClickListener = ::handleOnCarouselItemSelected
        )

        binding.carouselRecyclerView.apply {

            // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener
            // is already set, so any existing one is cleared first.
            onFlingListener = null
            LinearSnapHelper().attachToRecyclerView(this)

            layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = carouselAdapter

            addItemDecoration(ReservationItemDecoration())

            // Scroll-state changes are debounced by 150 ms. A quick drag, settle and idle
            // therefore reaches onCarouselScrolled only as the final state. The flow runs on the
            // lifecycle scope and stops when that scope is cancelled.
            scrollStateChanges()
                .debounce(150)
                .onEach { onCarouselScrolled(this, it) }
                .launchIn(lifecycleOwner.lifecycleScope)
        }
    }

    private fun initFromMapProviderType(
        mapProviderTemplate: ReservationTemplateModel,
        initialFloorReservableItems: ReservableUiItemResponse
    ) {
        // Only ServiceNow templates get a map here. Other provider types fall into the no-op
        // branch.
        when (mapProviderTemplate.mapProviderType) {
            MapProviderType.ServiceNow -> {
                // create returns a Result. On success its documentId is used to look up app scope
                // info, which stays null when no metadata is found.
                reservationDataFactory
                    .create(input, parameterScreenWritebackManager)
                    .apply {

                        if (isSuccess) {
                            val reservationData = getOrThrow()
                            val scope = documentRepository
                                .findMetadata(reservationData.documentId)
                                ?.appScopeInfo

                            // The controller is opened on the lifecycle scope. A failed open
                            // dispatches LoadFailed and ends this coroutine.
                            lifecycleOwner.lifecycleScope.launch {
                                // open returns a Result. On failure getOrElse dispatches
                                // LoadFailed and leaves the coroutine, so MapLoaded is never sent
                                // for a map that did not open.
                                val placeRepository =
                                    createReservationsMapController.open(
                                        parentLayout = binding.mapLayoutContainer,
                                        viewLifecycleOwner = lifecycleOwner,
                                        template = mapProviderTemplate
                                    ).getOrElse {
                                        indoorMapReservationViewModel.dispatch(ReservationIntent.Setup.LoadFailed(it))
                                        return@launch
                                    }

                                // Built from the container's current height and the
                                // reservation_map_inset dimension, both in pixels. A container
                                // that has not been laid out yet reports height 0.
                                val dimensions = MapDimensions(
                                    binding.mapLayoutContainer.height.toDouble(),
                                    binding
                                        .mapLayoutContainer.resources
                                        .getDimensionPixelSize(R.dimen.reservation_map_inset)
                                        .toDouble()
                                )

                                // MapLoaded hands the view model everything setup produced: the
                                // opened place repository, reservation data, input params,
                                // dimensions and the first floor's reservable items.
                                indoorMapReservationViewModel.dispatch(
                                    ReservationIntent.MapSetup.MapLoaded(
                                        template = mapProviderTemplate,
                                        inputParams = ReservationInputParams(
                                            inputLabel = input.label.orEmpty(),
                                            inputId = input.id.orEmpty(),
                                            inputType = input.type?.name.orEmpty(),
                                            appScopeInfoName = scope?.getName().orEmpty(),
                                            appScopeInfoScope = scope?.getScope().orEmpty()
                                        ),
                                        mapDimensions = dimensions,
                                        parameterScreenWritebackManager = parameterScreenWritebackManager,
                                        initialFloorReservableItems = initialFloorReservableItems,
                                        placeRepository = placeRepository,
                                        reservationData = reservationData,
                                        mapViewParentContainer = binding.mapLayoutContainer,
                                        viewLifecycleOwner = lifecycleOwner
                                    )
                                )
                            }
                        } else {
                            // For a failed Result, exceptionOrNull is non-null, so LoadFailed
                            // carries the cause from the factory.
                            exceptionOrNull()?.let {
                                indoorMapReservationViewModel.dispatch(
                                    ReservationIntent.Setup.LoadFailed(
                                        it
                                    )
                                )
                            }
                        }
                    }
            }

            MapProviderType.MappedIn -> TODO()

            else -> Unit // no-op
        }
    }

    /**
     * Both adapters are created here. Each call builds new adapters and replaces the previous
     * ones.
     */
    private fun initViews() {
        initCarousel()
        initSelectedPoiList()
    }

    private fun initSelectedPoiList() {
        selectedPoiAdapter = PointOfInterestAdapter(
            viewHolderBinder = indoorMapReservationSelectedPointOfInterestViewHolderBinder,
            lifecycleOwner = lifecycleOwner,
            onClickListener = ::handleOnCarouselItemSelected
        )

        binding.selectedPoiList.list.apply {
            // A vertical list. The carousel uses a horizontal layout with snapping instead.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = selectedPoiAdapter
        }
    }

    private fun setUpViewModelObservers() {

        // collectLatest cancels the handler for the previous state when a new one arrives. A
        // suspended handler, such as the ReadyBackgrounded wait, is therefore abandoned in favour
        // of the latest state. Collectors of an earlier setup are cancelled first, so each state
        // and effect is handled once.
        stateJob?.cancel()
        eventJob?.cancel()
        // uiState and effects are collected on the same lifecycle scope, so both stop when the
        // owner's scope is cancelled.
        stateJob = lifecycleOwner.lifecycleScope.launch {
            indoorMapReservationViewModel.uiState.collectLatest { handleUiState(it) }
        }

        eventJob = lifecycleOwner.lifecycleScope.launch {
            indoorMapReservationViewModel.effects.collectLatest { handleEffect(it) }
        }
    }

    private fun createAlertDialog() {
        // The dark flag is read once, at creation. If isDark has no value yet it defaults to
        // false, and later theme changes do not restyle this dialog.
        val dark = isDark.value ?: false
        val builder = ThemedAlertDialogBuilder(binding.root.context, dark)
        builder.setTitle(R.string.turn_on_location_services)
        builder.setMessage(R.string.location_service_required_message)
        // The only button just dismisses the dialog. No intent is sent back to the view model.
        builder.setPositiveButton(CommonR.string.ok) { _, _ -> alertDialog.dismiss() }
        alertDialog = builder.create()
        alertDialog.addRtlSupport()
    }

    private fun setUpClickListeners() {

        // The button only asks the view model. The floor list arrives later as a ShowFloorSelector
        // effect.
        binding.openFloorSelectorView.setOnClickListener {
            indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.FloorSelectorClicked)
        }

        // The header and the list footer get the same back and title actions, so both modes behave
        // alike. A title tap asks for more actions, which return as a ShowMoreActions effect.
        binding.selectedPoiHeader.apply {

            backButton.setOnClickListener {
                indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.BackPressed)
            }

            title.setOnClickListener {
                indoorMapReservationViewModel.dispatch(
                    ReservationIntent.UserAction.MoreActionsClicked
                )
            }
        }

        binding.selectedPoiList.footerView.apply {

            backButton.setOnClickListener {
                indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.BackPressed)
            }

            title.setOnClickListener {
                indoorMapReservationViewModel.dispatch(
                    ReservationIntent.UserAction.MoreActionsClicked
                )
            }
        }

        // Legend, zoom in and zoom out only dispatch intents. Their visible results come back as
        // effects or state.
        binding.moreActionsContainer.legendButton.setOnClickListener { indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.LegendClicked) }

        binding.zoomButtons.apply {
            zoomInButton.setOnClickListener { indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.ZoomInClicked) }
            zoomOutButton.setOnClickListener { indoorMapReservationViewModel.dispatch(ReservationIntent.UserAction.ZoomOutClicked) }
        }
    }

    private fun showAlertDialog() {
        // The isShowing check keeps repeated ShowAlert effects from opening the dialog again while
        // it is already on screen.
        if (alertDialog.isShowing) return
        alertDialog.showIfActivityAlive()
    }

    private fun showToast(message: String) {
        Toast.makeText(
            binding.root.context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Centres one card. Example: a carousel width of 1080, item width 800, margin 40 and padding
     * 40 give (1080 - 880) / 2 = 100 px. Integer division drops any odd pixel.
     */
    private fun calculateCarouselOffset(): Int = with(binding.root.resources) {
        (binding.carouselRecyclerView.width
            - getDimensionPixelSize(R.dimen.reservation_carousel_item_width)
            - getDimensionPixelSize(R.dimen.reservation_carousel_item_margin)
            - getDimensionPixelSize(R.dimen.reservation_carousel_padding)
                ) / 2
    }

    private fun findSelectedFloor(
        floors: List<IndoorMapReservationFloorSelectorItem>
    ): IndoorMapReservationFloorSelectorItem? {

        // Returns the first floor flagged as selected, or null when none is. In that case the
        // floor label is set to null text.
        return floors.firstOrNull { it.isSelected }
    }

    /**
     * Renders every Error variant. The WithFloors variants keep the map and floor label and show
     * an empty-result view. The Floorless variants hide the POI groups and show the map load error
     * view.
     */
    private fun showFloorDisplayState(state: ReservationState.Error) {
        binding.progressView.visibility = View.GONE
        binding.floorChangeProgressView.visibility = View.GONE

        when (state) {
            is ReservationState.Error.WithFloors.NoPoi -> {

                // The label shows the selected floor so the user can see which floor has no POIs
                // and pick another one.
                binding.floorDisplayTextView.apply {
                    text = findSelectedFloor(state.floors)?.displayValue
                    visibility = View.VISIBLE
                }

                binding.floorDisplayShadowView.visibility = View.VISIBLE

                // floorSelectorEnabled decides whether the user can change floors from this empty
                // state.
                binding.openFloorSelectorView.visibility = if (state.floorSelectorEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // This is the only view that tells NoPoi apart from NothingMatched. The controls
                // around it are hidden the same way in both.
                binding.noAvailablePoiView.root.visibility = View.VISIBLE
                binding.nothingMatchedYourSearch.root.visibility = View.GONE
                binding.moreActionsContainer.root.visibility = View.GONE
                binding.zoomButtons.root.visibility = View.GONE
                binding.selectedPoiHeader.root.visibility = View.GONE
                binding.mapLayoutContainer.visibility = View.VISIBLE
                binding.groupSelectedPoi.visibility = View.GONE
                binding.carouselRecyclerView.visibility = View.GONE
                binding.mapLoadErrorView.root.visibility = View.GONE
            }

            is ReservationState.Error.WithFloors.NothingMatched -> {

                // Same layout as NoPoi, except the nothing-matched view is shown in place of the
                // no-POI view.
                binding.floorDisplayTextView.apply {
                    text = findSelectedFloor(state.floors)?.displayValue
                    visibility = View.VISIBLE
                }

                binding.floorDisplayShadowView.visibility = View.VISIBLE

                binding.noAvailablePoiView.root.visibility = View.GONE
                binding.nothingMatchedYourSearch.root.visibility = View.VISIBLE

                binding.openFloorSelectorView.visibility = if (state.floorSelectorEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                binding.moreActionsContainer.root.visibility = View.GONE
                binding.zoomButtons.root.visibility = View.GONE
                binding.noAvailablePoiView.root.visibility = View.GONE
                binding.selectedPoiHeader.root.visibility = View.GONE
                binding.mapLayoutContainer.visibility = View.VISIBLE
                binding.groupSelectedPoi.visibility = View.GONE
                binding.carouselRecyclerView.visibility = View.GONE
                binding.mapLoadErrorView.root.visibility = View.GONE
            }

            is ReservationState.Error.Floorless.MapLoadFailed -> {
                // Both Floorless cases show the same map load error view and hide every POI view.
                // The two differ only in the state type.
                binding.groupAllPoi.visibility = View.GONE
                binding.groupSelectedPoi.visibility = View.GONE
                binding.carouselRecyclerView.visibility = View.GONE
                binding.noAvailablePoiView.root.visibility = View.GONE
                binding.mapLoadErrorView.root.visibility = View.VISIBLE
            }

            is ReservationState.Error.Floorless.MapUnavailable -> {
                // Same view changes as MapLoadFailed.
                binding.groupAllPoi.visibility = View.GONE
                binding.groupSelectedPoi.visibility = View.GONE
                binding.carouselRecyclerView.visibility = View.GONE
                binding.noAvailablePoiView.root.visibility = View.GONE
                binding.mapLoadErrorView.root.visibility = View.VISIBLE
            }

            is ReservationState.Error.Floorless.Unsupported -> {
                TODO()
            }
        }
    }

    /**
     * Initializes the map for the given template, then the views, view model
     * observers, click listeners and the alert dialog.
     */
    fun initialize(
        reservationTemplateModel: ReservationTemplateModel,
        initialFloorReservableItems: ReservableUiItemResponse
    ) {
        // Map setup comes first. For ServiceNow, the controller opens inside a launched coroutine,
        // so MapLoaded is dispatched after that coroutine resumes rather than during this call.
        initFromMapProviderType(
            reservationTemplateModel,
            initialFloorReservableItems
        )
        // Views come before the observers, so the adapters exist by the time states are rendered.
        initViews()
        // The jobs are stored so handleReadyBackgroundedState can join them. A second call
        // cancels them and stores the new ones.
        setUpViewModelObservers()
        // Listeners only dispatch intents, so their order relative to the observers does not
        // change what is rendered.
        setUpClickListeners()
        // The dialog is created last. A ShowAlert effect needs it to exist by the time it is
        // handled.
        createAlertDialog()
    }

    /**
     * Re-initializes the screen for the given map provider type.
     */
    fun onMapProviderTypeChanged(mapProviderType: MapProviderType?) {
        // Unlike initialize, no map controller is opened here. On success it dispatches
        // MapProviderLoaded with the same input params. When create fails, nothing is dispatched.
        when (mapProviderType) {
            MapProviderType.ServiceNow -> {
                reservationDataFactory
                    .create(input, parameterScreenWritebackManager)
                    .apply {

                        if (isSuccess) {
                            val reservationData = getOrThrow()
                            val scope = documentRepository
                                .findMetadata(reservationData.documentId)
                                ?.appScopeInfo

                            // Measured from the same container as in initFromMapProviderType, so
                            // the container needs to have been laid out for a non-zero height.
                            val dimensions = MapDimensions(
                                binding.mapLayoutContainer.height.toDouble(),
                                binding.mapLayoutContainer.resources
                                    .getDimensionPixelSize(R.dimen.reservation_map_inset)
                                    .toDouble()
                            )

                            indoorMapReservationViewModel.dispatch(
                                ReservationIntent.Setup.MapProviderLoaded(
                                    inputParams = ReservationInputParams(
                                        inputLabel = input.label.orEmpty(),
                                        inputId = input.id.orEmpty(),
                                        inputType = input.type?.name.orEmpty(),
                                        appScopeInfoName = scope?.getName().orEmpty(),
                                        appScopeInfoScope = scope?.getScope().orEmpty()
                                    ),
                                    mapDimensions = dimensions,
                                    parameterScreenWritebackManager = parameterScreenWritebackManager,
                                    reservationData = reservationData,
                                    mapViewParentContainer = binding.mapLayoutContainer,
                                    viewLifecycleOwner = lifecycleOwner,
                                )
                            )
                        }
                    }
            }

            MapProviderType.MappedIn -> TODO()

            else -> Unit // no-op
        }

        // Setup is rebuilt after the intent: new adapters, restarted collectors (the old ones are
        // cancelled first), listeners set again and a new alert dialog.
        initViews()
        setUpViewModelObservers()
        setUpClickListeners()
        createAlertDialog()
    }
}
