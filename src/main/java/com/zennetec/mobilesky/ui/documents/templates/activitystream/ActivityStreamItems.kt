package com.zennetec.mobilesky.ui.documents.templates.activitystream

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamGroup

/**
 * The activity stream's groups as the adapter shows them (offline state already propagated).
 */
class ActivityStreamItems(private val groups: List<ActivityStreamGroup>) {
    fun groups(): List<ActivityStreamGroup> = groups
}
