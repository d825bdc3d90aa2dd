/*
 * Contract for picking a custom map template's provider type, reporting failure through Result
 * rather than by throwing.
 */
package app.map.provider

import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

interface MapProviderResolver {

    fun resolveProvider(
        customMapTemplateModel: CustomMapTemplateModel
    ): Result<MapProviderType>
}
