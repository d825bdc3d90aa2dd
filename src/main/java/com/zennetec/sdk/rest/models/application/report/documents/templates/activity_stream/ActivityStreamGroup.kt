package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.google.gson.annotations.SerializedName as c_2

/**
 * A group of activity stream entries, in display order.
 */
class ActivityStreamGroup {
    @c_2("Items")
    var items: List<ActivityStreamItem> = emptyList()
}
