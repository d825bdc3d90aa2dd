package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity

import com.google.gson.annotations.SerializedName as c_2

/**
 * A note, work note or additional comment.
 */
class NoteActivityModel : ActivityModel() {
    @c_2("Text")
    var text: String = ""

    val isWorkNote: Boolean
        get() = type == ActivityType.WORK_NOTE
}
