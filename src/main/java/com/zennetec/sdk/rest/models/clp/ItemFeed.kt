package com.zennetec.sdk.rest.models.clp

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The items of one section: the list document that holds them, for the section and the document
 * the section names.
 */
class ItemFeed {
    @c_2("SectionId")
    var sectionId: String = ""

    @c_2("DocumentId")
    var documentId: String? = null

    @c_2("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null
}
