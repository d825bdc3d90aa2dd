/*
 * Builds the route preference sheet's models from two earlier results: the toolbar from the
 * more-action labels and one UI model per direction mode, flagged when it equals the selected
 * mode.
 */
package uimodel

import app.direction.DirectionMode
import app.mapmenu.MoreActionLabels
import app.route.preference.RoutePreferenceUiModel
import app.route.preference.RoutePreferenceUiModel.Companion.fromDomain
import app.route.preference2.RoutePreferenceToolbarModel

/** The route preference sheet: its toolbar and the route's modes, the current one selected. */
class GetRoutePreferenceUiModelsUseCase(private val moreActionLabels: MoreActionLabels) {
    operator fun invoke(
        routeType: Result<out DirectionMode?>,
        directionModes: Result<out List<DirectionMode>>,
    ): Result<Pair<RoutePreferenceToolbarModel, List<RoutePreferenceUiModel>>> = runCatching {
        // A failure in either input is rethrown here, and runCatching turns it into a failed
        // result; a null mode selects none.
        val selected = routeType.getOrThrow()
        moreActionLabels.routePreferencesItem to directionModes.getOrThrow().map { it.fromDomain(it == selected) }
    }
}
