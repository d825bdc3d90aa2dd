package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.google.gson.annotations.SerializedName as c_2

/**
 * A member of a collaboration chat discussion.
 */
class CollaborationChatMemberModel {
    @c_2("Title")
    var title: String? = null

    @c_2("ImageUrl")
    var imageUrl: String? = null
}
