package app.accessibility3

import indoormap.fentelin.state.FentelinState as BottomSheetUiState

interface BottomSheetStateListener {

    /**
     * The return type is Any, so callers get no typed result.
     */
    fun onBottomSheetUiStateChanged(bottomSheetUiState: BottomSheetUiState): Any
}
