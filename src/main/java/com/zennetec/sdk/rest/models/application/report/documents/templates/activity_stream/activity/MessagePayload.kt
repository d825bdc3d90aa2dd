package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.google.gson.annotations.SerializedName as c_2

/**
 * The content of a collaboration chat post.
 */
class MessagePayload {
    @c_2("Message")
    var message: String? = null

    @c_2("Attachments")
    var attachments: List<AttachmentActivityModel>? = null
}
