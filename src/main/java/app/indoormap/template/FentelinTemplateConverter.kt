/*
 * Turns a custom map template into a Fentelin template model after registering the template's SGV
 * items through the shared base conversion.
 */
package app.indoormap.template

import app.sgv.cache.SgvItemCache
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import indoor.fentelin.FentelinTemplateFactory

class FentelinTemplateConverter(
    sgvItemRepository: SgvItemCache,
    private val fentelinTemplateModelFactory: FentelinTemplateFactory,
) : TemplateConverter(sgvItemRepository) {
    fun convertFentelin(
        customMapTemplateModel: CustomMapTemplateModel,
    ): Result<IndoorMapTemplateModel.FentelinTemplateModel> {
        // A failed registration fails the whole result and skips the factory. A factory failure is
        // rethrown by getOrThrow and caught by mapCatching.
        return convert(customMapTemplateModel).mapCatching {
            fentelinTemplateModelFactory.map(customMapTemplateModel).getOrThrow()
        }
    }
}
