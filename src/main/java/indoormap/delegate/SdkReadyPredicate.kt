package indoormap.delegate

import app.mapstate.MapState

// Считает SDK инициализированным в состояниях Ready и Loaded.
internal suspend fun SdkReadyPredicate(state: MapState): Boolean {
    // Every other MapState, including any added later, counts as not ready.
    return state is MapState.Ready || state is MapState.Loaded
}
