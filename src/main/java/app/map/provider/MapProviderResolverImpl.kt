/*
 * Resolves a template's map provider type by matching its providers first by key and then by id.
 * If no step yields a type, it returns MapProviderUnresolved.
 */
package app.map.provider

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

class MapProviderResolverImpl() : MapProviderResolver {
    override fun resolveProvider(
        customMapTemplateModel: CustomMapTemplateModel
    ): Result<MapProviderType> {
        // Only the first item of the first group is consulted. An empty or null groups or items
        // list gives a null key.
        val providerKey = customMapTemplateModel.groups.getOrNull(0)?.items?.getOrNull(0)?.providerKey
        // Prefer the provider of the first template item, else fall back to the default provider
        val provider = customMapTemplateModel.providers?.firstOrNull {
            it.key == providerKey
        } ?: customMapTemplateModel.providers?.firstOrNull {
            it.id == customMapTemplateModel.defaultProviderId
        }

        // A null providers list, no matching provider, or a null mapProvider all end in the
        // MapProviderUnresolved failure.
        return provider
            ?.mapProvider
            ?.let { MapProviderType.fromMapProvider(it) }
            ?.let { Result.success(it) }
            ?: Result.failure(MapProviderError.MapProviderUnresolved)
    }
}
