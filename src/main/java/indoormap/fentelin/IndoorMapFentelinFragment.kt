/*
 * Hosts an indoor map screen: it inflates a data-bound layout, asks an injected provider for a map
 * view, and once the view arrives, sends the map controller, an action manager and the host's
 * popup manager to the view model. From then on, clicks, sheet actions, dialog buttons and
 * permission results all become Action values passed to viewModel.onAction. The view model's state
 * flow decides which views are shown, and its effect flow triggers one-off work such as dialogs,
 * banners, permission requests and the settings screen. The binding exists only from onCreateView
 * to onDestroyView, and every view helper reaches it through requireBinding.
 */
package indoormap.fentelin

import app.accessibility3.ContentDescriptionTemplate as ContentDescription
import accessibility.IndoorMapAccessibilityVoiceOver
import app.accessibility3.BottomSheetStateListener as RoutePreferenceContentDescriptionFactory
import app.accessibility3.TopSheetContentDescriber as TopSheetContentDescriptionFactory
import jaldanix.ActionsBottomSheetFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.attachment.AbstractAttachmentFragment
import app.attachment.ExtensionMarker
import app.databinding.FloorSelectorBinding
import app.databinding.IndoorMapFentelinBinding
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import app.resources2.R.layout as LayoutIds
import app.resources2.R.string as StringResourceIds
import app.resources2.R.style as StyleResourceIds
import app.resources2.ThemedDialogBuilder
import app.route.preference2.ThemeColorListAdapter
import app.ui.bottomsheet.GenericFullScreenListDialog
import app.ui.bottomsheet.GenericFullScreenListDialog.FullScreenListLauncher.show
import app.ui.showIfActivityAlive
import bottomsheet.BottomSheetState
import indoormap.fentelin.state.FentelinState as BottomSheetUiState
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationBottomSheet
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import com.zennetec.mobilesky.ui.params.ParamValueListener
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.nowchat.utilities.addRtlSupport
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.UrlModel
import floorindicator.FloorIndicatorUiState
import indoormap.fentelin.FentelinContract.Action
import indoormap.fentelin.FentelinContract.SideEffect as Effect
import fentelin.IndoorMapFentelinViewModel
import indoormap.fentelin.FentelinContract.State
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import locationbutton.LocationButtonUiState
import app.maplifecycle.CustomMapLifecycleEvent as FragmentLifecycleEvent
import app.maplifecycle.MapTabEventHandler as IndoorMapFragmentLifecycleEventHandler
import mapinfo.MapAttributionHandler as ShowMapAttributionHandler
import mapinfo.ShowMapLegendUseCase
import mapview.MapViewResult
import mapview.ReservationConfig
import indoormap.attribution.IndoorMapMoreActionsDialog as MoreActionsDialog
import org.parceler.Parcels
import permission.PermissionState as PermissionStatus
import location.FentelinActionType as WayfindingActionType
import permissions.Permission
import permissions.checkPermissions
import popups.PopupsManagerProvider as PopupManagerHost
import app.route.preference.RoutePreferenceUiModel as SelectableListItem
import theme.ThemeColors
import app.navigation.NavigationVisibility as TopSheetUiState
import ui.signature.TextEntryDialog
import fentelin.bottomsheet.BottomSheetAction
import fentelin.bottomsheet.BottomSheetViewManager
import fentelin.topsheet.TopSheetViewManager

/**
 * Fragment that shows the indoor map fentelin screen.
 */
