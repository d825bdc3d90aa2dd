/*
 * Copies a fentelin template's fields into map settings and adds the caller's current building id,
 * floor and start location. It always returns success, so the Result never carries a failure here.
 */
package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import location.StartLocation

internal class DefaultFentelinTemplateBuilder : FentelinTemplateBuilder {
    override fun build(
        model: IndoorMapTemplateModel.FentelinTemplateModel,
        currentBuilding: IndoorLocation.Building?,
        currentFloor: IndoorLocation.Floor?,
        startLocation: StartLocation?
    ): Result<IndoorMapTemplateModel.IndoorMapTemplateSettings> {
        // Only the building's id is kept, and it is null when no building is given. The model's
        // pin fields, default provider id and action buttons are not passed on.
        val settings = IndoorMapTemplateModel.IndoorMapTemplateSettings(
            id = model.id,
            viewTypeId = model.viewTypeId,
            mapProviderType = model.mapProviderType,
            customMapId = model.customMapId,
            visibleButtons = model.visibleButtons,
            currentBuilding = currentBuilding?.id,
            currentFloor = currentFloor,
            startLocation = startLocation,
            locationProviderType = model.locationProviderInfo
        )
        return Result.success(settings)
    }
}
