/*
 * Shows grouped global search results in a nested vertical list through a
 * GlobalSearchResultsAdapter, passing it the see-all listener and the item click listener.
 * groupedResults must be set before bind. Each bind builds a new adapter, attaches it, then gives
 * it the results.
 */
package app.search.results

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.search.SearchGroupListener
import app.search.SearchResultListener
import app.settings.props.CompactModeSettings
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsAdapter
import com.zennetec.mobilesky.ui.search.SearchViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import theme.ThemeColors

internal class GroupedResultsViewHolder(
    itemView: View,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val isDark: Boolean,
    private val itemClickListener: SearchResultListener,
    private val groupedResultsSeeAllClickListener: SearchGroupListener,
    private val appseeAnalyticsTrackerProvider: javax.inject.Provider<AnalyticsEventTracker>
) : BaseViewHolder(itemView) {

    /**
     * Passed as-is to the adapter on bind, null included; changing it later has no effect until
     * bind runs again.
     */
    var groupedResults: SearchViewModel.GlobalSearchResults? = null

    private lateinit var groupedRecyclerView: RecyclerView
    private lateinit var groupedAdapter: GlobalSearchResultsAdapter

    private fun setupRecyclerView() {
        // Throws if the layout lacks this view, through the not-null assertion.
        groupedRecyclerView = itemView.findViewById<RecyclerView>(ViewIds.grouped_RecyclerView)!!
        groupedRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        groupedAdapter.setActionListener(groupedResultsSeeAllClickListener)
        groupedAdapter.setNavigator(itemClickListener)
        groupedRecyclerView.adapter = groupedAdapter
    }

    override fun bind() {
        groupedAdapter = GlobalSearchResultsAdapter(
            themeColors,
            mobileCardsPropertyProvider,
            isDark,
            appseeAnalyticsTrackerProvider
        )
        // Listeners are attached before the results are given, and the lateinit adapter must exist
        // before this call.
        setupRecyclerView()
        groupedAdapter.setSearchResults(groupedResults)
    }
}
