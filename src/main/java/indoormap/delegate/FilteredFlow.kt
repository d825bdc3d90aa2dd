package indoormap.delegate

import app.mapstate.RouteUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow of any element type. On each collection it hands only
 * RouteUpdate.DirectionState values to the collector through FilteringCollector.
 */
class FilteredFlow(private val upstream: Flow<*>) : Flow<RouteUpdate.DirectionState> {

    override suspend fun collect(
        collector: FlowCollector<RouteUpdate.DirectionState>
    ) {
        upstream.collect(FilteringCollector(collector))
    }
}
