package converters

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoor.fentelin.FentelinTemplateBuilder
import location.StartLocation

/** The start location selection's settings: the wayfinding template where the user is, with the start already chosen. */
class WayfindingToEditStartLocationConverter(private val editStartLocationTemplateModelFactory: FentelinTemplateBuilder) {
    fun convert(
        template: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: IndoorLocation.Building?,
        currentFloor: IndoorLocation.Floor?,
        startLocation: StartLocation?
    ): Result<IndoorMapTemplateModel.IndoorMapTemplateSettings> =
        editStartLocationTemplateModelFactory.build(template, currentBuilding, currentFloor, startLocation)
}
