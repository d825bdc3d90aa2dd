/*
 * Turns screen actions into use-case calls, presenter events and one-shot side effects, and
 * records analytics for the main taps. A MapSideEffectHandler built over the DirectionsPresenter
 * holds the screen state and the side-effect stream. Views read that state and those effects
 * through the exposed flows, and use cases get the mutable effect flow so they can emit on their
 * own. Initialize.Start has to arrive first, because it stores the ActionManager and PopupManager
 * that the event repository and the Command and ManagerCommand paths read. Each action runs in its
 * own coroutine in viewModelScope, so the handlers of two actions that both suspend can
 * interleave.
 */
package fentelin

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.EventHandlingViewModel
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel

import app.attachment.AttachmentUploadViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.indoormap.fentelin.LaunchLocationSelectionHandler
import app.indoormap.fentelin.HandleLaunchStartLocationSelectionUseCase
import app.indoormap.fentelin.HandleLaunchStartLocationActionUseCase
import app.indoormap.fentelin.HandleLocationPermissionUseCase
import app.indoormap.fentelin.InitializeFentelinViewModelUseCase
import app.indoormap.fentelin.HandleSelectedLocationActionUseCase
import app.indoormap.fentelin.HandleFentelinLocationActionUseCase
import app.indoormap.fentelin.FentelinResultHandler
import app.indoormap.fentelin.FentelinActionHandler
import app.indoormap.fentelin.HandleFentelinMoreActionSelectableItemClickedUseCase

import tracking.IndoorMapEvent
import tracking.IndoorMapEventTracker

import moreactions.WayfindingMoreActionProvider

import popups.PopupManager

import app.servicenow.ServiceNowManager

import app.resources2.OfflineModeController

import directions.DirectionsEvent
import directions.DirectionsPresenter

import indoormap.performance.FentelinPerformanceTracker

import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger

import app.eventactions.EventActionFactory

import app.mvi.MapSideEffectHandler

import app.indoormap.holders.ItemProviderHolder as WayfindingMapItemInfo

import app.route.preference.RoutePreferenceUiModel as WayfindingListItem

