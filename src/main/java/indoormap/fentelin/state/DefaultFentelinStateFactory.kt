/*
 * Builds the visible fentelin UI states from a template model plus route or navigation data. The
 * two route builders share the same steps: the destination name comes from the template's pinText,
 * travel time is formatted from seconds, a route preference bitmap is decoded from the direction
 * mode's image name, and a missing building falls back to a localized string. Navigation takes its
 * directions, distance, arrival time, floor and building from live navigation data and always uses
 * the current-location name as its origin. Route overview maps raw direction steps and takes its
 * origin from the route overview model. The factory keeps no state between calls.
 */
package indoormap.fentelin.state

import android.content.res.Resources
import resources.R
import app.quadatec.DirectionMapper
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName
import app.imaging.BitmapDecoder
import route.RouteOverviewUiModel
import traveltime.TravelTimeFormatter
import app.direction.DirectionMode
import app.indoormap.DirectionStep
import navigationdata.NavigationDataUiModel

class DefaultFentelinStateFactory(
    private val resources: Resources,
    private val bitmapDecoder: BitmapDecoder,
    private val directionUiModelFactory: DirectionMapper,
    private val travelTimeStringProvider: TravelTimeFormatter
) : FentelinStateFactory {
    override fun createNavigation(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        navigationDataUiModel: NavigationDataUiModel,
        directionMode: DirectionMode,
        travelTimeSeconds: Double
    ): FentelinState.Navigation {
        val destinationName = indoorMapTemplateModel.pinText
        // Directions are passed through as already-mapped UI models, unlike createRouteOverview,
        // which maps raw steps itself.
        val directions = navigationDataUiModel.directions
        val remainingDistance = navigationDataUiModel.remainingDistance
        val estimatedTimeOfArrival = navigationDataUiModel.estimatedTimeOfArrival

        val travelTimeText = travelTimeStringProvider.format(travelTimeSeconds)

        // The elvis covers the whole let expression, so a direction mode whose imageName is null
        // throws IllegalArgumentException and no Navigation state is built.
        val routePreferenceImage = directionMode.imageName?.let {
            bitmapDecoder.decode(it)
        } ?: throw IllegalArgumentException("Accessibility Image cannot be null")

        val fromName = LocationName.YourLocationName
        // Stays null when the navigation data has no floor; fromStartingFloor is nullable, so
        // unlike the building no fallback is applied.
        val fromStartingFloor = navigationDataUiModel.floor?.name
        // A missing building yields the localized indoor_map_outside string, so fromBuilding is
        // never null.
        val fromBuilding = navigationDataUiModel.building?.name ?: resources.getString(R.string.indoor_map_outside)

        return FentelinState.Navigation(
            routePreferenceImage = routePreferenceImage,
            navigationTimeText = travelTimeText,
            destinationName = destinationName,
            directions = directions,
            remainingDistance = remainingDistance,
            estimatedTimeOfArrival = estimatedTimeOfArrival,
            fromName = fromName,
            fromStartingFloor = fromStartingFloor,
            fromBuilding = fromBuilding,
            indoorMapTemplateModel = indoorMapTemplateModel
        )
    }

    /**
     * Needs only the template: pinText becomes the destination name and no image is decoded, so
     * this builder does not depend on a direction mode.
     */
    override fun createDestinationOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): FentelinState.DestinationOverview {
        return FentelinState.DestinationOverview(
            destinationName = indoorMapTemplateModel.pinText,
            indoorMapTemplateModel = indoorMapTemplateModel
        )
    }

    override fun createRouteOverview(
        indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        directionSteps: List<DirectionStep>,
        directionMode: DirectionMode,
        estimatedTimeOfArrival: String,
        travelTimeSeconds: Double,
        remainingDistance: String,
        routeOverviewUiModel: RouteOverviewUiModel
    ): FentelinState.RouteOverview {
        val destinationName = indoorMapTemplateModel.pinText
        val fromName = routeOverviewUiModel.fromName
        // Each DirectionStep maps one-to-one to a DirectionUiModel in the same order; an empty
        // step list gives an empty directions list.
        val directions = directionSteps.map {
            directionUiModelFactory.toDirectionUiModel(it)
        }

        // Same rule as in createNavigation: a null imageName throws before the state is built.
        val routePreferenceImage = directionMode.imageName?.let {
            bitmapDecoder.decode(it)
        } ?: throw IllegalArgumentException("Accessibility Image cannot be null")

        val travelTimeText = travelTimeStringProvider.format(travelTimeSeconds)

        val fromStartingFloor = routeOverviewUiModel.fromStartingFloor
        // Same fallback as in createNavigation: a null building from the route model becomes the
        // localized outside text.
        val fromBuilding = routeOverviewUiModel.fromBuilding ?: resources.getString(R.string.indoor_map_outside)


        return FentelinState.RouteOverview(
            routePreferenceImage = routePreferenceImage,
            navigationTimeText = travelTimeText,
            destinationName = destinationName,
            remainingDistance = remainingDistance,
            estimatedTimeOfArrival = estimatedTimeOfArrival,
            fromName = fromName,
            fromStartingFloor = fromStartingFloor,
            fromBuilding = fromBuilding,
            indoorMapTemplateModel = indoorMapTemplateModel,
            directions = directions
        )
    }
}
