package indoormap.delegate

import indoormap.route.RouteMarker
import indoormap.state.IndoorMapState.RouteBuilderCoroutine
import indoormap.util.unitSuccess

// Снимает маркер с карты, если он есть среди активных, и обновляет состояние делегата.
internal suspend fun RouteBuilderCoroutine.RemoveMarkerCoroutine(
    marker: RouteMarker,
    delegate: IndoorMapControllerDelegate,
): Result<Unit> {
    // A marker missing from activeMarkers makes no SDK call, but the state update below still
    // runs.
    val nativeMarker = activeMarkers[marker]
    nativeMarker?.let { delegate.sdk.removeMarker(it) }
    // Subtracting an absent key leaves the map unchanged, so a repeated removal is harmless.
    delegate.dispatchUpdateState { state ->
        state.copy(activeMarkers = state.activeMarkers - marker)
    }
    return Result.unitSuccess()
}
