/*
 * Shows a model's search items in a nested vertical list and turns taps and item actions on them
 * into calls on the search result listener. The model must be assigned before bind. bind builds a
 * fresh ResultsAdapter and wires its callbacks, tracker and properties in setupRecyclerView. It
 * then hands the adapter the model's items and item views. Click positions are counted among
 * content entries only and are reported with a final argument of true.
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
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import sgv.viewholder.ResultsAdapter
import sources.SourcesListener
import theme.ThemeColors

/**
 * GeniusResultsViewHolder - Template View-Holder for GeniusResults.
 */
internal class GeniusResultsViewHolder(
    itemView: View,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val isDark: Boolean,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val serviceNow: ServiceNowManager,
    val clickListener: SearchResultListener,
    private val appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>,
    private val sourceListener: SourcesListener
) : BaseViewHolder(itemView) {

    /**
     * Found on each bind; reading it before the first bind throws, as it is lateinit.
     */
    private lateinit var geniusResultsRecyclerView: RecyclerView

    /**
     * Read only by bind, so a new value shows only after bind runs again.
     */
    var model: GeniusResultsTemplateModel? = null
        set(value) {
            field = value
        }

    /**
     * Replaced by a new instance on every bind; setupRecyclerView reads it, so it must be assigned
     * first.
     */
    private lateinit var geniusResultsAdapter: ResultsAdapter

    private fun setupRecyclerView() {
        geniusResultsRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.geniusResultsRecyclerView)!!
        geniusResultsRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        geniusResultsAdapter.setItemActionCallback(object : ResultsAdapter.ItemActionCallback<SGVItem> {
            override fun isItemClickable(item: SGVItem): Boolean {
                return true
            }

            override fun onItemAction(item: SGVItem, action: ActionModel, longPress: Boolean) {
                // Position is counted among ContentItem entries only, matched by equality. With
                // one other entry ahead of content A and B, B gives 1 rather than 2, and of two
                // equal items the first one's position is used.
                val index = geniusResultsAdapter.items.filterIsInstance<ResultsAdapter.ContentItem>()
                    .map { it.sgvItem() }
                    .indexOf(item)
                // An item no longer among the adapter's content is dropped instead of being
                // reported with -1.
                if (index == -1) return
                clickListener.onSearchItemActionClicked(item, action, index, true)
            }

            override fun showActionsSheet(item: SGVItem, popupActionList: List<ActionButtonModel>) {
                // No-op
            }

            override fun onItemClick(item: SGVItem) {
                val index = geniusResultsAdapter.items.filterIsInstance<ResultsAdapter.ContentItem>()
                    .map { it.sgvItem() }
                    .indexOf(item)
                if (index == -1) return
                clickListener.onSearchItemClicked(item, index, true)
            }
        })
        geniusResultsAdapter.setTracker(performanceTraceRepository)
        geniusResultsAdapter.setProperties(serviceNow.propertiesStore)
        geniusResultsAdapter.setOptionEnabled(false)
        geniusResultsRecyclerView.adapter = geniusResultsAdapter
    }

    private fun bindModel(model: GeniusResultsTemplateModel?) {
        // A null model, item list or view list stops binding here.
        val items = model?.items ?: return
        val itemsView = model?.itemViews ?: return
        // If either list is empty, setItems is not called on this fresh adapter.
        if (items.isNotEmpty() && itemsView.isNotEmpty()) {
            val wrappedItems = items.map { ResultsAdapter.SearchItemWrapper.of(it) }
            geniusResultsAdapter.setItems(wrappedItems, itemsView)
            geniusResultsAdapter.notifyDataSetChanged()
        }
    }

    override fun bind() {
        geniusResultsAdapter = ResultsAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            isDark,
            appseeAnalyticsTracker
        )
        geniusResultsAdapter.setSourceListener(sourceListener)
        // Must follow the adapter's creation, and bindModel must follow both, because both read
        // the lateinit adapter.
        setupRecyclerView()
        bindModel(model)
    }
}
