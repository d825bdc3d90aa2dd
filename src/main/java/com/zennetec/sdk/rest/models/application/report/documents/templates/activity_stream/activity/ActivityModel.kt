package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel
import java.util.Date
import com.google.gson.annotations.SerializedName as c_2

/**
 * One entry of an activity stream (note, work note, attachment, field changes...).
 */
open class ActivityModel {
    @c_2("Type")
    var type: ActivityType? = null

    @c_2("Title")
    var title: String = ""

    @c_2("Date")
    var date: Date = Date(0)

    @c_2("Participant")
    lateinit var participant: ParticipantModel

    /** The post of a collaboration chat message entry (COLLAB_CHAT_MESSAGE_POST). */
    @c_2("CollabChatMessagePost")
    lateinit var collabChatMessagePost: CollabChatMessagePost

    /** Set from the stream item that holds this entry: it was changed while offline. */
    @Transient
    var isModifiedOffline: Boolean = false
}
