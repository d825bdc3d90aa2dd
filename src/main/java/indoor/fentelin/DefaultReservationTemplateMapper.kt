/*
 * Turns a custom map template into a reservation model, reading the view type, custom map id,
 * coordinate id and building id from the first item of the first group. map checks the fields in a
 * fixed order and returns the first missing one as a TemplateError, so only the earliest gap is
 * reported.
 */
package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.custom_map.MapProvider

internal class DefaultReservationTemplateMapper: ReservationTemplateMapper {
    override fun map(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.ReservationTemplateModel> {
        // This is required before any lookup, even when the item's provider key alone would match
        // a provider.
        val defaultProviderId = customMapTemplateModel.defaultProviderId
            ?: return Result.failure(TemplateError.MissingDefaultProviderId)

        // Because the default provider id was checked above, the fallback inside findMapProvider
        // always has a non-null id to compare.
        val mapProvider = findMapProvider(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingMapProvider)

        val viewTypeId = findViewTypeId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingViewTypeId)

        val customMapId = findCustomMapId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingCustomMapId)

        val coordinateId = findCoordinateId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingCoordinateId)

        val buildingId = findBuildingId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingBuildingId)

        val model = IndoorMapTemplateModel.ReservationTemplateModel(
            defaultProviderId = defaultProviderId,
            mapProviderType = MapProviderType.fromMapProvider(mapProvider),
            viewTypeId = viewTypeId,
            customMapId = customMapId,
            coordinateId = coordinateId,
            buildingId = buildingId
        )

        return Result.success(model)
    }

    // Prefers the provider keyed by the first item, falling back to the default provider.
    private fun findMapProvider(customMapTemplateModel: CustomMapTemplateModel): MapProvider? {
        val providerList = customMapTemplateModel.providers
        // With no first item, the key test compares against null and can match a provider whose
        // key is null.
        val firstItem = customMapTemplateModel.groups.getOrNull(0)?.items?.getOrNull(0)

        return (providerList?.firstOrNull {
            it.key == firstItem?.providerKey
        }
            ?: providerList?.firstOrNull {
                it.id == customMapTemplateModel.defaultProviderId
            })?.mapProvider
    }

    private fun findViewTypeId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()?.items?.firstOrNull()?.customMapDetails?.viewTypeId
    }

    private fun findCustomMapId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()?.items?.firstOrNull()?.customMapId
    }

    private fun findCoordinateId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()?.items?.firstOrNull()?.coordinateId
    }

    private fun findBuildingId(customMapTemplateModel: CustomMapTemplateModel): String? {
        // filterNotNull skips null items, but findViewTypeId has already failed when the first
        // item is null. By this point the building id therefore comes from the same first item as
        // the other fields.
        return customMapTemplateModel.groups.firstOrNull()?.items?.filterNotNull()?.firstOrNull()?.customMapDetails?.buildingId
    }
}
