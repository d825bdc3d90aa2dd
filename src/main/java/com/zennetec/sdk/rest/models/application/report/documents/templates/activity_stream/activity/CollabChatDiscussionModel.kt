/*
 * Describes a collaboration chat discussion entry, adding its heading, title, chat URL and members
 * to the shared entry fields.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.CollaborationChatMemberModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * A collaboration chat discussion started on the record.
 */
class CollabChatDiscussionModel : ActivityModel() {
    @c_2("Heading")
    var heading: String? = null

    @c_2("DiscussionTitle")
    var discussionTitle: String? = null

    @c_2("CollabChatUrl")
    var collabChatUrl: String? = null

    /**
     * Null rather than empty when the JSON has no "Members" key.
     */
    @c_2("Members")
    var collaborationChatMembersModel: List<CollaborationChatMemberModel>? = null
}
