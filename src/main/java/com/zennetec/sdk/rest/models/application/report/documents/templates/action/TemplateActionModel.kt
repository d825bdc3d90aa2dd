package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that opens a template sent along with it.
 */
@Parcel
open class TemplateActionModel : BaseActionModel() {
    @c_2("MasterItemId")
    var masterItemId: String? = null

    @c_2("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null

    var redirectedDocumentId: String? = null

    /** The template of the document sent with the action. */
    val templateModel: TemplateModel? get() = fullDocumentNetworkModel?.template
}
