/*
 * Describes an activity stream screen: its groups of entries, the attachment action, the
 * at-mention and upload endpoints, and where new notes go. Gson reads all of it from JSON.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.general.UrlModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of an activity stream screen.
 */
open class ActivityStreamTemplateModel : BaseTemplateModel() {
    /**
     * Starts as an empty list, so a template with no "Groups" key still has a list to iterate.
     */
    @c_2("Groups")
    var groups: List<ActivityStreamGroup> = emptyList()

    @c_2("Context")
    var context: String? = null

    @c_2("AddAttachmentActionId")
    var addAttachmentActionId: String? = null

    @c_2("AtMentionUrl")
    var atMentionUrl: UrlModel? = null

    @c_2("UploadUrl")
    var uploadUrl: UrlModel? = null

    /**
     * Stays null when the JSON omits "CustomRedirections"; both inner redirections are null by
     * default too.
     */
    @c_2("CustomRedirections")
    var customRedirections: CustomRedirections? = null

    /** Where a new work note and a new additional comment are sent. */
    class CustomRedirections {
        @c_2("WorkNote")
        var workNoteRedirection: Redirection? = null

        @c_2("AdditionalComment")
        var additionalCommentRedirection: Redirection? = null
    }
}
