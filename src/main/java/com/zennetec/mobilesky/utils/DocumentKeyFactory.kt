/*
 * Builds DocumentKey values, either from all four parts with null for any part left out, or from a
 * document id plus request context alone.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * Factory for creating DocumentKey instances.
 */
class DocumentKeyFactory{
    
    /**
     * Creates a DocumentKey from the given parts.
     */
    fun createKey(
        documentId: String,
        paramValues: List<ParamValue<*>>? = null,
        parameterData: ParameterData? = null,
        requestContext: String? = null
    ): DocumentKey {
        return DocumentKey(documentId, paramValues, parameterData, requestContext)
    }

    fun createKeyWithContext(
        documentId: String,
        requestContext: String?
    ): DocumentKey {
        // Same result as createKey(documentId, requestContext = requestContext), with both
        // parameter parts left null.
        return DocumentKey(documentId, null, null, requestContext)
    }
}
