package app.fentelin

import app.map2.MapController
import directions.DirectionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import navigation.NavigationUpdate

/** The wayfinding session over the map SDK's controller: its state, the floor shown, the route's updates. */
class FentelinSession(private val mapController: MapController) {
    private val mutableState = MutableStateFlow<FentelinState>(FentelinState.Idle)
    val state: StateFlow<FentelinState> = mutableState

    fun update(state: FentelinState) {
        mutableState.value = state
    }

    fun building() = FentelinState.Building(mapController.getBuilding(), mapController.getLevels())

    fun session(destination: String, route: DirectionResult?) = FentelinState.Session(building(), destination, route)

    suspend fun selectFloor(floorIndex: Int) = mapController.selectFloor(mapController.getLevels()[floorIndex].floor)

    /** The route of a navigation or a route overview under way follows its updates; other states keep theirs. */
    fun updateNavigation(navigationUpdate: NavigationUpdate): Result<Unit> = runCatching {
        mutableState.value = when (val state = mutableState.value) {
            is FentelinState.Active.Ready.Navigating -> state.copy(session = state.session.copy(route = navigationUpdate.route))
            is FentelinState.Active.Ready.Routing -> state.copy(session = state.session.copy(route = navigationUpdate.route))
            else -> state
        }
    }
}
