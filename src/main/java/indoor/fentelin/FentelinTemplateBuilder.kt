package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import location.StartLocation

/**
 * Combines a fentelin template with the user's current building, floor and start location into
 * map settings.
 */
interface FentelinTemplateBuilder {
    fun build(
        model: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: IndoorLocation.Building?,
        currentFloor: IndoorLocation.Floor?,
        startLocation: StartLocation?
    ): Result<IndoorMapTemplateModel.IndoorMapTemplateSettings>
}
