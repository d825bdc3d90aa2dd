package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

/**
 * Utility class for checking [FullDocumentNetworkModel] to determine if
 * its template contains any inputs.
 */
class ParameterDocumentChecker {
    /**
     * Checks the [FullDocumentNetworkModel] to determine if
     * its template is a [ParameterTemplateModel] without inputs. This returns false
     * if [parameterDocument] is null or has no such inputs list.
     *
     * @param parameterDocument The [FullDocumentNetworkModel] that
     * contains the document that needs to be validated.
     */
    fun hasNoInputs(parameterDocument: FullDocumentNetworkModel?): Boolean {
        parameterDocument ?: return false
        // Returns false when content, template or allInputs is null, or when the template is not a
        // ParameterTemplateModel. Returns true only for an empty inputs list.
        return parameterDocument.content?.template.let { (it as? ParameterTemplateModel)?.allInputs }?.isEmpty() ?: false
    }
}
