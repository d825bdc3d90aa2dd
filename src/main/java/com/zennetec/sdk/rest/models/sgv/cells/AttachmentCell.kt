package com.zennetec.sdk.rest.models.sgv.cells

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.general.Attachment
import com.google.gson.annotations.SerializedName as c_2

/**
 * A cell that lists a record's attachments, with the actions that rename ([edit]) or delete
 * ([remove]) one of them.
 */
open class AttachmentCell : Cell() {

    @c_2("Attachments")
    var attachments: List<Attachment> = emptyList()

    @c_2("Edit")
    var edit: AttachmentAction? = null

    @c_2("Remove")
    var remove: AttachmentAction? = null

    /**
     * An attachment action and the fields it writes the attachment's id and file name to.
     */
    class AttachmentAction {
        @JvmField
        @c_2("Action")
        var action: ActionModel? = null

        @c_2("AttachmentIdFieldId")
        var attachmentIdFieldId: String? = null

        @c_2("FileNameFieldId")
        var fileNameFieldId: String? = null
    }
}
