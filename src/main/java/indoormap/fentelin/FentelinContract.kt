/*
 * Declares every value that passes between the wayfinding screen and its presenter. The screen
 * renders a State and sends Actions for map readiness, location and permission results, activity
 * results and taps. It receives SideEffects for one-off work such as requesting permissions,
 * opening lists and dialogs or showing errors. The nested FentelinState is a separate type from
 * indoormap.fentelin.state.FentelinState, which Ready's bottom sheet holds, hence the fully
 * qualified names there.
 */
package indoormap.fentelin

import android.content.Intent
import app.map.MapLegendToolbarModel
import app.map.MapLegendUiModel
import app.map2.MapController
import app.provider.ProviderFailure
import app.route.preference.RoutePreferenceUiModel
import app.route.preference2.RoutePreferenceToolbarModel
import app.indoormap.holders.ItemProviderHolder
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.MoreActionType
import com.zennetec.mobilesky.indoorMap.presentation.moreActions.model.SelectableMoreActionItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.utils.ActionManager
import location.FentelinActionType
import location.StartLocation
import map.attribution.AttributionListItem
import map.attribution.MapAttributionToolbarModel
import permission.PermissionState
import popups.PopupManager
import floorindicator.FloorIndicatorUiState
import locationbutton.LocationButtonUiState
import app.navigation.NavigationVisibility
import permissions.Permission
import wayfindingresult.FentelinResult

/**
 * The wayfinding (fentelin) screen's MVI contract. FentelinState: the wayfinding session, idle or
 * failed, or active in one of its three modes (the destination's overview, the route's overview,
 * turn-by-turn navigation), each of which focuses the map its own way. State, Action and
 * SideEffect as the use cases speak them (DirectionsPresenter's state and effects).
 */
object FentelinContract {

    /**
     * Only the Ready subtypes carry overlay values; Loading and Error carry none, so a renderer
     * must check for Ready before reading them.
     */
    sealed class State {
        object Loading : State()

        data class Error(val throwable: Throwable) : State()

        /**
         * The map is shown, with what the screen renders over it: the bottom and top sheets, the
         * zoom buttons, the floor indicator and the location button.
         */
        sealed class Ready : State() {
            /**
             * These defaults hide every overlay and the zoom buttons, so a subtype that overrides
             * nothing, such as StartLocationSelected, renders the bare map; Initial overrides only
             * the bottom sheet.
             */
            open val bottomSheetUiState: indoormap.fentelin.state.FentelinState = indoormap.fentelin.state.FentelinState.Hidden
            open val topSheetUiState: NavigationVisibility = NavigationVisibility.Hidden
            open val mapButtons: MapButtons = MapButtons(showZoomButtons = false)
            open val floorIndicator: FloorIndicatorUiState = FloorIndicatorUiState.Hidden
            open val locationButton: LocationButtonUiState = LocationButtonUiState.Hidden

            /** The map opened on the destination: its overview in the bottom sheet. */
            data class Initial(
                override val bottomSheetUiState: indoormap.fentelin.state.FentelinState = indoormap.fentelin.state.FentelinState.Hidden
            ) : Ready()

            /**
             * Carries just the chosen start location; all overlays keep Ready's hidden defaults.
             */
            data class StartLocationSelected(val startLocation: StartLocation) : Ready()

            /** The route's overview in the bottom sheet, no top sheet. */
            data class BottomSheetOnly(
                override val bottomSheetUiState: indoormap.fentelin.state.FentelinState.RouteOverview,
                override val mapButtons: MapButtons,
                override val floorIndicator: FloorIndicatorUiState,
                override val locationButton: LocationButtonUiState
            ) : Ready()

            /** Navigation: the bottom sheet and the next step in the top sheet. */
            data class WithTopSheet(
                override val bottomSheetUiState: indoormap.fentelin.state.FentelinState,
                override val topSheetUiState: NavigationVisibility,
                override val mapButtons: MapButtons,
                override val floorIndicator: FloorIndicatorUiState,
                override val locationButton: LocationButtonUiState
            ) : Ready()
        }
    }

    /** The map's own buttons: the zoom buttons are shown or not. */
    data class MapButtons(val showZoomButtons: Boolean)

    sealed class Action {
        /** The map view is ready: its SDK controller, with the screen's action manager and popups. */
        sealed class Initialize : Action() {
            /**
             * Abstract, so every Initialize action, whatever its subtype, gives the presenter the
             * template without a cast.
             */
            abstract fun getTemplate(): IndoorMapTemplateModel.FentelinTemplateModel

            /**
             * The template and the controller are private and read through the getters; the action
             * manager and the popups may be null.
             */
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

        /**
         * Three ways a location request reports back: Results holds one state per requested
         * permission, keyed by any type; Single holds only the action type; Checked holds a
         * finished wayfinding result.
         */
        sealed class LocationSelected : Action() {
            data class Results(
                val actionType: FentelinActionType,
                val permissionResults: Map<out Any, PermissionState>
            ) : LocationSelected()

            data class Single(private val actionType: FentelinActionType) : LocationSelected() {
                fun getActionType() = actionType
            }

            data class Checked(val results: FentelinResult) : LocationSelected()
        }

