/*
 * Extracts the ParameterTemplateModel from a full document's content, as
 * ParameterTemplateExtractor does. It gives null for a null document, null content or a template
 * of another type.
 */
package app.injection.app

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

internal object ParameterTemplateExtractorAlt : (FullDocumentNetworkModel?) -> ParameterTemplateModel? {
    override fun invoke(fullDocument: FullDocumentNetworkModel?): ParameterTemplateModel? {
        return fullDocument?.content?.let { content ->
            content.template as? ParameterTemplateModel
        }
    }
}
