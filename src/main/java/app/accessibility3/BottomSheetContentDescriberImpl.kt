/*
 * Turns the current bottom sheet state into a route preference accessibility description wrapped
 * in a Result. Route overview and navigation states fill one string template with navigation time
 * text, remaining distance and arrival time. Hidden and destination overview states return a
 * failure instead.
 */
package app.accessibility3

import app.R
import indoormap.fentelin.state.FentelinState

/**
 * Maps a fentelin state to the route preference description; only route overview and navigation
 * states can be described.
 */
internal class BottomSheetContentDescriberImpl : BottomSheetStateListener {

    /**
     * Create an appropriate RoutePreferenceContentDescription based on the current
     * BottomSheetUiState
     */
    override fun onBottomSheetUiStateChanged(
            bottomSheetUiState: FentelinState
    ): Result<RoutePreferenceContentDescription> {
        // Nothing is thrown here: the IllegalStateException is only carried inside the failure, so
        // callers must check the Result.
        return when (bottomSheetUiState) {
            is FentelinState.RouteOverview -> {
                Result.success(RoutePreferenceContentDescription(
                        R.string.route_preference_content_description_template,
                        bottomSheetUiState.navigationTimeText,
                        bottomSheetUiState.remainingDistance,
                        bottomSheetUiState.estimatedTimeOfArrival
                ))
            }
            is FentelinState.Navigation -> {
                // Uses the same template and fields as the route overview branch, so both states
                // are announced the same way.
                Result.success(RoutePreferenceContentDescription(
                        R.string.route_preference_content_description_template,
                        bottomSheetUiState.navigationTimeText,
                        bottomSheetUiState.remainingDistance,
                        bottomSheetUiState.estimatedTimeOfArrival
                ))
            }
            is FentelinState.Hidden,
            is FentelinState.DestinationOverview,
            -> Result.failure(IllegalStateException("Should not be creating route preference content description in destination overview"))
        }
    }
}
