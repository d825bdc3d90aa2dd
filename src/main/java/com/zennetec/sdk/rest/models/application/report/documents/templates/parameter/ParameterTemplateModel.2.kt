package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

fun FullDocumentNetworkModel.getParameterData() = (content?.template as? ParameterTemplateModel)?.parameterData

/**
 * Null when the template is not a ParameterTemplateModel or pages is null; null pages or sections
 * add nothing.
 */
fun FullDocumentNetworkModel.getSections() = (content?.template as? ParameterTemplateModel)?.pages?.map { it?.sections?.toList() ?: emptyList() }?.flatten()

/**
 * Does nothing unless the template is a ParameterTemplateModel.
 */
fun FullDocumentNetworkModel.isModified(modified: Boolean) {
    (content?.template as? ParameterTemplateModel)?.let { it.isModified = modified }
}
