/*
 * Contract for building each visible fentelin state from a template model; Hidden has no builder.
 * The default implementation throws IllegalArgumentException from both route builders when the
 * direction mode has no image name.
 */
package indoormap.fentelin.state

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import route.RouteOverviewUiModel
import app.direction.DirectionMode
import app.indoormap.DirectionStep
import navigationdata.NavigationDataUiModel

interface FentelinStateFactory {
    /**
     * travelTimeSeconds is formatted into text, and the other route fields come from the
     * navigation data.
     */
    fun createNavigation(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        navigationDataUiModel: NavigationDataUiModel,
        directionMode: DirectionMode,
        travelTimeSeconds: Double
    ): FentelinState.Navigation

    fun createDestinationOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): FentelinState.DestinationOverview

    /**
     * Unlike createNavigation, distance and arrival time arrive as preformatted strings and
     * directions as raw steps.
     */
    fun createRouteOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        directionSteps: List<DirectionStep>,
        directionMode: DirectionMode,
        estimatedTimeOfArrival: String,
        travelTimeSeconds: Double,
        remainingDistance: String,
        routeOverviewUiModel: RouteOverviewUiModel,
    ): FentelinState.RouteOverview
}
