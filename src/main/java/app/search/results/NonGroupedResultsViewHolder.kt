/*
 * Shows the last group of global search results as a flat vertical list, adding a loader entry at
 * the end while a next page is loading. nonGroupedResults must be set before bind. bind builds a
 * new ResultsAdapter, wires its click, action, source, tracker and properties hooks, then fills
 * it. Clicks are reported with their position among content entries and a final argument of false.
 */
package app.search.results

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection3.PerformanceTrackerFacade
import app.resources2.ViewIds
import app.search.SearchResultListener
import app.servicenow.ServiceNowManager
import app.settings.props.CompactModeSettings
import com.zennetec.mobilesky.ui.search.SearchViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import sgv.viewholder.ResultsAdapter
import sources.SourcesListener
import theme.ThemeColors

internal class NonGroupedResultsViewHolder(
    itemView: View,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val isDark: Boolean,
    val clickListener: SearchResultListener,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val serviceNow: ServiceNowManager,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AnalyticsEventTracker>,
    private val sourceListener: SourcesListener
) : BaseViewHolder(itemView) {

    /**
     * Read only during bind; a new value needs another bind to show.
     */
    var nonGroupedResults: SearchViewModel.GlobalSearchResults? = null

    /**
     * Public but lateinit: reading it before the first bind throws, and each bind replaces it.
     */
    lateinit var nonGroupedAdapter: ResultsAdapter

    private lateinit var nonGroupedRecyclerView: RecyclerView

    private fun setupRecyclerView() {
        nonGroupedRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.nonGroupedRecyclerView)!!
        nonGroupedRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        nonGroupedAdapter.setItemActionCallback(object : ResultsAdapter.ItemActionCallback<SGVItem> {
            override fun isItemClickable(item: SGVItem): Boolean {
                return true
            }

            override fun onItemAction(item: SGVItem, action: ActionModel, longPress: Boolean) {
                // Same positioning as for clicks: only ContentItem entries count, matched by
                // equality, so the first of two equal items wins.
                val index = nonGroupedAdapter.items.filterIsInstance<ResultsAdapter.ContentItem>()
                    .map { it.sgvItem() }
                    .indexOf(item)
                // Skips items the adapter no longer holds as content.
                if (index == -1) return
                clickListener.onSearchItemActionClicked(item, action, index, false)
            }

            override fun showActionsSheet(item: SGVItem, popupActionList: List<ActionButtonModel>) {
            }

            override fun onItemClick(item: SGVItem) {
                val index = nonGroupedAdapter.items.filterIsInstance<ResultsAdapter.ContentItem>()
                    .map { it.sgvItem() }
                    .indexOf(item)
                if (index == -1) return
                clickListener.onSearchItemClicked(item, index, false)
            }
        })
        nonGroupedAdapter.setSourceListener(sourceListener)
        nonGroupedAdapter.setTracker(performanceTraceRepository)
        nonGroupedAdapter.setProperties(serviceNow.propertiesStore)
        nonGroupedRecyclerView.adapter = nonGroupedAdapter
    }

    private fun bindResults(results: SearchViewModel.GlobalSearchResults?) {
        // Only the last group wrapper is shown and earlier ones are ignored; a null result or an
        // empty wrapper list gives null.
        val nonGroupedResult = results?.groupWrapper?.lastOrNull()

        // Gives the adapter empty item and view lists and stops.
        if (nonGroupedResult == null) {
            nonGroupedAdapter.setItems(emptyList(), emptyList())
            nonGroupedAdapter.notifyDataSetChanged()
            return
        }

        // Example: a group of 3 items that is loading its next page yields 4 wrappers, with the
        // loader last.
        val itemsList = mutableListOf<ResultsAdapter.SearchItemWrapper>().apply {
            addAll(nonGroupedResult.globalSearchResultsGroup.items.map {
                ResultsAdapter.SearchItemWrapper.of(it)
            })
            // Show Progress view at the bottom if more items are available
            if (nonGroupedResult.isLoadingNextPage) add(ResultsAdapter.SearchItemWrapper.loader())
        }

        // Item views come from the whole results object, not the group, and may be null here.
        nonGroupedAdapter.setItems(itemsList, results?.itemViews)
        nonGroupedAdapter.notifyDataSetChanged()
    }

    override fun bind() {
        nonGroupedAdapter = ResultsAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            isDark,
            appseeAnalyticsTrackerProvider
        )

        // The adapter must exist first, since setupRecyclerView and bindResults both use the
        // lateinit field.
        setupRecyclerView()
        bindResults(nonGroupedResults)
    }
}
