package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.google.gson.annotations.SerializedName as c_2

/**
 * A collaboration chat post: who sent it, in which chat, and its text ("rich" posts carry
 * attachments too).
 */
class CollabChatMessagePost {
    @c_2("Sender")
    var sender: String? = null

    @c_2("IsEdited")
    var isEdited: Boolean? = null

    @c_2("CollabChatTitle")
    var collabChatTitle: String? = null

    @c_2("MessageType")
    var messageType: String? = null

    @c_2("MessagePayload")
    var messagePayload: MessagePayload? = null
}
