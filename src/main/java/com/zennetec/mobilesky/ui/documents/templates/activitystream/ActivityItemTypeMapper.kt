/*
 * Maps an activity model to a list view type from ItemType. The choice depends on the activity's
 * type, and for attachments and chat posts also on extra fields of the model.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import activitystream.ItemType

class ActivityItemTypeMapper {

    companion object

    private val richMessageType = "rich"

    /**
     * Despite the name, the result is a view type, not a drawable; activity types not listed fall
     * back to ItemNone.
     */
    fun resolveIconRes(activityModel: ActivityModel): Int {
        return when (activityModel.type) {
            ActivityType.NOTE, ActivityType.WORK_NOTE, ActivityType.ADDITIONAL_COMMENT -> ItemType.ItemNote.viewType
            // The cast assumes every ATTACHMENT activity is an AttachmentActivityModel; image is
            // checked before video, so a model flagged as both gets the image view type.
            ActivityType.ATTACHMENT -> with (activityModel as AttachmentActivityModel) {
                if (isImage) ItemType.ItemAttachmentImage.viewType
                else if (isVideo) ItemType.ItemAttachmentVideo.viewType
                else ItemType.ItemAttachmentOther.viewType
            }
            ActivityType.FIELD_CHANGES -> ItemType.ItemFieldChange.viewType
            ActivityType.COLLAB_CHAT_DISCUSSION -> ItemType.ItemCollabChatDiscussion.viewType
            ActivityType.COLLAB_CHAT_MESSAGE_POST -> {
                // Only a message type exactly equal to "rich" selects the rich view; any other
                // value, including "Rich", gets the plain text view.
                if (activityModel.collabChatMessagePost.messageType == richMessageType) {
                    ItemType.ItemCollabChatMessageRich.viewType
                } else ItemType.ItemCollabChatTextMessage.viewType
            }
            else -> ItemType.ItemNone.viewType
        }
    }
}