@Suppress("TooManyFunctions", "LongMethod", "LongParameterList")
class IndoorMapFentelinFragment :
    AbstractAttachmentFragment<IndoorMapFentelinViewModel>(),
    ExtensionMarker,
    ActionsBottomSheetFragment.OnActionClickListener,
    ParamValueListener,
    TextEntryDialog.TextEntryListener {
    // region Dependencies
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onAttach, before any view exists, so createViewModel and every handler below can
     * use it; reading it before onAttach throws.
     */
    private lateinit var viewModel: IndoorMapFentelinViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the collectors that touch it run in
     * viewLifecycleOwner.lifecycleScope, which is cancelled when the view lifecycle is destroyed.
     */
    private var binding: IndoorMapFentelinBinding? = null

    /**
     * provide returns a Result whose success value is a MapViewResult; it is called once per view,
     * in setUpMap.
     */
    @Inject lateinit var mapViewProvider: ReservationConfig

    /**
     * Read only through .value when a dialog is built; a null value is treated as the light theme.
     */
    @Inject lateinit var isDark: LiveData<Boolean>

    /**
     * Handed to the binding and to the legend, attribution and list dialogs rather than observed
     * here.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Receives Attached from onAttach and Detached from onDetach, both carrying the host activity.
     */
    @Inject lateinit var indoorMapFragmentLifecycleEventHandler: IndoorMapFragmentLifecycleEventHandler

    /**
     * Bound to the bottom sheet card in setUpBottomSheet, fed each Ready state's bottom sheet
     * state, and expanded or collapsed by the ViewSteps and Dismiss effects; its actions flow is
     * translated in handleBottomSheetAction.
     */
    @Inject lateinit var bottomSheetViewManager: BottomSheetViewManager

    /**
     * Gets its binding in setUpTopSheet and then the top sheet part of each Ready state.
     */
    @Inject lateinit var topSheetViewManager: TopSheetViewManager

    /**
     * Used only in buildBottomSheetContent; its Result is unwrapped with getOrThrow, so a failure
     * throws inside the state collector.
     */
    @Inject lateinit var topSheetContentDescriptionFactory: TopSheetContentDescriptionFactory

    /**
     * Used by both content builders; like the top sheet factory, its failures are rethrown through
     * getOrThrow.
     */
    @Inject lateinit var routePreferenceContentDescriptionFactory: RoutePreferenceContentDescriptionFactory

    /**
     * Speaks the announcement for each Ready state, chosen in announceMapState.
     */
    @Inject lateinit var indoorMapAccessibilityVoiceOver: IndoorMapAccessibilityVoiceOver

    /**
     * Logs a FatalError for an Error state and a ReportError for each error banner.
     */
    @Inject lateinit var indoorMapLogger: IndoorMapLogger

    /**
     * Invoked for MapLegendShown effects with the effect's adapter and toolbar models.
     */
    @Inject lateinit var handleShowMapLegendUseCase: ShowMapLegendUseCase

    /**
     * Invoked for MapAttributionShown effects; only the toolbar model's title is passed on.
     */
    @Inject lateinit var handleShowMapAttribution: ShowMapAttributionHandler
    // endregion

    // region Permission Launchers
    private lateinit var requestPermissionsLauncherForGetDirections: ActivityResultLauncher<Array<String>>

    /**
     * Both launchers are registered in onAttach; each routes its result to a handler that tags it
     * with a fixed action type, so the view model can tell the two requests apart.
     */
    private lateinit var requestPermissionsLauncherForLocation: ActivityResultLauncher<Array<String>>
    // endregion

    private fun handleCurrentLocationPermissionResult(permissionResult: Map<String, Boolean>) {
        // Callback for the location launcher; the map is keyed by permission name and valued by
        // whether it was granted.
        dispatchPermissionResult(
            actionType = WayfindingActionType.ShowLocation,
            permissionResult = permissionResult
        )
    }

    // region Lifecycle & Setup
    override fun onAttach(context: Context) {
        // Runs once per attach: launchers first, then the view model, then the lifecycle handler.
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment is created, so onAttach is
        // the last safe point for it.
        registerPermissionLaunchers()
        // The view model is created in onAttach, scoped to this fragment, so createViewModel can
        // return it before any view exists.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            IndoorMapFentelinViewModel::class.java
        )
        // The handler is told about the attach only after the view model exists.
        indoorMapFragmentLifecycleEventHandler.handleEvent(FragmentLifecycleEvent.Attached(requireActivity()))
    }

    /**
     * Adds nothing beyond the superclass; all setup happens in onAttach and onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_indoor_map_fentelin,
            container,
            false
        )

        // The sheets are bound before the observers start, since a collector on the lifecycle
        // scope may handle the first state at once and handleReadyState calls both sheet managers.
        setUpBottomSheet()
        setUpTopSheet()
        setUpViewModelObservers()
        // The map is requested after the observers are running, so the state and effects that
        // follow Initialize.Start already have collectors.
        setUpMap(
            fentelinTemplateModel = fentelinTemplateModel
        )

        setUpMapButtons()
        setUpBottomButton()
        setUpLocationButton()
        setUpBackButton()

        // Data binding observes LiveData in the layout only while a lifecycle owner is set; the
        // view lifecycle owner stops that observation when the view is destroyed.
        requireBinding().setThemeColors(themeColorsLiveData)
        requireBinding().setLifecycleOwner(viewLifecycleOwner)
        return requireBinding().root
    }

    /**
     * Re-read from the arguments on every access, with no caching, under the key written by
     * createFragment; if the value is missing, checkNotNull throws IllegalStateException with this
     * message.
     */
    private val fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
        get() = checkNotNull(
            safeArguments.getParcelable<IndoorMapTemplateModel.FentelinTemplateModel>(
                "bundle_key_fentelin_template_model"
            )
        ) {
            "This value should NOT be null. Was this class instantiated without using a Factory or newInstance()?"
        }

    /**
     * The binding is cleared before super, so any later requireBinding call fails with a
     * NullPointerException instead of touching a dead view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The handler gets Detached with the activity after the superclass has finished detaching.
     */
    override fun onDetach() {
        super.onDetach()
        indoorMapFragmentLifecycleEventHandler.handleEvent(FragmentLifecycleEvent.Detached(requireActivity()))
    }

    /**
     * Every activity result is forwarded unchanged as Action.Command, whatever its request code;
     * the fragment does not filter results here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onAction(Action.Command(requestCode, resultCode, data))
    }
    // endregion

    // region Helpers
    private fun requireBinding() = binding!!
    // endregion

    // region View Model Observers
    private fun setUpViewModelObservers() {
        // Each state is passed to handleMapState; collection stops with the view lifecycle.
        viewModel.stateFlow
            .onEach { uiState ->
                handleMapState(uiState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each effect is handled in order of emission by the suspending handleEffect.
        viewModel.effects
            .onEach { effect ->
                handleEffect(effect)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called by the route preference list adapter built in showFullScreenList.
     */
    private fun onListItemSelected(item: SelectableListItem) {
        viewModel.onAction(Action.Ui.ListItemClicked(item))
    }

    /**
     * A null selection sends nothing; a non-null one is converted with
     * SelectedStartLocation.toStartLocation before it reaches the view model.
     */
    private fun onStartLocationSelected(location: SelectedStartLocation?) {
        if (location == null) {
            return
        }
        viewModel.onAction(Action.Ui.SelectStartLocation(SelectedStartLocation.toStartLocation(location)))
    }

    /**
     * On a failed Result the fatal error view is shown; unlike handleErrorState, nothing is logged
     * on this path.
     */
    private fun setUpMap(fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        mapViewProvider.provide(
            requireContext(),
            viewLifecycleOwner,
            fentelinTemplateModel
        ).onSuccess { result ->
            onMapViewReady(
                result = result,
                fentelinTemplateModel = fentelinTemplateModel
            )
        }.onFailure {
            displayFatalError()
        }
    }

    /**
     * On Success the map view is added to the container, and the view model then receives
     * everything it needs to start in a single Initialize.Start action.
     */
    private fun onMapViewReady(result: MapViewResult, fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel) {
        when (result) {
            is MapViewResult.Success -> {
                val mapView = result.mapView
                requireBinding()
                    .mapContainer
                    .addView(mapView)
                // The action manager is tied to this fragment and its tag, and its return state is
                // saved with the current document id before the view model receives it.
                val actionManager = ActionManager(this, tag)
                actionManager.saveReturnState(getDocumentId(), null, null)
                val mapController = mapView
                    .mapController
                // Null when the host activity does not implement PopupManagerHost.
                val popupManager = (activity as? PopupManagerHost)?.getPopupsManager()
                viewModel.onAction(Action.Initialize.Start(fentelinTemplateModel, mapController, actionManager, popupManager))
            }
            MapViewResult.Unavailable -> {
                TODO()
            }
        }
    }

    /**
     * Each State subtype maps to one handler; Ready carries the full screen description.
     */
    private fun handleMapState(uiState: State) {
        when (uiState) {
            is State.Loading ->
                handleLoadingState()
            is State.Error ->
                handleErrorState(uiState.throwable)
            is State.Ready ->
                handleReadyState(uiState)
        }
    }

    /**
     * One branch per effect type; only effects that need the fragment's context, activity or views
     * are handled here, and others go straight back as actions.
     */
    private suspend fun handleEffect(effect: Effect) {
        when (effect) {
            // ViewSteps expands the bottom sheet, and Dismiss collapses it.
            Effect.ViewSteps -> bottomSheetViewManager.setBottomSheetState(BottomSheetState.Expanded)
            Effect.Dismiss -> bottomSheetViewManager.setBottomSheetState(BottomSheetState.Collapsed)
            is Effect.OpenStartLocationSelection -> EditStartLocationBottomSheet.show(
                requireActivity(),
                effect.startLocationTemplate,
                ::onStartLocationSelected
            )
            // Shown when a chosen start location is rejected, with a fixed message.
            Effect.ShowStartLocationError -> Toast.makeText(requireContext(), getString(StringResourceIds.indoor_map_toast_message), Toast.LENGTH_SHORT).show()
            is Effect.HideBanner -> hideMapBanner()
            is Effect.MoreActions -> MoreActionsDialog.show(requireActivity(), effect.items) { actionItem ->
                actionItem?.let { viewModel.onAction(Action.Ui.MoreActionItemClicked(it)) }
            }
            is Effect.Actions -> if (childFragmentManager.findFragmentByTag("ActionsBottomSheet") == null) {
                // The tag check means a second Actions effect while the sheet is showing adds no
                // second sheet; getActionsSheet also reuses an existing sheet by the same tag.
                getActionsSheet(effect.actionButtons).show(childFragmentManager, "ActionsBottomSheet")
            }
            is Effect.ButtonClicked -> viewModel.onAction(Action.Ui.Custom(effect.button, getDocumentId()))
            is Effect.MapLegendShown ->
                handleShowMapLegendUseCase.show(
                    requireContext(),
                    themeColorsLiveData,
                    effect.mapLegendAdapterModels,
                    effect.mapLegendToolbarModel
                )
            is Effect.MapAttributionShown ->
                handleShowMapAttribution.handle(
                    requireContext(),
                    themeColorsLiveData,
                    effect.mapAttributionAdapterModel,
                    effect.mapAttributionToolbarModel.title
                )
            is Effect.RoutePreferenceShown -> showFullScreenList(effect)
            is Effect.ShowError -> showErrorBanner(effect)
            is Effect.ShowOptionsList -> showEmptyListDialog(effect)
            is Effect.PermissionRequest -> handlePermissionEffect(effect)
            is Effect.CheckPermissions -> handleParamsLoaded(effect)
            is Effect.ResultAvailable -> showConfirmationDialog(effect)
            is Effect.PermissionRationale -> showConfirmDialog(effect)
            is Effect.OpenAppSettings -> openAppSettings(effect)
            is Effect.ShowBanner -> showMapBanner(effect)
            // These two effects need no work in the fragment.
            Effect.ShowLocationRequest, Effect.Screen -> Unit
            is Effect.ShowPermissionDenied -> showErrorDialog(effect)
        }
    }

    /**
     * Multi-floor variant: shows the current floor text and both arrow buttons, enabling and
     * tinting each arrow from the state. For example, on the lowest floor isPreviousEnabled would
     * be false, so the left arrow is disabled and gets no click listener.
     */
    private fun applyToViewProperties(visibility: FloorIndicatorUiState.MultipleFloors) {
        requireBinding().containerFloorIndicatorSelector.apply {
            root.visibility = View.VISIBLE
            currentFloorText.visibility = View.VISIBLE
            currentFloorText.text = visibility.currentFloorName
            singleFloorLabel.visibility = View.GONE
            doubleFloorButtons.visibility = View.VISIBLE

            // A disabled button ignores taps, so the left arrow is blocked even when it still has
            // a listener from an earlier state.
            buttonLeft.isEnabled = visibility.isPreviousEnabled

            val leftDrawable = AppCompatResources.getDrawable(
                requireContext(),
                visibility.previousIcon
            )?.apply {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                mutate()
                setTint(visibility.previousTint)
            }

            buttonLeft.setImageDrawable(leftDrawable)

            buttonRight.isEnabled = visibility.isNextEnabled

            val rightDrawable = AppCompatResources.getDrawable(
                requireContext(),
                visibility.nextIcon
            )?.apply {
                mutate()
                setTint(visibility.nextTint)
            }

            buttonRight.setImageDrawable(rightDrawable)
        }
        // Listeners are bound after the views are updated and only for the enabled directions.
        bindCardClickListeners(visibility)
    }

    /**
     * Hides the whole floor card and leaves its listeners as they are.
     */
    private fun hideFloorIndicator(visibility: FloorIndicatorUiState.Hidden) {
        requireBinding().containerFloorIndicatorSelector.root.visibility = View.GONE
    }

    /**
     * Removes both arrow listeners; used when only a single floor is shown.
     */
    private fun clearFloorClickListeners() {
        val cardBinding = requireBinding().containerFloorIndicatorSelector
        cardBinding.buttonLeft.setOnClickListener(null)
        cardBinding.buttonRight.setOnClickListener(null)
    }

    /**
     * Each listener holds the card binding, so the click handler can remove its own listener.
     */
    private fun bindCardClickListeners(visibility: FloorIndicatorUiState.MultipleFloors) {
        val cardBinding = requireBinding().containerFloorIndicatorSelector
        if (visibility.isPreviousEnabled) {
            cardBinding.buttonLeft.setOnClickListener {
                onCardLeftClick(cardBinding)
            }
        }
        if (visibility.isNextEnabled) {
            cardBinding.buttonRight.setOnClickListener {
                onCardRightClick(cardBinding)
            }
        }
    }

    /**
     * The listener is removed after one tap, so rapid taps send only one NextFloorClicked; the
     * next MultipleFloors state binds it again.
     */
    private fun onCardRightClick(cardBinding: FloorSelectorBinding) {
        viewModel.onAction(Action.Ui.NextFloorClicked)
        cardBinding.buttonRight.setOnClickListener(null)
    }

    /**
     * Same one-shot rule as the right arrow: one PreviousFloorClicked per bound listener.
     */
    private fun onCardLeftClick(cardBinding: FloorSelectorBinding) {
        viewModel.onAction(Action.Ui.PreviousFloorClicked)
        cardBinding.buttonLeft.setOnClickListener(null)
    }

    /**
     * Positive answer on the rationale dialog: sends Location.Start for the effect's action type.
     */
    private fun onConfirmPositive(effect: Effect.PermissionRationale, dialog: DialogInterface, which: Int) {
        viewModel.onAction(Action.Interaction.Location.Start(effect.actionType))
        dialog.dismiss()
    }

    /**
     * Negative answer on the rationale dialog: sends Location.Navigate for the same action type.
     */
    private fun onConfirmNegative(effect: Effect.PermissionRationale, dialog: DialogInterface, which: Int) {
        viewModel.onAction(Action.Interaction.Location.Navigate(effect.actionType))
        dialog.dismiss()
    }

    /**
     * checkPermissions returns a Result; on success the view model gets the per-permission
     * results, and on failure it gets Single with only the action type.
     */
    private fun handleParamsLoaded(effect: Effect.CheckPermissions) {
        checkPermissions(effect.permissions).onSuccess { permissionsResult ->
            viewModel.onAction(Action.LocationSelected.Results(effect.actionType, permissionsResult))
        }.onFailure {
            viewModel.onAction(Action.LocationSelected.Single(effect.actionType))
        }
    }

    /**
     * OK on the confirmation dialog reports the permission as Granted for the effect's action
     * type.
     */
    private fun onEffectDialogPositive(effect: Effect.ResultAvailable, dialog: DialogInterface, which: Int) {
        viewModel.onAction(Action.Location.Permission.Granted(effect.actionType))
        dialog.dismiss()
    }

    /**
     * Cancel reports it as Denied for the same action type.
     */
    private fun onEffectDialogNegative(effect: Effect.ResultAvailable, dialog: DialogInterface, which: Int) {
        viewModel.onAction(Action.Location.Permission.Denied(effect.actionType))
        dialog.dismiss()
    }
    // endregion

    // region UI State Handlers
    private fun announceMapState(uiState: State.Ready) {
        // Initial and StartLocationSelected announce the state alone, BottomSheetOnly adds a route
        // overview description, and WithTopSheet combines bottom and top sheet descriptions; every
        // failure is rethrown by getOrThrow.
        when (uiState) {
            is State.Ready.Initial, is State.Ready.StartLocationSelected ->
                indoorMapAccessibilityVoiceOver.announceState(requireBinding(), uiState).getOrThrow()
            is State.Ready.BottomSheetOnly ->
                indoorMapAccessibilityVoiceOver.announceBottomSheet(
                    requireBinding(),
                    buildRouteContent(uiState.bottomSheetUiState),
                    uiState
                ).getOrThrow()
            is State.Ready.WithTopSheet ->
                indoorMapAccessibilityVoiceOver.announceBottomAndTopSheet(
                    requireBinding(),
                    buildBottomSheetContent(uiState.bottomSheetUiState, uiState.topSheetUiState),
                    uiState
                ).getOrThrow()
        }
    }

    /**
     * Work runs in a coroutine on the view lifecycle scope, so it stops with the view. Each Ready
     * state reapplies the progress, map, sheet, zoom, floor and location views in full, so nothing
     * depends on the previous state.
     */
    private fun handleReadyState(uiState: State.Ready) {
        viewLifecycleOwner.lifecycleScope.launch {
            requireBinding().progressBar.visibility = View.INVISIBLE
            requireBinding().mapContainer.visibility = View.VISIBLE
            requireBinding().bottomSheetCardView.root.visibility = View.VISIBLE

            // The bottom sheet is handed its new state with Collapsed as its default position.
            bottomSheetViewManager.handleUiState(uiState.bottomSheetUiState, BottomSheetState.Collapsed)
            topSheetViewManager.setUiState(uiState.topSheetUiState)

            requireBinding().moreActionsContainer.root.visibility = View.VISIBLE
            requireBinding().containerMapButtons.zoomButtons.root.visibility =
                if (uiState.mapButtons.showZoomButtons) View.VISIBLE else View.GONE
            // The announcement comes after both sheet managers have received the new state.
            announceMapState(uiState)

            // The floor card has three modes; SingleFloor and MultipleFloors go to different
            // overloads of applyToViewProperties chosen by type.
            when (val floorIndicator = uiState.floorIndicator) {
                is FloorIndicatorUiState.Hidden ->
                    hideFloorIndicator(floorIndicator)
                is FloorIndicatorUiState.SingleFloor ->
                    applyToViewProperties(floorIndicator)
                is FloorIndicatorUiState.MultipleFloors ->
                    applyToViewProperties(floorIndicator)
            }

            // A visible location button takes its icon from the state's bitmap on every Ready
            // state.
            when (val locationButton = uiState.locationButton) {
                LocationButtonUiState.Hidden -> requireBinding().containerMapButtons.locationButton.visibility = View.GONE
                is LocationButtonUiState.Visible -> {
                    requireBinding().containerMapButtons.locationButton.visibility = View.VISIBLE
                    requireBinding().containerMapButtons.locationButton.setImageBitmap(locationButton.icon.bitmap)
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the map container's layout space while loading; the map controls are GONE
     * until a Ready state restores them.
     */
    private fun handleLoadingState() {
        requireBinding().progressBar.visibility = View.VISIBLE
        requireBinding().mapContainer.visibility = View.INVISIBLE
        requireBinding().moreActionsContainer.root.visibility = View.GONE
        requireBinding().containerMapButtons.zoomButtons.root.visibility = View.GONE
        requireBinding().containerFloorIndicatorSelector.root.visibility = View.GONE
    }

    /**
     * The error view is shown before the throwable is logged.
     */
    private fun handleErrorState(throwable: Throwable) {
        displayFatalError()
        indoorMapLogger.log(IndoorMapLogEvent.FatalError(throwable))
    }

    /**
     * Shared by the Error state and a failed map request: it hides the progress, map and controls,
     * then shows the error view.
     */
    private fun displayFatalError() {
        requireBinding().progressBar.visibility = View.INVISIBLE
        requireBinding().mapContainer.visibility = View.INVISIBLE
        requireBinding().moreActionsContainer.root.visibility = View.GONE
        requireBinding().containerMapButtons.zoomButtons.root.visibility = View.GONE
        requireBinding().containerFloorIndicatorSelector.root.visibility = View.GONE
        requireBinding().errorContainer.errorView.visibility = View.VISIBLE
    }

    /**
     * Handles the single button of the permission-denied dialog.
     */
    private fun onErrorDialogConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.onAction(Action.Ui.AlertDialogDismissed)
        dialog.dismiss()
    }

    /**
     * Reads the key written by createFragment; returns null when the caller passed none.
     */
    private fun getDocumentId(): String? = safeArguments.getString("BUNDLE_KEY_DOCUMENT_ID")
    // endregion

    // region Callbacks
    fun onTextEntryCancelled() {}

    /**
     * Always null; this screen supplies no URL model.
     */
    override fun createUrlModel(name: String?): UrlModel? = null

    /**
     * Returns the instance created in onAttach instead of building a new one.
     */
    override fun createViewModel(): IndoorMapFentelinViewModel = viewModel

    /**
     * The selected value, possibly null, is forwarded as a Permission manager command.
     */
    override fun onParamValueSelected(value: ParamValue<*>?) {
        viewModel.onAction(Action.ManagerCommand.Permission(value))
    }

    /**
     * Submitted text, possibly null, is forwarded as an Alert manager command.
     */
    override fun onTextSubmitted(text: String?) {
        viewModel.onAction(Action.ManagerCommand.Alert(text))
    }

    /**
     * Nothing to do when a sheet is dismissed.
     */
    override fun onSheetDismissed() {}
    // endregion

    // region Banners & Dialogs
    private fun showMapBanner(effect: Effect.ShowBanner) {
        // Shows the informational banner; its button sends BannerClicked until hideMapBanner
        // removes the listener.
        requireBinding().indoorMapBanner.root.visibility = View.VISIBLE
        requireBinding().indoorMapBanner.bannerText.text = getString(StringResourceIds.indoor_map_banner_message)
        requireBinding().indoorMapBanner.bannerButton.setOnClickListener { view ->
            onBannerClicked(view)
        }
    }

    private fun onBannerClicked(view: View) {
        viewModel.onAction(Action.Ui.BannerClicked)
    }

    private fun showErrorBanner(effect: Effect.ShowError) {
        // The failure is logged before the banner appears; the button sends the same BannerClicked
        // action as the informational banner.
        indoorMapLogger.log(IndoorMapLogEvent.ReportError(effect.failure.throwable))
        requireBinding().indoorMapBanner.root.visibility = View.VISIBLE
        requireBinding().indoorMapBanner.bannerText.text = getString(StringResourceIds.indoor_map_error_banner_message)
        requireBinding().indoorMapBanner.bannerButton.setOnClickListener { view ->
            onErrorBannerClicked(view)
        }
    }

    private fun onErrorBannerClicked(view: View) {
        viewModel.onAction(Action.Ui.BannerClicked)
    }

    /**
     * Hides the banner and removes its button listener, so a hidden banner sends nothing.
     */
    private fun hideMapBanner() {
        requireBinding().indoorMapBanner.root.visibility = View.GONE
        requireBinding().indoorMapBanner.bannerButton.setOnClickListener(null)
    }

    /**
     * The dialog theme follows isDark. showIfActivityAlive is used instead of show, so the dialog
     * is not shown to an activity that is no longer alive.
     */
    private fun showErrorDialog(effect: Effect.ShowPermissionDenied) {
        val isDarkTheme = isDark.value ?: false
        val builder = AlertDialog.Builder(
            requireContext(),
            if (isDarkTheme) StyleResourceIds.AlertDialogTheme_Dark else StyleResourceIds.AlertDialogTheme
        )
        builder.setTitle(StringResourceIds.indoor_map_alert_title)
        builder.setMessage(StringResourceIds.indoor_map_alert_message)
            .setPositiveButton(StringResourceIds.indoor_map_alert_button) { dialog, which ->
                onErrorDialogConfirmed(dialog, which)
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        dialog.showIfActivityAlive()
    }

    /**
     * Two-button rationale dialog; each button sends its own action and then dismisses.
     */
    private fun showConfirmDialog(effect: Effect.PermissionRationale) {
        val isDarkTheme = isDark.value ?: false
        val builder = AlertDialog.Builder(
            requireContext(),
            if (isDarkTheme) StyleResourceIds.AlertDialogTheme_Dark else StyleResourceIds.AlertDialogTheme
        )
        builder.setMessage(getString(StringResourceIds.indoor_map_prompt_message))
            .setPositiveButton(getString(StringResourceIds.indoor_map_prompt_positive)) { dialog, which ->
                onConfirmPositive(effect, dialog, which)
            }
            .setNegativeButton(getString(StringResourceIds.indoor_map_prompt_negative)) { dialog, which ->
                onConfirmNegative(effect, dialog, which)
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        dialog.showIfActivityAlive()
    }

    /**
     * Uses the shared themed builder instead of choosing a style by hand; the OK and Cancel labels
     * come from the platform resources.
     */
    private fun showConfirmationDialog(effect: Effect.ResultAvailable) {
        val isDarkTheme = isDark.value ?: false
        val builder: AlertDialog.Builder = ThemedDialogBuilder.ThemedAlertDialogBuilder(requireContext(), isDarkTheme)
        builder.setMessage(getString(StringResourceIds.indoor_map_confirmation_message))
            .setPositiveButton(getString(android.R.string.ok)) { dialog, which ->
                onEffectDialogPositive(effect, dialog, which)
            }
            .setNegativeButton(getString(android.R.string.cancel)) { dialog, which ->
                onEffectDialogNegative(effect, dialog, which)
            }
        val dialog = builder.create()
        dialog.addRtlSupport()
        dialog.showIfActivityAlive()
    }

    /**
     * Opens a full-screen list of route preferences; choosing an item sends ListItemClicked and
     * then dismisses the dialog.
     */
    private fun showFullScreenList(effect: Effect.RoutePreferenceShown) {
        requireContext().show {
            themeColorsLiveData = this@IndoorMapFentelinFragment.themeColorsLiveData
            title = effect.routePreferenceToolbarModel.title
            val adapter = ThemeColorListAdapter(themeColorsLiveData) { item ->
                onListItemSelected(item)
                dialog?.dismiss()
            }
            adapter.submitList(effect.routePreferences)
            itemAdapter = adapter
            // The negative button only dismisses, without sending any action.
            negativeAction = { this?.dismiss() }
            negativeButtonText = effect.routePreferenceToolbarModel.negativeButtonTitle
        }
    }

    /**
     * Builds a generic full-screen list dialog using the shared theme colors and the effect's
     * content.
     */
    private fun showEmptyListDialog(effect: Effect.ShowOptionsList) {
        GenericFullScreenListDialog.genericFullScreenListDialog(requireContext()) {
            setThemeColors(themeColorsLiveData)
            effect.content
        }
    }

    /**
     * An existing sheet found by tag is reused and keeps its current buttons; only when none
     * exists is a new sheet built from the given list.
     */
    private fun getActionsSheet(actionButtonModelList: List<ActionButtonModel>): ActionsBottomSheetFragment {
        val initialFragment = childFragmentManager.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetFragment

        return initialFragment ?: ActionsBottomSheetFragment.newInstance(actionButtonModelList)
    }

    /**
     * A null button is ignored. An ATTACHMENT model goes to handleAttachmentAction only if it is
     * an AttachmentActionModel, so an ATTACHMENT model of any other class sends nothing. A null
     * model, or any other type, sends Custom with the document id.
     */
    override fun onActionSelected(model: ActionModel?, button: ActionButtonModel?) {
        if (button == null) {
            return
        }
        if (model?.type == ActionType.ATTACHMENT) {
            model?.let { actionModel -> (actionModel as? AttachmentActionModel) }?.let { attachmentActionModel -> handleAttachmentAction(attachmentActionModel) }
        } else {
            viewModel.onAction(Action.Ui.Custom(button, getDocumentId()))
        }
    }
    // endregion

    // region Permissions
    private fun handleGetDirectionsPermissionResult(permissionResult: Map<String, Boolean>) {
        dispatchPermissionResult(
            actionType = WayfindingActionType.GetDirections,
            permissionResult = permissionResult
        )
    }

    /**
     * Two launchers of the same contract are used so that each result arrives already tagged with
     * its action type.
     */
    private fun registerPermissionLaunchers() {
        requestPermissionsLauncherForGetDirections = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::handleGetDirectionsPermissionResult
        )

        requestPermissionsLauncherForLocation = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ::handleCurrentLocationPermissionResult
        )
    }

    /**
     * Only GetDirections and ShowLocation have launchers; permission requests for any other action
     * type are dropped.
     */
    private fun handlePermissionEffect(effect: Effect.PermissionRequest) {
        when (effect.actionType) {
            WayfindingActionType.GetDirections ->
                requestPermissionsLauncherForGetDirections.launch(
                    effect.requestPermissions.toTypedArray()
                )

            WayfindingActionType.ShowLocation ->
                requestPermissionsLauncherForLocation.launch(
                    effect.requestPermissions.toTypedArray()
                )

            else ->
                Unit
        }
    }

    /**
     * Turns string keys into Permission values and booleans into statuses. For example, a denied
     * permission for which the system would show a rationale maps to Denied(true), while a granted
     * one maps to Granted.
     */
    private fun dispatchPermissionResult(actionType: WayfindingActionType, permissionResult: Map<String, Boolean>) {
        val mappedResults = permissionResult.mapKeys { (k, _) ->
            Permission.fromValue(k)
        }.mapValues { (permission, isGranted) ->
            when (isGranted) {
                true -> PermissionStatus.Granted
                false -> PermissionStatus.Denied(shouldShowRequestPermissionRationale(permission.value))
            }
        }
        viewModel.onAction(Action.LocationSelected.Results(actionType, mappedResults))
    }

    /**
     * Opens this app's details page in the system settings, which is where the user can grant a
     * permission after it has been denied.
     */
    private fun openAppSettings(effect: Effect.OpenAppSettings) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }
    // endregion

    // region BottomSheet & TopSheet Setup
    private fun setUpTopSheet() {
        // Gives the top sheet manager its views before any state reaches it.
        topSheetViewManager.setBinding(requireBinding().topSheetView)
    }

    /**
     * Wraps the route preference description of a route overview state in a content description
     * template for announcements.
     */
    private fun buildRouteContent(bottomSheetUiState: BottomSheetUiState.RouteOverview): ContentDescription.RouteOverviewContentDescriptionTemplate =
        ContentDescription.RouteOverviewContentDescriptionTemplate(
            routePreferenceContentDescriptionFactory.onBottomSheetUiStateChanged(bottomSheetUiState).getOrThrow()
        )

    /**
     * Combines the bottom and top sheet descriptions in one template; either factory's failure is
     * rethrown.
     */
    private fun buildBottomSheetContent(
        bottomSheetUiState: BottomSheetUiState,
        topSheetUiState: TopSheetUiState
    ): ContentDescription.NavigationContentDescriptionTemplate = ContentDescription.NavigationContentDescriptionTemplate(
        routePreferenceContentDescriptionFactory.onBottomSheetUiStateChanged(bottomSheetUiState).getOrThrow(),
        topSheetContentDescriptionFactory.describe(topSheetUiState).getOrThrow()
    )

    /**
     * Single-floor variant: removes the arrow listeners first, then shows only the floor label and
     * hides the current floor text and the arrows.
     */
    private fun applyToViewProperties(visibility: FloorIndicatorUiState.SingleFloor) {
        val cardBinding = requireBinding().containerFloorIndicatorSelector
        cardBinding.root.visibility = View.VISIBLE
        clearFloorClickListeners()
        cardBinding.singleFloorLabel.visibility = View.VISIBLE
        cardBinding.singleFloorLabel.text = visibility.floorName
        cardBinding.currentFloorText.visibility = View.GONE
        cardBinding.doubleFloorButtons.visibility = View.GONE
    }

    /**
     * One bottom sheet action maps to one view model action. ViewMapAction maps to Dismiss,
     * CustomAction to Button, and CustomMoreAction to ShowActions.
     */
    private fun handleBottomSheetAction(handleAction: BottomSheetAction) {
        when (handleAction) {
            BottomSheetAction.GetDirectionsAction ->
                viewModel.onAction(
                    Action.Ui.GetDirections
                )
            BottomSheetAction.ViewStepsAction ->
                viewModel.onAction(
                    Action.Ui.Steps
                )
            BottomSheetAction.DirectionsAction ->
                viewModel.onAction(
                    Action.Ui.Directions
                )
            BottomSheetAction.ViewMapAction ->
                viewModel.onAction(
                    Action.Ui.Dismiss
                )
            BottomSheetAction.EditLocationAction ->
                viewModel.onAction(
                    Action.Ui.EditStartLocation
                )
            BottomSheetAction.CustomAction ->
                viewModel.onAction(
                    Action.Ui.Button
                )
            BottomSheetAction.CustomMoreAction ->
                viewModel.onAction(
                    Action.Ui.ShowActions
                )
        }
    }

    /**
     * The manager is bound with the view lifecycle scope so its work ends with the view; its
     * actions are collected on the same scope.
     */
    private fun setUpBottomSheet() {
        bottomSheetViewManager.bind(viewLifecycleOwner.lifecycleScope, requireBinding().bottomSheetCardView)
        bottomSheetViewManager.actions
            .onEach {
                handleBottomSheetAction(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
    // endregion

    // region Map & Controls Setup
    private fun setUpBottomButton() {
        // The more actions button only asks the view model; the list is shown later through a
        // MoreActions effect.
        requireBinding().moreActionsContainer.moreActionsButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    onMoreActionsClick(view)
                }
            }
        )
    }

    private fun onMoreActionsClick(view: View) {
        viewModel.onAction(Action.Ui.MoreActions)
    }

    /**
     * The zoom buttons only send actions; the view model does the zooming on the map.
     */
    private fun setUpMapButtons() {
        requireBinding().containerMapButtons.zoomButtons.zoomInButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    onZoomInClick(view)
                }
            }
        )
        requireBinding().containerMapButtons.zoomButtons.zoomOutButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    onZoomOutClick(view)
                }
            }
        )
    }

    /**
     * Tapping the button sends ShowLocation; any permission request comes back later as an effect.
     */
    private fun setUpLocationButton() {
        requireBinding().containerMapButtons.locationButton.setOnClickListener { view ->
            onLocationButtonClick(view)
        }
    }

    private fun onLocationButtonClick(view: View) {
        viewModel.onAction(Action.Ui.ShowLocation)
    }

    /**
     * Back is handed to the activity's dispatcher; when the fragment is detached, activity is null
     * and nothing happens.
     */
    private fun setUpBackButton() {
        requireBinding().toolbar.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun onZoomInClick(view: View) {
        viewModel.onAction(Action.Ui.ZoomInClicked)
    }

    private fun onZoomOutClick(view: View) {
        viewModel.onAction(Action.Ui.ZoomOutClicked)
    }
    // endregion

    companion object {
        /**
         * Builds the fragment and its argument bundle. A null documentId, list or context is still
         * written to the bundle.
         */
        fun createFragment(
            fentelinTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
            documentId: String?,
            documentList: List<ParamValue<*>>?,
            parameterData: ParameterData?,
            documentContext: String?
        ): Fragment {
            // All arguments go into one bundle. The document id and template model keys here are
            // the ones getDocumentId and fentelinTemplateModel read.
            val bundle =
                Bundle().apply {
                    putString(
                        "BUNDLE_KEY_DOCUMENT_ID",
                        documentId
                    )
                    // The parameter list and parameter data are wrapped to make them parcelable
                    // before they go into the bundle.
                    putParcelable(
                        "BUNDLE_KEY_DOCUMENT_PARAMS",
                        ParamValue.wrapParcelList(documentList)
                    )
                    putParcelable(
                        "BUNDLE_KEY_PARAMETER_DATA",
                        Parcels.wrap(parameterData)
                    )
                    putString(
                        "BUNDLE_KEY_DOCUMENT_CONTEXT",
                        documentContext
                    )
                    putParcelable(
                        "bundle_key_fentelin_template_model",
                        fentelinTemplateModel
                    )
                }

            // The arguments are assigned before the fragment is returned, so they are present by
            // the time onCreateView reads the template model.
            return IndoorMapFentelinFragment().apply {
                // The arguments are stored in safeArguments, and this fragment reads them
                // back through safeArguments.
                safeArguments = bundle
            }
        }
    }
}
