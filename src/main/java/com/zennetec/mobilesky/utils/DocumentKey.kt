package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Key identifying a document by its documentId, paramValues, parameterData and optional requestContext.
 */
data class DocumentKey(
    val documentId: String,
    val paramValues: List<ParamValue<*>>?,
    val parameterData: ParameterData?,
    val requestContext: String?
)
