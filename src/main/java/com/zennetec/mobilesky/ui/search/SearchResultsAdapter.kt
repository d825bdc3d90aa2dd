/*
 * Drives the search results screen as a RecyclerView of mixed sections held in the sections list,
 * where each position is one SearchSection and its SectionType ordinal doubles as the view type.
 * Callers push state through updateGeniusResults, setGeniusResultsLoading, updateGroupedResults
 * and updateNonGroupedResults. Each of these edits sections and then sends the matching
 * fine-grained notify call, so RecyclerView can animate the change. onCreateViewHolder turns the
 * view type back into a SectionType and builds the matching holder with the shared listeners,
 * theme providers and trackers. onBindViewHolder then casts the section at that position to the
 * class the holder needs before calling bind().
 */
package com.zennetec.mobilesky.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.LoadingSectionBinding
import app.injection3.PerformanceTrackerFacade
import resources.R
import app.search.SearchGroupListener
import app.search.SearchResultListener
import app.search.results.BaseViewHolder
import app.search.results.GeniusResultsViewHolder
import app.search.results.GroupedResultsViewHolder
import app.search.results.LoadingViewHolder
import app.search.results.NonGroupedResultsViewHolder
import app.servicenow.ServiceNowManager
import app.settings.props.CompactModeSettings
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import theme.ThemeColors
import sources.SourcesListener

/**
 * themeColors and appseeAnalyticsTracker arrive as javax.inject Providers and are passed on
 * unresolved to the holders; only the loading section calls get() itself, once per created holder.
 */