        /** The screen's taps and dialog answers. */
        sealed class Ui : Action() {
            /**
             * Taps that carry nothing are objects, one instance each, compared by identity; the
             * taps below that carry an item are data classes, compared by their contents.
             */
            object ShowScreen : Ui()

            object Steps : Ui()

            object Exit : Ui()

            object Tour : Ui()

            data class SelectStartLocation(val location: StartLocation) : Ui()

            object LaunchStartLocationSelection : Ui()

            object GetDirections : Ui()

            object Directions : Ui()

            object Back : Ui()

            object Recenter : Ui()

            object MoreActions : Ui()

            data class MoreActionItemClicked(val item: SelectableMoreActionItem) : Ui()

            data class ListItemClicked(val item: RoutePreferenceUiModel) : Ui()

            object Dismiss : Ui()

            data class Item(val item: ItemProviderHolder) : Ui()

            object ShowLocation : Ui()

            object EditStartLocation : Ui()

            object Button : Ui()

            object ShowActions : Ui()

            data class Custom(val model: ActionButtonModel, val label: String?) : Ui()

            object ZoomInClicked : Ui()

            object ZoomOutClicked : Ui()

            object NextFloorClicked : Ui()

            object PreviousFloorClicked : Ui()

            object BannerClicked : Ui()

            object AlertDialogDismissed : Ui()
        }

        /** An activity result for the screen's action manager: request code, result code, data. */
        data class Command(val first: Int, val second: Int, val third: Intent?) : Action()

        /** A parameter's new value or an entered text for the screen's action manager. */
        sealed class ManagerCommand : Action() {
            /**
             * This Permission, nested in ManagerCommand, is a different type from
             * Action.Location.Permission and from the imported permissions.Permission.
             */
            data class Permission(val data: ParamValue<*>?) : ManagerCommand()

            data class Alert(val data: String?) : ManagerCommand()
        }

        /**
         * Interaction extends Ui rather than Action directly, so an exhaustive when over Ui must
         * also cover its subtypes; Start and Navigate are plain classes, so two of them with the
         * same action type are not equal.
         */
        sealed class Interaction : Ui() {
            sealed class Location(private val actionType: FentelinActionType) : Interaction() {
                fun getActionType() = actionType

                class Start(actionType: FentelinActionType) : Location(actionType)

                class Navigate(actionType: FentelinActionType) : Location(actionType)
            }
        }

        /**
         * Another Location, distinct from Interaction.Location; here the action type is a public
         * property, while Interaction.Location exposes it only through getActionType.
         */
        sealed class Location : Ui() {
            sealed class Permission(val actionType: FentelinActionType) : Location() {
                class Granted(actionType: FentelinActionType) : Permission(actionType)

                class Denied(actionType: FentelinActionType) : Permission(actionType)
            }
        }
    }

    sealed class SideEffect {
        object ShowLocationRequest : SideEffect()

        /**
         * Carries the permission names as strings, while CheckPermissions carries Permission
         * objects; both carry the action type.
         */
        data class PermissionRequest(val actionType: FentelinActionType, val requestPermissions: List<String>) : SideEffect()

        data class PermissionRationale(val actionType: FentelinActionType) : SideEffect()

        data class OpenStartLocationSelection(val startLocationTemplate: IndoorMapTemplateSettings) : SideEffect()

        object ShowStartLocationError : SideEffect()

        object ShowPermissionDenied : SideEffect()

        data class ResultAvailable(val actionType: FentelinActionType) : SideEffect()

        /**
         * Each list effect pairs a toolbar model with the items to list under it.
         */
        data class MapAttributionShown(
            val mapAttributionToolbarModel: MapAttributionToolbarModel,
            val mapAttributionAdapterModel: List<AttributionListItem>
        ) : SideEffect()

        data class MapLegendShown(
            val mapLegendToolbarModel: MapLegendToolbarModel,
            val mapLegendAdapterModels: List<MapLegendUiModel>
        ) : SideEffect()

        data class RoutePreferenceShown(
            val routePreferenceToolbarModel: RoutePreferenceToolbarModel,
            val routePreferences: List<RoutePreferenceUiModel>
        ) : SideEffect()

        /**
         * Carries a ProviderFailure, unlike State.Error, which holds a Throwable.
         */
        data class ShowError(val failure: ProviderFailure) : SideEffect()

        data class ButtonClicked(val button: ActionButtonModel) : SideEffect()

        data class Actions(val actionButtons: List<ActionButtonModel>) : SideEffect()

        data class MoreActions(val items: List<MoreActionType>) : SideEffect()

        object ViewSteps : SideEffect()

        object Dismiss : SideEffect()

        object Screen : SideEffect()

        object ShowBanner : SideEffect()

        object HideBanner : SideEffect()

        data class ShowOptionsList(val content: List<RoutePreferenceUiModel>) : SideEffect()

        /**
         * Permission here resolves to the imported permissions.Permission, since the Permission
         * classes nested in Action are not in scope inside SideEffect.
         */
        data class CheckPermissions(val actionType: FentelinActionType, val permissions: List<Permission>) : SideEffect()

        object OpenAppSettings : SideEffect()
    }

    /**
     * Grouping the three modes under Active lets a check for Active match any of them, while Idle
     * and Error stand apart.
     */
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
