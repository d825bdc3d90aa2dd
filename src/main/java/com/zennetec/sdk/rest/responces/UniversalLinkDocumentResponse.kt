package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): the document a universal link opens, with the request context it was
 * fetched under.
 */
class UniversalLinkDocumentResponse {
    @c_2("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null

    @c_2("Context")
    var context: JsonElement? = null
}
