package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as c_2

/**
 * One page of global search results: the result groups (one per source) with the item views
 * that draw them, the sources to filter by, the genius results, the spell check and the empty
 * state shown when nothing was found.
 */
open class GlobalSearchResultsTemplateModel : BaseTemplateModel() {

    @c_2("Groups")
    var groups: List<@JvmSuppressWildcards SearchGroup<ListTemplateItem>> = ArrayList()

    @c_2("ItemViews")
    var itemViews: List<ItemView>? = null

    @c_2("Filters")
    var filters: List<GlobalSearchSource>? = null

    @c_2("GeniusResults")
    var geniusResults: GeniusResultsTemplateModel? = null

    @c_2("TypoHandler")
    var typoHandler: TypoHandler? = null

    @c_2("EmptyState")
    var emptyState: EmptyStateModel? = null

    override fun isEmpty(): Boolean = groups.all { it.items.isEmpty() }

    /** Adds the items of each page group to the group of the same id in these results. */
    fun mergeItems(pageGroups: List<SearchGroup<ListTemplateItem>>) {
        pageGroups.forEach { page ->
            groups.firstOrNull { it.id == page.id }?.items?.addAll(page.items)
        }
    }
}
