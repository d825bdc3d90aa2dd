package com.zennetec.sdk.rest.models.application.report.documents.templates.redirections

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The document a write-back's response leads to, with the request context to cache it under.
 */
class DestinationDocumentModel {
    @c_2("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null

    @c_2("RequestContext")
    var requestContext: String? = null
}