import indoormap.fentelin.FentelinContract as IndoorMapFentelinContract

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Fentelin screen ViewModel. It routes Contract actions to use cases and stateProvider events,
 * and sends analytics for the main taps.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class IndoorMapFentelinViewModel(
    application: Application,
    private val stateProvider: DirectionsPresenter,
    private val initializeViewModelAndGetMapController: InitializeFentelinViewModelUseCase,
    private val handleMoreActionSelectableItemClicked: HandleFentelinMoreActionSelectableItemClickedUseCase,
    private val processPermissionResultsUseCase: FentelinResultHandler,
    private val handleGetDirectionsButtonClickedUseCase: LaunchLocationSelectionHandler,
    private val handleShowLocationButtonClickedUseCase: HandleLocationPermissionUseCase,
    private val handleAppSettingsDialogClickUseCase: FentelinActionHandler,
    private val handleRationaleDialogClickUseCase: HandleLaunchStartLocationActionUseCase,
    private val processPermissionCheckUseCase: HandleSelectedLocationActionUseCase,
    private val processPermissionFailureUseCase: HandleFentelinLocationActionUseCase,
    private val handleLaunchStartLocationSelectionUseCase: HandleLaunchStartLocationSelectionUseCase,
    private val indoorMapLogger: IndoorMapLogger,
    private val getFentelinMoreActionItems: WayfindingMoreActionProvider,
    private val indoorMapEventTracker: IndoorMapEventTracker,
    private val indoorMapFentelinPerformanceTracker: FentelinPerformanceTracker,
    private val serviceNow: ServiceNowManager,
    private val eventsRepository: EventActionFactory,
    private val offlineModeTracker: OfflineModeController,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : AttachmentUploadViewModel(application),
    EventHandlingViewModel {
    // Disposed in onCleared once the ViewModel is torn down.
    override val disposables: CompositeDisposable = CompositeDisposable()

    // The getter builds a new ActionHandlingComposition on every read, so it always uses the
    // current actionManager and initConfig; a read before Initialize.Start passes both as null.
    override val eventRepository: ActionHandlingComposition
        get() =
            ActionHandlingComposition(
                actionManager,
                eventsRepository,
                initConfig,
                ioScheduler,
                mainScheduler,
                offlineModeTracker,
                serviceNow
            )

    // The store takes its state from stateProvider, so events sent to the presenter show up in
    // stateFlow without any copy held here.
    private val mviStore =
        MapSideEffectHandler<IndoorMapFentelinContract.State, IndoorMapFentelinContract.Action, IndoorMapFentelinContract.SideEffect>(
            stateProvider
        )

    // A read-only view for collectors, while mutableEffects below is the same stream passed to use
    // cases that emit effects themselves.
    val effects: SharedFlow<IndoorMapFentelinContract.SideEffect>
        get() = mviStore.sideEffects
    val stateFlow: StateFlow<IndoorMapFentelinContract.State>
        get() = mviStore.state
    val mutableEffects: MutableSharedFlow<IndoorMapFentelinContract.SideEffect>
        get() = mviStore.mutableSideEffects

    // Set only by handleInitAction; the null-safe calls below silently drop Command and
    // ManagerCommand actions that arrive before initialization.
    private var actionManager: ActionManager? = null
    private var initConfig: PopupManager? = null

    // Lets code outside the ViewModel push an effect through the store's own emit path instead of
    // the raw mutable flow.
    suspend fun sendEffect(effect: IndoorMapFentelinContract.SideEffect) {
        mviStore.emitEffect(effect)
    }

    // Returns at once; the work runs in a new coroutine per action, cancelled with viewModelScope
    // when the ViewModel is cleared.
    fun onAction(action: IndoorMapFentelinContract.Action) {
        viewModelScope.launch {
            when (action) {
                is IndoorMapFentelinContract.Action.Initialize -> handleInitAction(action)
                is IndoorMapFentelinContract.Action.Ui -> dispatchAction(action)
                is IndoorMapFentelinContract.Action.LocationSelected -> handleSubAction(action)
                is IndoorMapFentelinContract.Action.Command -> runActionManagerCommand(action)
                is IndoorMapFentelinContract.Action.ManagerCommand -> dispatchActionManagerCommand(action)
            }
        }
    }

    private suspend fun handleInitAction(action: IndoorMapFentelinContract.Action.Initialize) {
        // Only Initialize.Start is handled, and the cast requires any Initialize action to be that
        // subtype.
        val initAction = action as IndoorMapFentelinContract.Action.Initialize.Start
        // Both fields are stored before the use case runs, so anything that reads eventRepository
        // during initialization already sees them.
        actionManager = initAction.actionManager
        initConfig = initAction.initConfig
        // The use case returns a Result; only a failure is handled here, by turning the throwable
        // into a FailedToInitialize presenter event, and success needs no further step.
        initializeViewModelAndGetMapController(
            viewModelScope,
            mutableEffects,
            action,
            stateProvider,
            indoorMapFentelinPerformanceTracker
        ).onFailure {
            stateProvider.handleStateChange(
                DirectionsEvent.DirectionsError.FailedToInitialize(it)
            )
        }
    }

    private suspend fun dispatchAction(action: IndoorMapFentelinContract.Action.Ui) {
        // Ui actions that match no branch fall into else and are ignored without an effect or log.
        when (action) {
            IndoorMapFentelinContract.Action.Ui.ShowScreen -> emitScreenEffect()
            IndoorMapFentelinContract.Action.Ui.Steps -> handleViewStepsButtonClicked()
            IndoorMapFentelinContract.Action.Ui.Exit -> handleExitAction()
            IndoorMapFentelinContract.Action.Ui.Tour -> handleTourAction()
            is IndoorMapFentelinContract.Action.Ui.SelectStartLocation -> handleStartLocationSelected(action)
            is IndoorMapFentelinContract.Action.Ui.LaunchStartLocationSelection -> handleStartLocationSelectionClicked(action)
            IndoorMapFentelinContract.Action.Ui.GetDirections -> handleGetDirectionsClicked()
            IndoorMapFentelinContract.Action.Ui.Directions -> handleDirectionsButtonClicked()
            IndoorMapFentelinContract.Action.Ui.Back -> handleBackAction()
            IndoorMapFentelinContract.Action.Ui.Recenter -> handleRecenterAction()
            IndoorMapFentelinContract.Action.Ui.MoreActions -> handleMoreActionsClicked()
            is IndoorMapFentelinContract.Action.Ui.MoreActionItemClicked -> handleMoreActionItemClicked(action.item)
            is IndoorMapFentelinContract.Action.Ui.ListItemClicked -> handleListItemClicked(action.item)
            IndoorMapFentelinContract.Action.Ui.Dismiss -> emitDismissEffect()
            is IndoorMapFentelinContract.Action.Ui.Item -> handleItemSelected(action.item)
            is IndoorMapFentelinContract.Action.Interaction.Location -> handleRationaleDialogClick(action)
            is IndoorMapFentelinContract.Action.Location.Permission -> handleAppSettingsDialogClicked(action)
            is IndoorMapFentelinContract.Action.Ui.ShowLocation -> handleShowLocationClicked(action)
            is IndoorMapFentelinContract.Action.Ui.EditStartLocation -> handleEditStartLocation(action)
            is IndoorMapFentelinContract.Action.Ui.Button -> handleFirstActionButton()
            is IndoorMapFentelinContract.Action.Ui.ShowActions -> handleCurrentActionsRequest()
            is IndoorMapFentelinContract.Action.Ui.Custom -> handleCustomActionClicked(action)
            else -> Unit
        }
    }

    private suspend fun handleFirstActionButton() {
        // Only the template's first action button counts; with an empty list nothing is tracked
        // and no effect is emitted.
        val button = stateProvider.getFentelinTemplate().actionButtons.firstOrNull()
        if (button != null) {
            sendBottomDrawerButtonAnalytics(button)
            mviStore.emitEffect(
                IndoorMapFentelinContract.SideEffect.ButtonClicked(button)
            )
        }
    }

    private suspend fun handleSubAction(action: IndoorMapFentelinContract.Action.LocationSelected) {
        // Each LocationSelected subtype goes to its own use-case wrapper: Checked passes its
        // results list, while Results and Single pass the whole action.
        when (action) {
            is IndoorMapFentelinContract.Action.LocationSelected.Checked -> handlePermissionResults(action)
            is IndoorMapFentelinContract.Action.LocationSelected.Results -> handlePermissionCheck(action)
            is IndoorMapFentelinContract.Action.LocationSelected.Single -> handlePermissionFailure(action)
        }
    }
    private fun runActionManagerCommand(action: IndoorMapFentelinContract.Action.Command) {
        // Forwards the three values carried by the Command action; it does nothing until
        // Initialize.Start has set actionManager.
        actionManager?.handleActivityResult(action.first, action.second, action.third)
    }

    private fun dispatchActionManagerCommand(action: IndoorMapFentelinContract.Action.ManagerCommand) {
        // Permission data goes to onParamUpdated and Alert data to validateCredentials, both
        // skipped while actionManager is null.
        when (action) {
            is IndoorMapFentelinContract.Action.ManagerCommand.Permission -> actionManager?.onParamUpdated(action.data)
            is IndoorMapFentelinContract.Action.ManagerCommand.Alert -> actionManager?.validateCredentials(action.data)
        }
    }

    private suspend fun handleCurrentActionsRequest() {
        // Emits the template's full button list, which may be empty, so the view decides what to
        // show.
        mviStore.emitEffect(
            IndoorMapFentelinContract.SideEffect.Actions(stateProvider.getFentelinTemplate().actionButtons)
        )
    }
    private fun handleCustomActionClicked(action: IndoorMapFentelinContract.Action.Ui.Custom) {
        // Analytics are sent before the event is dispatched, so the tap is recorded even if
        // dispatch fails; the dispatch uses only the button's actionModel and the action's label,
        // with every other argument null or false.
        sendBottomDrawerButtonAnalytics(action.model)
        EventHandlingViewModel.dispatchEvent(this, action.model.actionModel, null, action.label, null, null, null, null, null, false, null, null)
    }

    private suspend fun handleItemSelected(item: WayfindingMapItemInfo) {
        // Hands the presenter the item's itemProvider together with viewModelScope, so work the
        // presenter starts for the simulated route is tied to this ViewModel's scope.
        stateProvider.handleStateChange(
            DirectionsEvent.SimulatedRouteSelected(item.itemProvider, viewModelScope)
        )
    }
    private suspend fun handleStartLocationSelected(action: IndoorMapFentelinContract.Action.Ui.SelectStartLocation) {
        stateProvider.handleStateChange(
            DirectionsEvent.StartLocationSelected(action.location)
        )
    }
    private suspend fun handleListItemClicked(item: WayfindingListItem) {
        stateProvider.handleStateChange(
            DirectionsEvent.RoutePreferenceUpdated(item.toDomain())
        )
    }

    private suspend fun handleGetDirectionsClicked() {
        // Route and template are read from the presenter at click time, so the use case works on
        // the latest values, not ones cached here.
        handleGetDirectionsButtonClickedUseCase.handle(
            stateProvider,
            stateProvider.getFentelinRoute(),
            mutableEffects,
            stateProvider.getFentelinTemplate()
        )
    }

    private suspend fun handleShowLocationClicked(action: IndoorMapFentelinContract.Action.Ui.ShowLocation) {
        // Only the mutable effect flow is passed; the use case reports its outcome by emitting
        // effects.
        handleShowLocationButtonClickedUseCase.requestShowLocation(mutableEffects)
    }

    private suspend fun handleStartLocationSelectionClicked(action: IndoorMapFentelinContract.Action.Ui.LaunchStartLocationSelection) {
        // Launches start-location selection with the current route and template.
        handleLaunchStartLocationSelectionUseCase(
            stateProvider,
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate(),
            mutableEffects
        )
    }

    private suspend fun handleEditStartLocation(action: IndoorMapFentelinContract.Action.Ui.EditStartLocation) {
        // Runs the same use case with the same arguments as handleStartLocationSelectionClicked,
        // so editing and launching the start location behave the same here.
        handleLaunchStartLocationSelectionUseCase(
            stateProvider,
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate(),
            mutableEffects
        )
    }

    private suspend fun handleDirectionsButtonClicked() {
        stateProvider.handleStateChange(
            DirectionsEvent.DirectionsButtonClicked(viewModelScope)
        )
        // The state is read after the click event is handled, so the tracked event follows the
        // resulting state: the route's overview (BottomSheetOnly) tracks end-directions and the
        // navigation (WithTopSheet) tracks start-directions.
        when (val state = stateProvider.state.value) {
            is IndoorMapFentelinContract.State.Ready.BottomSheetOnly -> {
                // The provider is reported by runtime class name, for example a
                // LocationProviderInfo.IndoorAtlas value yields "IndoorAtlas".
                val params = mapOf(
                    AnalyticsEventTracker.EventKey.LOCATION_PROVIDER.keyString to stateProvider.getFentelinTemplate().locationProviderInfo.javaClass.simpleName
                )
                // A state other than the two Ready variants reaches the else branch, which throws
                // inside the action's coroutine after the presenter has already handled the click.
                indoorMapEventTracker.track(IndoorMapEvent.FENTELIN_END_DIRECTIONS_TAP, params)
            }

            is IndoorMapFentelinContract.State.Ready.WithTopSheet -> {
                val params = mapOf(
                    AnalyticsEventTracker.EventKey.LOCATION_PROVIDER.keyString to stateProvider.getFentelinTemplate().locationProviderInfo.javaClass.simpleName
                )
                indoorMapEventTracker.track(IndoorMapEvent.FENTELIN_START_DIRECTIONS_TAP, params)
            }

            else -> throw IllegalStateException("Unable to send appsee event coming from unexpected state")
        }
    }

    private suspend fun handleViewStepsButtonClicked() {
        // The ViewSteps effect is emitted first, and the tap is tracked only after emit returns.
        mutableEffects.emit(IndoorMapFentelinContract.SideEffect.ViewSteps)
        indoorMapEventTracker.track(IndoorMapEvent.FENTELIN_VIEW_STEPS_TAP)
    }

    private suspend fun handleTourAction() {
        // The Tour action sends RouteReset to the presenter.
        stateProvider.handleStateChange(
            DirectionsEvent.RouteReset
        )
    }

    private suspend fun handleExitAction() {
        // The Exit action sends RouteRecalculated to the presenter.
        stateProvider.handleStateChange(
            DirectionsEvent.RouteRecalculated
        )
    }

    private suspend fun handleBackAction() {
        // Back is passed to the presenter, which decides from its own state what going back means.
        stateProvider.handleStateChange(
            DirectionsEvent.BackPressed
        )
    }

    private suspend fun handleRecenterAction() {
        // Recentering is left to the presenter; no effect is emitted here.
        stateProvider.handleStateChange(
            DirectionsEvent.RecenterRequested
        )
    }

    private fun emitDismissEffect() {
        // tryEmit does not suspend; if the shared flow cannot take the effect without suspending,
        // it returns false and the Dismiss effect is dropped, unlike emitScreenEffect, which
        // waits.
        mutableEffects.tryEmit(IndoorMapFentelinContract.SideEffect.Dismiss)
    }

    private suspend fun emitScreenEffect() {
        // The plain emit suspends until the flow accepts the Screen effect.
        mutableEffects.emit(IndoorMapFentelinContract.SideEffect.Screen)
    }

    private suspend fun handleMoreActionsClicked() {
        // On success the fetched items go out as a MoreActions effect; on failure the error is
        // only logged, so the view gets no effect and shows nothing new.
        getFentelinMoreActionItems.getItems().onSuccess {
            mviStore.emitEffect(IndoorMapFentelinContract.SideEffect.MoreActions(it))
        }.onFailure {
            indoorMapLogger.log(IndoorMapLogEvent.MoreActionItemsFailed(it))
        }
    }

    private suspend fun handleMoreActionItemClicked(item: SelectableMoreActionItem) {
        // Passes the template's mapProviderType along with the current route, the selected item
        // and the effect flow.
        handleMoreActionSelectableItemClicked.invoke(
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate().mapProviderType,
            item,
            mutableEffects
        )
    }

    private suspend fun handlePermissionCheck(action: IndoorMapFentelinContract.Action.LocationSelected.Results) {
        // viewModelScope is passed so the use case can start work that outlives this handler call.
        processPermissionCheckUseCase.handle(mutableEffects, stateProvider, action, viewModelScope)
    }

    private suspend fun handlePermissionFailure(action: IndoorMapFentelinContract.Action.LocationSelected.Single) {
        // The use case gets the current route and template read at the moment the action is
        // handled.
        processPermissionFailureUseCase.handle(
            mutableEffects,
            stateProvider,
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate(),
            action
        )
    }

    private suspend fun handlePermissionResults(action: IndoorMapFentelinContract.Action.LocationSelected.Checked) {
        // Only the results list is taken from the action; the route and template come from the
        // presenter, and viewModelScope is passed on.
        processPermissionResultsUseCase.handleResult(
            mutableEffects,
            stateProvider,
            stateProvider.getFentelinRoute(),
            stateProvider.getFentelinTemplate(),
            action.results,
            viewModelScope
        )
    }

    private suspend fun handleRationaleDialogClick(action: IndoorMapFentelinContract.Action.Interaction.Location) {
        // The use case receives the presenter, the effect flow and the raw action.
        handleRationaleDialogClickUseCase.handle(
            stateProvider,
            mutableEffects,
            action
        )
    }

    private suspend fun handleAppSettingsDialogClicked(action: IndoorMapFentelinContract.Action.Location.Permission) {
        // Takes the same three arguments as the rationale-dialog handler, but goes to a different
        // use case.
        handleAppSettingsDialogClickUseCase.handle(
            stateProvider,
            mutableEffects,
            action
        )
    }

    private fun sendBottomDrawerButtonAnalytics(actionButton: ActionButtonModel) {
        // A button without an actionModel reports empty strings for both name and id, so the event
        // keeps all three keys.
        val name = actionButton.actionModel?.name
        val id = actionButton.actionModel?.id
        // INDOOR_POSITIONING is "yes" only for an IndoorAtlas provider; every other provider gives
        // "no". For example, a null actionModel with IndoorAtlas tracks name "", id "" and "yes".
        val locationProvider = stateProvider.getFentelinTemplate().locationProviderInfo
        val analytics = mapOf(
            AnalyticsEventTracker.EventKey.FUNCTION_NAME.keyString to (name ?: ""),
            AnalyticsEventTracker.EventKey.FUNCTION_ID.keyString to (id ?: ""),
            AnalyticsEventTracker.EventKey.INDOOR_POSITIONING.keyString to
                if (locationProvider is LocationProviderInfo.IndoorAtlas) {
                    "yes"
                } else {
                    "no"
                }
        )
        // Used both by the first-button path and by custom action buttons, so both send the same
        // bottom-drawer event.
        indoorMapEventTracker.track(
            IndoorMapEvent.FENTELIN_BOTTOM_DRAWER_BUTTON,
            analytics
        )
    }

    override fun onCleared() {
        // The base class is cleared first, then the map-close event is tracked, and last the
        // disposables are disposed, which ends their subscriptions.
        super.onCleared()
        indoorMapEventTracker.track(IndoorMapEvent.FENTELIN_MAP_CLOSE)
        disposables.dispose()
    }
}
