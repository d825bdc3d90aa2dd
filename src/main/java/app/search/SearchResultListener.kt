/*
 * Callbacks for taps on a search item or one of its actions, carrying the position and whether the
 * results view was the source.
 */
package app.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel

interface SearchResultListener {

    fun onSearchItemClicked(item: SGVItem?, pos: Int, fromResultsView: Boolean)

    fun onSearchItemActionClicked(item: SGVItem?, action: ActionModel?, pos: Int, fromResultsView: Boolean)
}
