package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.bodies.PollData
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * A group of search results (one source), one page at a time: nextPageToken asks for the next
 * page; pollData, when set, tells that more results of the group come through polling.
 */
open class SearchGroup<T : ListTemplateItem> : SGVGroup<T>() {

    @c_2("NextPageToken")
    var nextPageToken: String? = null

    @c_2("PollData")
    var pollData: PollData? = null

    @Suppress("UNCHECKED_CAST")
    override fun clone(): SearchGroup<T> = super.clone() as SearchGroup<T>
}
