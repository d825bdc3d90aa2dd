/*
 * Drives the bottom sheet. bind wires each button in the binding to emit a BottomSheetAction,
 * creates a controller for the root view and starts collecting the controller's sheet states.
 * handleUiState records the latest FentelinState and fills the views through the binder. When that
 * binding succeeds, it configures the controller with the returned peek height and the requested
 * sheet state. The stored state is used again to refresh the view-steps or view-map button
 * whenever the sheet collapses or expands. Until bind runs the controller is null, so every
 * controller call does nothing.
 */
package fentelin.bottomsheet

import androidx.lifecycle.LifecycleCoroutineScope
import binder.BottomSheetViewBinder
import bottomsheet.BottomSheetController
import bottomsheet.BottomSheetControllerFactory
import bottomsheet.BottomSheetState
import app.databinding.ContentBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import indoormap.fentelin.state.FentelinState

class BottomSheetViewManagerImpl(
    private val bottomSheetManagerProvider: BottomSheetControllerFactory,
    private val bottomSheetViewBinder: BottomSheetViewBinder
) : BottomSheetViewManager {
    /**
     * Replay is zero, so presses made while nobody collects are lost. The one-slot buffer with
     * DROP_OLDEST means tryEmit never fails or suspends, and a slow collector sees only the newest
     * pending press; for example, two quick taps before collection resumes deliver just the
     * second.
     */
    private val mutableActions: MutableSharedFlow<BottomSheetAction> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Created in bindView and null until bind runs, so setBottomSheetState and the state handlers
     * silently do nothing before then.
     */
    private var bottomSheetManager: BottomSheetController? = null
    /**
     * Latest state passed to handleUiState, starting as Hidden; the sheet-state callback reads it
     * later to refresh buttons.
     */
    private var uiState: FentelinState = FentelinState.Hidden

    override val actions: MutableSharedFlow<BottomSheetAction>
        get() = mutableActions

    private fun emitAction(action: BottomSheetAction) {
        // tryEmit is used because click callbacks cannot suspend; its result can be ignored
        // because the buffer policy makes it succeed.
        mutableActions.tryEmit(action)
    }

    private fun onDirectionsClicked() = emitAction(BottomSheetAction.DirectionsAction)

    private fun onEditLocationClicked() = emitAction(BottomSheetAction.EditLocationAction)

    private fun onGetDirectionsClicked() = emitAction(BottomSheetAction.GetDirectionsAction)

    private fun onViewMapClicked() = emitAction(BottomSheetAction.ViewMapAction)

    private fun onViewStepsClicked() = emitAction(BottomSheetAction.ViewStepsAction)

    private fun onCustomActionButtonClicked() = emitAction(BottomSheetAction.CustomAction)

    private fun onCustomMoreActionButtonClicked() = emitAction(BottomSheetAction.CustomMoreAction)

    private fun bindView(binding: ContentBinding) {
        bottomSheetViewBinder.bind(
            newBinding = binding,
            onEditLocationClick = ::onEditLocationClicked,
            onGetDirectionsClick = ::onGetDirectionsClicked,
            onViewStepsClick = ::onViewStepsClicked,
            onViewMapClick = ::onViewMapClicked,
            onDirectionsClick = ::onDirectionsClicked,
            onCustomActionButtonClicked = ::onCustomActionButtonClicked,
            onCustomMoreActionButtonClicked = ::onCustomMoreActionButtonClicked
        )
        // The controller is created after the buttons are bound, and it must exist before
        // setUpBottomSheetStateCallback reads it.
        bottomSheetManager = bottomSheetManagerProvider.createController(binding.root)
    }

    private fun setUpBottomSheetStateCallback(scope: LifecycleCoroutineScope) {
        // Collection runs in the given lifecycle scope and stops when that scope is cancelled;
        // with no controller the safe-call chain short-circuits and nothing is launched.
        bottomSheetManager?.getState()?.onEach { state -> handleBottomSheetState(state) }?.launchIn(scope)
    }

    private fun handleBottomSheetState(bottomSheetState: BottomSheetState) {
        // Only the Expanded and Collapsed states trigger a redraw; the transitional and other
        // states are ignored.
        when (bottomSheetState) {
            BottomSheetState.Expanded -> renderOverview()
            BottomSheetState.Collapsed -> renderCurrentState()
            BottomSheetState.Dragging,
            BottomSheetState.HalfExpanded,
            BottomSheetState.Hidden,
            BottomSheetState.Settling -> Unit
        }
    }

    private fun renderCurrentState() {
        bottomSheetViewBinder.updateViewStepsButton(uiState)
    }

    private fun renderOverview() {
        bottomSheetViewBinder.updateViewMapButton(uiState)
    }

    private suspend fun handleDestinationOverviewUiState(
        state: FentelinState.DestinationOverview,
        bottomSheetState: BottomSheetState
    ) {
        // The controller is touched only when binding succeeds, using the peek height it returns;
        // on failure the sheet keeps its previous configuration.
        bottomSheetViewBinder.bindDestinationOverview(state).onSuccess { peekHeight ->
            bottomSheetManager?.setHideable(false)
            // Unlike the navigation and route overview handlers, this one unlocks the sheet.
            bottomSheetManager?.unlock()
            bottomSheetManager?.setPeekHeight(peekHeight)
            bottomSheetManager?.setState(bottomSheetState)
        }
    }

    private fun handleIdleUiState(state: FentelinState.Hidden, bottomSheetState: BottomSheetState) {
    }

    private suspend fun handleNavigationUiState(
        state: FentelinState.Navigation,
        bottomSheetState: BottomSheetState
    ) {
        bottomSheetViewBinder.bindNavigation(state).onSuccess { peekHeight ->
            bottomSheetManager?.setHideable(false)
            // Locks the sheet, as the route overview handler does, whereas destination overview
            // unlocks it.
            bottomSheetManager?.lock()
            bottomSheetManager?.setPeekHeight(peekHeight)
            bottomSheetManager?.setState(bottomSheetState)
        }
    }

    private suspend fun handleRouteOverviewUiState(
        state: FentelinState.RouteOverview,
        bottomSheetState: BottomSheetState
    ) {
        bottomSheetViewBinder.bindRouteOverview(state).onSuccess { peekHeight ->
            bottomSheetManager?.setHideable(false)
            bottomSheetManager?.lock()
            bottomSheetManager?.setPeekHeight(peekHeight)
            bottomSheetManager?.setState(bottomSheetState)
        }
    }

    override suspend fun handleUiState(
        state: FentelinState,
        bottomSheetState: BottomSheetState
    ) {
        // Stored before dispatch, so a later Expanded or Collapsed event renders buttons for this
        // state even if binding fails.
        this.uiState = state
        when (state) {
            is FentelinState.DestinationOverview -> handleDestinationOverviewUiState(
                state,
                bottomSheetState
            )

            is FentelinState.Hidden -> handleIdleUiState(state, bottomSheetState)

            is FentelinState.Navigation -> handleNavigationUiState(state, bottomSheetState)

            is FentelinState.RouteOverview -> handleRouteOverviewUiState(state, bottomSheetState)
        }
    }

    override fun setBottomSheetState(state: BottomSheetState) {
        // Passed straight to the controller, and ignored before bind.
        bottomSheetManager?.setState(state)
    }

    override fun bind(coroutineScope: LifecycleCoroutineScope, binding: ContentBinding) {
        // Order matters: bindView creates the controller that the callback setup subscribes to.
        bindView(binding)
        setUpBottomSheetStateCallback(coroutineScope)
    }
}
