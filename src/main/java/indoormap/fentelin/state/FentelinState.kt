/*
 * Models the fentelin screen as a closed set of immutable states, so consumers can match them
 * exhaustively with when. RouteOverview and Navigation declare the same property names and types
 * in a different order, while DestinationOverview holds only the destination name.
 */
package indoormap.fentelin.state

import android.graphics.Bitmap
import app.quadatec.DirectionUiModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

/**
 * UI states for fentelin; each visible state keeps the template model it was built from.
 */
sealed class FentelinState {
    /**
     * Singleton with no data, and the only state without a template model.
     */
    object Hidden : FentelinState()

    data class DestinationOverview(
        val destinationName: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel
    ): FentelinState()

    data class RouteOverview(
        val routePreferenceImage: Bitmap,
        val navigationTimeText: String,
        val destinationName: String,
        val remainingDistance: String,
        val estimatedTimeOfArrival: String,
        val fromName: LocationName,
        val fromStartingFloor: String?,
        val fromBuilding: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
        val directions: List<DirectionUiModel>,
    ): FentelinState()

    data class Navigation(
        val routePreferenceImage: Bitmap,
        val navigationTimeText: String,
        val destinationName: String,
        val directions: List<DirectionUiModel>,
        val remainingDistance: String,
        val estimatedTimeOfArrival: String,
        val fromName: LocationName,
        val fromStartingFloor: String?,
        val fromBuilding: String,
        val indoorMapTemplateModel: IndoorMapTemplateModel.FentelinTemplateModel,
    ): FentelinState()
}
