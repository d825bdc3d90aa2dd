package app.chart2

import com.zennetec.sdk.rest.models.visualization.Visualization

/**
 * Ready always holds non-null NowChartData. Each unresolved outcome is its own object, so callers
 * can match on it exhaustively.
 */
sealed class ViewState {

    /**
     * Visualization is preparing to display
     * */
    object LoadingState : ViewState()

    /**
     * We have a chart to display
     * */
    data class Ready(
        val visualization: Visualization,
        val nowChartData: NowChartData
    ) : ViewState()

    /**
     * All unresolved visualization states
     * */
    sealed class UnresolvedState : ViewState() {
        /**
         * All unresolved cases are stateless singletons, compared by identity.
         */
        object EmptyState : UnresolvedState()
        object ErrorState : UnresolvedState()
        object NoDataState : UnresolvedState()
        object TimeoutState : UnresolvedState()
        object OfflineState : UnresolvedState()
        object RefreshingState : UnresolvedState()
    }
}
