package indoormap.fentelin

import app.map2.MapController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.utils.ActionManager
import location.FentelinActionType
import location.StartLocation
import permission.PermissionState
import popups.PopupManager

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
        /** The map view is ready: its SDK controller, with the screen's action manager and popups. */
        sealed class Initialize : Action() {
            abstract fun getTemplate(): IndoorMapTemplateModel.FentelinTemplateModel

            data class Start(
                private val template: IndoorMapTemplateModel.FentelinTemplateModel,
                private val requestType: MapController,
                val actionManager: ActionManager?,
                val initConfig: PopupManager?
            ) : Initialize() {
                override fun getTemplate() = template

                fun getRequestType() = requestType
            }
        }

        sealed class LocationSelected : Action() {
            data class Results(
                val actionType: FentelinActionType,
                val permissionResults: Map<String, PermissionState>
            ) : LocationSelected()

            data class Single(private val actionType: FentelinActionType) : LocationSelected() {
                fun getActionType() = actionType
            }
        }

        sealed class Interaction : Action() {
            sealed class Location(private val actionType: FentelinActionType) : Interaction() {
                fun getActionType() = actionType

                class Start(actionType: FentelinActionType) : Location(actionType)

                class Navigate(actionType: FentelinActionType) : Location(actionType)
            }
        }

        sealed class Location : Action() {
            sealed class Permission(val actionType: FentelinActionType) : Location() {
                class Granted(actionType: FentelinActionType) : Permission(actionType)

                class Denied(actionType: FentelinActionType) : Permission(actionType)
            }
        }
    }

    sealed class SideEffect {
        object ShowLocationRequest : SideEffect()

        data class PermissionRequest(val actionType: FentelinActionType, val requestPermissions: List<String>) : SideEffect()

        data class PermissionRationale(val actionType: FentelinActionType) : SideEffect()

        data class OpenStartLocationSelection(val startLocationTemplate: IndoorMapTemplateSettings) : SideEffect()

        object ShowStartLocationError : SideEffect()

        object ShowPermissionDenied : SideEffect()

        data class ResultAvailable(val actionType: FentelinActionType) : SideEffect()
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
