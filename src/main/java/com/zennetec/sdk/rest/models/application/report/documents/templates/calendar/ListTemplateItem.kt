package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An item of a list, map or calendar template: what a tap on it does and, for master-detail
 * screens, the document embedded in it.
 */
open class ListTemplateItem : SGVItem() {

    @c_2("Action")
    var actionModel: ActionModel? = null

    @c_2("EmbeddedDocument")
    var embeddedFullDocumentNetworkModel: FullDocumentNetworkModel? = null
}
