package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as c_2

/**
 * The results of a genius (AI) search.
 */
open class GeniusResultsTemplateModel : BaseTemplateModel() {

    @c_2("Groups")
    var groups: MutableList<SearchGroup<ListTemplateItem>>? = null

    @c_2("ItemViews")
    var itemViews: MutableList<ItemView>? = null

    /** The items of all groups, group after group; null without groups. */
    val items: List<ListTemplateItem>?
        get() = groups?.flatMap { it.items }
}
