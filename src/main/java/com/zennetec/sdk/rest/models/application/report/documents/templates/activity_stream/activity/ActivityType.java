/*
 * Names each kind of activity stream entry by its JSON value and ties it to the ActivityModel
 * subclass that getClassOf reports.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of an activity stream entry, and the model class its JSON is read into.
 */
public enum ActivityType {
    /**
     * NOTE, WORK_NOTE and ADDITIONAL_COMMENT share NoteActivityModel, so only the constant tells
     * these entries apart.
     */
    @SerializedName("Note")
    NOTE(NoteActivityModel.class),
    @SerializedName("WorkNote")
    WORK_NOTE(NoteActivityModel.class),
    @SerializedName("AdditionalComment")
    ADDITIONAL_COMMENT(NoteActivityModel.class),
    @SerializedName("Attachment")
    ATTACHMENT(AttachmentActivityModel.class),
    @SerializedName("FieldChanges")
    FIELD_CHANGES(FieldChangesActivityModel.class),
    @SerializedName("CollabChatDiscussion")
    COLLAB_CHAT_DISCUSSION(CollabChatDiscussionModel.class),
    @SerializedName("CollabChatMessagePost")
    COLLAB_CHAT_MESSAGE_POST(CollaborationChatMessagePostModel.class);

    /**
     * Fixed per constant by the constructor and never changed afterwards.
     */
    private final Class<? extends ActivityModel> classOf;

    ActivityType(Class<? extends ActivityModel> classOf) {
        this.classOf = classOf;
    }

    public Class<? extends ActivityModel> getClassOf() {
        return classOf;
    }
}
