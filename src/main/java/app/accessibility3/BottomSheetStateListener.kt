package app.accessibility3

import indoormap.fentelin.state.FentelinState as BottomSheetUiState

interface BottomSheetStateListener {

    /**
     * The route's travel time, distance and arrival as a content description; a state with no route
     * comes back as a failed Result.
     */
    fun onBottomSheetUiStateChanged(bottomSheetUiState: BottomSheetUiState): Result<RoutePreferenceContentDescription>
}
