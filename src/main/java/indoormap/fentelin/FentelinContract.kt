package indoormap.fentelin

import location.FentelinActionType
import location.StartLocation
import permission.PermissionState

/**
 * The wayfinding (fentelin) screen's MVI contract. FentelinState: the wayfinding session, idle or
 * failed, or active in one of its three modes (the destination's overview, the route's overview,
 * turn-by-turn navigation), each of which focuses the map its own way. (s22) State, Action and
 * SideEffect as the use cases speak them (DirectionsPresenter's state and effects).
 */
object FentelinContract {

    sealed class State {
        object Loading : State()

        data class Error(val throwable: Throwable) : State()

        sealed class Ready : State() {
            object Initial : Ready()

            data class StartLocationSelected(val startLocation: StartLocation) : Ready()
        }
    }

    sealed class Action {
        sealed class LocationSelected : Action() {
            data class Results(
                val actionType: FentelinActionType,
                val permissionResults: Map<String, PermissionState>
            ) : LocationSelected()
        }
    }

    sealed class SideEffect {
        object ShowLocationRequest : SideEffect()

        data class PermissionRequest(val actionType: FentelinActionType, val requestPermissions: List<String>) : SideEffect()

        data class PermissionRationale(val actionType: FentelinActionType) : SideEffect()
    }

    sealed class FentelinState {
        object Idle : FentelinState()

        object Error : FentelinState()

        sealed class Active : FentelinState() {
            object DestinationOverview : Active()

            object RouteOverview : Active()

            object Navigation : Active()
        }
    }
}
