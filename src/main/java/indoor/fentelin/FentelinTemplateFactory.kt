package indoor.fentelin

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel

/**
 * Turns a custom map template into a fentelin model, or a failure.
 */
interface FentelinTemplateFactory {
    fun map(customMapTemplateModel: CustomMapTemplateModel): Result<IndoorMapTemplateModel.FentelinTemplateModel>
}
