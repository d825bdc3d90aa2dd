/*
 * Turns a custom map template into a fentelin model by reading its fields from the first item of
 * the first group and choosing a provider entry for the map and the location provider. map calls
 * the private finders in a fixed order and returns the first missing field as its TemplateError,
 * so a template lacking several fields reports only the earliest one. The default provider id, the
 * visible buttons and the action buttons come from the template itself rather than from that item.
 */
package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.custom_map.CustomLocationProviderType
import com.zennetec.sdk.rest.models.custom_map.MapProvider
import configuration.IndoorMapDefaultConfigurationProvider

/**
 * Builds a fentelin model from the first item of the first group, using a configured default
 * only for the pin colour.
 */
internal class DefaultFentelinTemplateFactory(
    private val indoorMapDefaultConfigurationProvider: IndoorMapDefaultConfigurationProvider
) : FentelinTemplateFactory {
    // Prefers the provider keyed by the first item, falling back to the default provider.
    private fun findLocationProvider(customMapTemplateModel: CustomMapTemplateModel): LocationProviderInfo {
        // With no groups or no items, firstItem is null and the key test below compares against
        // null, so a provider whose key is null would be picked.
        val firstItem = customMapTemplateModel.groups.getOrNull(0)?.items?.getOrNull(0)
        val providerList = customMapTemplateModel.providers

        val providerModel = providerList?.firstOrNull {
            it.key == firstItem?.providerKey
        } ?: customMapTemplateModel.providers?.firstOrNull {
            it.id == customMapTemplateModel.defaultProviderId
        }

        // Matching INDOOR_ATLAS implies providerModel was found, which lets the branch read its
        // key and secret. Any other name, or no provider at all, gives None, so this lookup never
        // fails.
        return when (providerModel?.locationProviderName) {
            CustomLocationProviderType.INDOOR_ATLAS -> {
                LocationProviderInfo.IndoorAtlas(
                    providerModel.indoorAtlasApiKey,
                    providerModel.indoorAtlasApiSecret
                )
            }

            else -> {
                LocationProviderInfo.None
            }
        }
    }

    /**
     * The first item's own colour wins. Otherwise the configured default is used, and a failed
     * default becomes null, which map turns into MissingPinColor.
     */
    private fun findPinColor(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()
            ?.items?.firstOrNull()?.pinColor
            ?: indoorMapDefaultConfigurationProvider.defaultPinColor().getOrNull()
    }

    private fun findViewTypeId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()?.items?.firstOrNull()?.customMapDetails?.viewTypeId
    }

    // Prefers the provider keyed by the first item, falling back to the default provider.
    private fun findMapProvider(customMapTemplateModel: CustomMapTemplateModel): MapProvider? {
        val providerList = customMapTemplateModel.providers
        val firstItem = customMapTemplateModel.groups.getOrNull(0)?.items?.getOrNull(0)

        // Example: with providers A(key k1, id p1) and B(key k2, id p2) and default id p1, an item
        // key of k2 picks B, and an item key of k3 falls back to A through the default id.
        return (providerList?.firstOrNull {
            it.key == firstItem?.providerKey
        }
            ?: providerList?.firstOrNull {
                it.id == customMapTemplateModel.defaultProviderId
            })?.mapProvider
    }

    private fun findPinCoordinateId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups?.firstOrNull()?.items?.firstOrNull()?.coordinateId
    }

    private fun findPinText(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups?.firstOrNull()?.items?.firstOrNull()?.pinText
    }

    private fun findCustomMapId(customMapTemplateModel: CustomMapTemplateModel): String? {
        return customMapTemplateModel.groups.firstOrNull()?.items?.firstOrNull()?.customMapId
    }

    override fun map(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel> {
        // This is checked first, so a template without a default provider id fails even when the
        // first item's key alone would find a provider.
        val defaultProviderId = customMapTemplateModel.defaultProviderId
            ?: return Result.failure(TemplateError.MissingDefaultProviderId)

        val mapProvider = findMapProvider(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingMapProvider)

        val viewTypeId = findViewTypeId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingViewTypeId)

        val customMapId = findCustomMapId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingCustomMapId)

        val pinCoordinateId = findPinCoordinateId(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingPinCoordinateId)

        val pinText = findPinText(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingPinText)

        val pinColor = findPinColor(customMapTemplateModel)
            ?: return Result.failure(TemplateError.MissingPinColor)

        val locationProvider = findLocationProvider(customMapTemplateModel)

        // A missing action button list becomes empty, while visibleButtons is passed as it is.
        val model = IndoorMapTemplateModel.FentelinTemplateModel(
            defaultProviderId = defaultProviderId,
            mapProviderType = MapProviderType.fromMapProvider(mapProvider),
            viewTypeId = viewTypeId,
            customMapId = customMapId,
            pinColor = pinColor,
            pinCoordinateId = pinCoordinateId,
            pinText = pinText,
            locationProviderInfo = locationProvider,
            visibleButtons = customMapTemplateModel.visibleButtons,
            actionButtons = customMapTemplateModel.buttons.orEmpty()
        )

        return Result.success(model)
    }
}
