package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * One entry of a group: the activity, and whether it was changed while offline.
 */
class ActivityStreamItem {
    @c_2("Activity")
    lateinit var activityModel: ActivityModel

    @c_2("IsModifiedOffline")
    var isModifiedOffline: Boolean = false
}
