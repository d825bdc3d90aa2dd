/*
 * Writes a list of search groups into the results model it was built with, so it can serve as an
 * RxJava mapping function that turns a stream of groups into that model.
 */
package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import io.reactivex.rxjava3.functions.Function as h

internal class GroupRulesMapper(private val model: GlobalSearchResultsTemplateModel) : h<List<SearchGroup<ListTemplateItem>>, GlobalSearchResultsTemplateModel> {
    fun applyRules(groupsWithRulesApplied: List<SearchGroup<ListTemplateItem>>): GlobalSearchResultsTemplateModel {
        // Changes the shared model in place and returns that same instance, so each call replaces
        // the groups set by the previous call.
        model.groups = groupsWithRulesApplied
        return model
    }

    /**
     * Delegates to applyRules.
     */
    override fun apply(t: List<SearchGroup<ListTemplateItem>>): GlobalSearchResultsTemplateModel {
        return applyRules(t)
    }
}