class SearchResultsAdapter (

    private val itemClickListener: SearchResultListener,
    private val groupedResultsSeeAllClickListener: SearchGroupListener,
    private val serviceNow: ServiceNowManager,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val context: Context?,
    private val themeColors: javax.inject.Provider<ThemeColors>,
    private val mobileCardsPropertyProvider: CompactModeSettings,
    private val appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>,
    private val isDark: Boolean,
    private val sourceListener: SourcesListener,

    ): RecyclerView.Adapter<BaseViewHolder>() {

    companion object

    /**
     * Holds the ordered section rows, where the list index equals the adapter position. The list
     * is public and mutable, so any code that changes it directly must also send the matching
     * notify call.
     */
    var sections: ArrayList<SearchSection> = ArrayList<SearchSection>()

    /**
     * The list must change before notifyItemInserted, so that RecyclerView sees the new count when
     * it processes the insertion.
     */
    private fun insertItem(item: PlaceholderItem, position: Int) {
        sections.add(position, item)
        notifyItemInserted(position)
    }

    // The loading section goes right after the genius results, or first when there are none.
    private fun findGeniusResultsInsertIndex(): Int {
        val indexOfGenius = sections.indexOfFirst { it.type == SearchSection.SectionType.GENIUS_RESULTS_SECTION }
        // For example, with [GENIUS_RESULTS_SECTION, STANDARD_RESULTS_GROUPED_SECTION] the genius
        // index is 0 and the loading row goes to 1; with no genius section, indexOfFirst gives -1
        // and the result is 0.
        val indexOfGeniusLoading = if (indexOfGenius != -1) indexOfGenius + 1 else 0

        return indexOfGeniusLoading
    }

    private fun findGeniusLoadingIndex(): Int {
        // Returns the position of the first loading row, so setGeniusResultsLoading(false) removes
        // only that one row.
        val indexOfGeniusLoading =
            sections.indexOfFirst { it.type == SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION }

        return indexOfGeniusLoading
    }

    private fun findStandardGroupedIndex(): Int {
        // Gives -1 when no grouped section exists, and the update methods turn that into a no-op
        // through getOrNull.
        val indexOfStandardResultsSection = sections.indexOfFirst {
            it.type == SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION
        }

        return indexOfStandardResultsSection
    }

    private fun findStandardNonGroupedIndex(): Int {
        val indexOfStandardResultsSection = sections.indexOfFirst {
            it.type == SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION
        }

        return indexOfStandardResultsSection
    }

    private fun hasGeniusLoadingSection(): Boolean {
        var hasLoadingSection = false
        if ( sections.isNotEmpty()) {
            // Stops at the first loading section it meets; an empty list yields false.
            sections.forEach {
                if (it.type == SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION) {
                    hasLoadingSection = true
                    return hasLoadingSection
                }
            }
        }
        return hasLoadingSection
    }

     private fun removeItem(position: Int) {
        // -1 is what the index finders return when a section is absent, so a missing row leaves
        // the list untouched.
        if (position == -1) return

        sections.removeAt(position)
        notifyItemRemoved(position)

    }

    fun clearItems() {
        sections.clear()
        // The whole list is rebound because every position is gone; no per-item removals are sent.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sections.count()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is decoded again by SectionType.fromIndex in onCreateViewHolder, so both
        // sides rely on the same enum order; for example, STANDARD_RESULTS_GROUPED_SECTION gives
        // 3.
        return sections[position].type.ordinal
    }

    /**
     * Each holder type expects a matching section class: genius holders need
     * GeniusResultItem, and both standard holders need StandardResultsSection. Loading
     * holders only get bind().
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is GeniusResultsViewHolder) {
            // The cast throws ClassCastException if a GENIUS_RESULTS_SECTION row holds some other
            // SearchSection subclass.
            val section = sections[position] as GeniusResultItem
            holder.model = section.geniusResults
        }
        if (holder is GroupedResultsViewHolder) {
            val section = sections[position] as StandardResultsSection
            holder.groupedResults = section.standardSearchResults
        }
        if (holder is NonGroupedResultsViewHolder) {
            val section = sections[position] as StandardResultsSection
            holder.nonGroupedResults = section.standardSearchResults
        }
        // bind() runs for every holder, after any model field has been assigned above.
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An unknown view type throws IllegalArgumentException here, so the when below covers
        // every enum entry without an else branch.
        val sectionType = SearchSection.SectionType.fromIndex(viewType)

        return when (sectionType) {
            SearchSection.SectionType.GENIUS_RESULTS_SECTION -> {
                GeniusResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.genius_results_section, parent, false),
                    themeColors = themeColors,
                    mobileCardsPropertyProvider = mobileCardsPropertyProvider,
                    isDark = isDark,
                    performanceTraceRepository = performanceTraceRepository,
                    serviceNow = serviceNow,
                    clickListener = itemClickListener,
                    appseeAnalyticsTracker = appseeAnalyticsTracker,
                    sourceListener = sourceListener,
                )
            }

            SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION -> {
                // Unlike the other branches, this one inflates with parent.context and uses data
                // binding, so the theme colours are set on the layout before the holder exists.
                val geniusLoadingSectionBinding = DataBindingUtil.inflate<LoadingSectionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.loading_section,
                    parent,
                    false
                ).apply {
                    setThemeColors(this@SearchResultsAdapter.themeColors.get())
                }

                LoadingViewHolder(geniusLoadingSectionBinding.root, themeColors)
            }

            SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION -> {
                GroupedResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.standard_results_section, parent, false),
                    themeColors = themeColors,
                    mobileCardsPropertyProvider = mobileCardsPropertyProvider,
                    isDark = isDark,
                    itemClickListener = itemClickListener,
                    groupedResultsSeeAllClickListener = groupedResultsSeeAllClickListener,
                    appseeAnalyticsTrackerProvider = appseeAnalyticsTracker
                )
            }

            SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION -> {
                NonGroupedResultsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.non_grouped_results_section, parent, false),
                    themeColors = themeColors,
                    mobileCardsPropertyProvider = mobileCardsPropertyProvider,
                    isDark = isDark,
                    clickListener = itemClickListener,
                    performanceTraceRepository = performanceTraceRepository,
                    serviceNow = serviceNow,
                    appseeAnalyticsTrackerProvider = appseeAnalyticsTracker,
                    sourceListener = sourceListener
                )
            }
        }
    }

    /**
     * A null model, or one with no groups or no items, leaves the list unchanged. A genius
     * section already at the top is replaced in place; otherwise, also when the list is empty,
     * the new one is inserted at position 0.
     */
    fun updateGeniusResults(model: GeniusResultsTemplateModel?) {
        if (model == null || model.groups.isNullOrEmpty() || model.items.isNullOrEmpty()) return
        val modelType = SearchSection.SectionType.GENIUS_RESULTS_SECTION
        val item =
            GeniusResultItem(
                type = modelType,
                geniusResults = model
            )
        if (sections.firstOrNull()?.type != modelType) {
            sections.add(0, item)
            notifyItemInserted(0)
        } else {
            if (sections[0].type == modelType) {
                // Replacing instead of inserting keeps the item count steady, so
                // notifyItemChanged(0) rebinds the existing row.
                sections[0] = item
                notifyItemChanged(0)
            }
        }
    }

    fun setGeniusResultsLoading(isLoading: Boolean) {
        val loadingSection = SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION
        val item = PlaceholderItem(
            type = loadingSection
        )

        if (isLoading) {
            // This guard keeps repeated true calls from stacking several loading rows.
            if (!hasGeniusLoadingSection()) {
                insertItem(item, findGeniusResultsInsertIndex())
            }
        } else {
            // Removes only the first loading row and does nothing if there is none.
            removeItem(findGeniusLoadingIndex())
        }
    }

    /**
     * Only replaces an existing grouped section. When none is in the list, getOrNull(-1) yields
     * null, and nothing is added or notified.
     */
    fun updateGroupedResults(globalSearchResults: SearchViewModel.GlobalSearchResults) {
        val indexOfGroupedResults = findStandardGroupedIndex()
        val stdResultType = SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION

        val groupedResultsSection = StandardResultsSection(
            type = stdResultType,
            standardSearchResults = globalSearchResults
        )

        if (sections.getOrNull(indexOfGroupedResults)?.type == stdResultType) {
            sections[indexOfGroupedResults] = groupedResultsSection
            notifyItemChanged(indexOfGroupedResults)
        }

    }

    /**
     * Follows the same replace-only rule as updateGroupedResults; a null argument is stored as the
     * section's results rather than skipped.
     */
    fun updateNonGroupedResults(globalSearchResults: SearchViewModel.GlobalSearchResults?) {
        val indexOfNonGroupedResults = findStandardNonGroupedIndex()
        val stdResultType = SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION

        val nonGroupedResultsSection = StandardResultsSection(
            type = stdResultType,
            standardSearchResults = globalSearchResults
        )


        if (sections.getOrNull(indexOfNonGroupedResults)?.type == stdResultType) {
            sections[indexOfNonGroupedResults] = nonGroupedResultsSection
            notifyItemChanged(indexOfNonGroupedResults)
        }

    }

}
