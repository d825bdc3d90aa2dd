package binder

import app.databinding.ContentBinding
import indoormap.fentelin.state.FentelinState

/**
 * Binds the wayfinding bottom sheet's states onto its content card: bind first (the card and its
 * taps), then each state's view, which gives the sheet's peek height in pixels.
 */
interface BottomSheetViewBinder {
    fun bind(
        newBinding: ContentBinding,
        onEditLocationClick: () -> Unit,
        onGetDirectionsClick: () -> Unit,
        onViewStepsClick: () -> Unit,
        onViewMapClick: () -> Unit,
        onDirectionsClick: () -> Unit,
        onCustomActionButtonClicked: () -> Unit,
        onCustomMoreActionButtonClicked: () -> Unit,
    )

    suspend fun bindDestinationOverview(state: FentelinState.DestinationOverview): Result<Int>

    suspend fun bindNavigation(state: FentelinState.Navigation): Result<Int>

    suspend fun bindRouteOverview(state: FentelinState.RouteOverview): Result<Int>

    fun updateViewStepsButton(uiState: FentelinState)

    fun updateViewMapButton(uiState: FentelinState)
}
