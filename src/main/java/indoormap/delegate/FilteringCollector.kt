/*
 * Accepts values of any type from an upstream flow and checks each one at runtime. Matching values
 * go to downstream through an unchecked cast, and all others are dropped silently.
 */
package indoormap.delegate

import app.mapstate.RouteUpdate
import kotlinx.coroutines.flow.FlowCollector

// Пропускает дальше только обновления DirectionState.
class FilteringCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is RouteUpdate.DirectionState) {
            @Suppress("UNCHECKED_CAST")
            (downstream as FlowCollector<RouteUpdate.DirectionState>)
                .emit(value)
        }
    }
}
