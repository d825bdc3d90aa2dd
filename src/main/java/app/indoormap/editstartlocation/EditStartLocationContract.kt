/*
 * Declares the start-location editor's contract. It is a state machine over ViewState and
 * EditStartLocationState, and it defines the Action inputs it accepts and the SideEffect events it
 * emits. Both getters return nullable values, so callers must handle null.
 */
package app.indoormap.editstartlocation

import app.indoormap.IndoorMapRepository
import app.mvi.StateMachine
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel.IndoorMapTemplateSettings
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.EditStartLocationViewModel.ViewState
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.SelectedStartLocation
import app.map.MapLegendToolbarModel
import app.map.MapLegendUiModel
import geometry.CartesianScreenCoordinate
import map.attribution.AttributionListItem
import map.attribution.MapAttributionToolbarModel
import permission.PermissionCheckResult
import permission.PermissionState
import kotlinx.coroutines.CoroutineScope as m0_2

interface EditStartLocationContract : StateMachine<ViewState, EditStartLocationState> {

    fun getLocation(): IndoorMapRepository?
    fun getTemplate(): IndoorMapTemplateSettings?
    fun initialize(scope: m0_2, indoorMapRepository: IndoorMapRepository, template: IndoorMapTemplateSettings)

    sealed class Action {
        /** A tap on the editor's map at a screen point. */
        data class MapClicked(val coordinate: CartesianScreenCoordinate) : Action()

        // Nesting permission inputs under their own sealed class lets a when over PermissionAction
        // handle them apart from map taps.
        sealed class PermissionAction : Action() {
            /**
             * Holds one PermissionState per string key.
             */
            data class PermissionCheckResultReceived(val results: Map<String, PermissionState>) : PermissionAction()
            object OpenSettings : PermissionAction()
            data class PermissionResultReceived(val result: PermissionCheckResult) : PermissionAction()
        }
    }

    /**
     * Holds one-off events for the view, separate from the ViewState it renders. Timeout,
     * unavailable and settings events carry no data.
     */
    sealed class SideEffect {
        data class LocationSelected(val location: SelectedStartLocation) : SideEffect()
        object LocationTimeout : SideEffect()
        object LocationUnavailable : SideEffect()
        object ShowOpenSettingsPrompt : SideEffect()
        /**
         * Lists the permission strings to request, in list order.
         */
        data class RequestPermissions(val permissions: List<String>) : SideEffect()
        object OpenAppSettings : SideEffect()
        object ShowPermissionUnresolvedError : SideEffect()
        data class ShowMapLegend(val toolbar: MapLegendToolbarModel, val items: List<MapLegendUiModel>) : SideEffect()
        data class ShowMapAttribution(val toolbar: MapAttributionToolbarModel, val rows: List<AttributionListItem>) : SideEffect()
        data class ShowError(val message: String) : SideEffect()
    }
}
