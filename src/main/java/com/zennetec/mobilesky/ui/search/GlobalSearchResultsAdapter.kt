/*
 * Shows global search results as a vertical list of groups, each row having a header with a title
 * and a see-all button above a nested list of the group's first numVisibleItems items.
 * setSearchResults replaces the data and uses a DiffUtil pass keyed on group id, so only added,
 * removed or changed groups are redrawn. The two listeners are stored on the adapter and handed to
 * each holder when it binds. A see-all tap sends the group to SearchGroupListener.onGroupSelected.
 * A tap on an item sends the item and its position in the group's full item list to
 * SearchResultListener.onSearchItemClicked.
 */
package com.zennetec.mobilesky.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GlobalSearchResultBinding
import com.zennetec.mobilesky.ui.search.SearchViewModel.GlobalSearchResults
import com.zennetec.mobilesky.ui.search.SearchViewModel.GlobalSearchResultsGroupWrapper as GroupWrapper
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsAdapter.Companion.GlobalSearchGroupViewHolder
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import javax.inject.Provider
import app.search.SearchGroupListener
import app.search.SearchResultListener
import app.resources2.DrawableIds
import app.resources2.ResourceIdsPrimary
import app.settings.props.CompactModeSettings
import sgv.viewholder.ResultsAdapter
import sgv.viewholder.ResultsAdapter.ItemActionCallback
import sgv.viewholder.ResultsAdapter.SearchItemWrapper
import theme.ThemeColors

class GlobalSearchResultsAdapter(
  private val themeColors: Provider<ThemeColors>,
  private val mobileCardsPropertyProvider: CompactModeSettings,
  private val isDark: Boolean,
  private val appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
) :
  RecyclerView.Adapter<GlobalSearchGroupViewHolder>() {

  /**
   * A null value and an empty group list both give zero rows; the itemViews of this same object
   * are handed to every group's nested list.
   */
  private var searchResults: GlobalSearchResults? = null
  /**
   * Both listeners are read at bind time, so a row that is already bound keeps the listener it was
   * given until it is bound again.
   */
  private var actionListener: SearchGroupListener? = null
  private var navigator: SearchResultListener? = null

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GlobalSearchGroupViewHolder {
    val binding = DataBindingUtil.inflate<GlobalSearchResultBinding>(
      LayoutInflater.from(parent.context), ResourceIdsPrimary.globalSearchResults, parent, false
    )
    binding.setThemeColors(themeColors.get())
    return GlobalSearchGroupViewHolder(
      binding,
      themeColors,
      mobileCardsPropertyProvider,
      isDark
    )
  }

  override fun onBindViewHolder(holder: GlobalSearchGroupViewHolder, position: Int) {
    // getOrNull leaves the holder unchanged when the position is past the current groups, instead
    // of throwing.
    searchResults?.groupWrapper?.getOrNull(
      position
    )?.let { groupWrapper ->
      holder.bindGroup(
        groupWrapper, searchResults?.itemViews, actionListener,
        navigator, appseeAnalyticsTrackerProvider
      )
    }
  }

  override fun getItemCount(): Int {
    return searchResults?.groupWrapper?.size ?: 0
  }

  fun setNavigator(navigator: SearchResultListener?) {
    this.navigator = navigator
  }

  fun setActionListener(actionListener: SearchGroupListener?) {
    this.actionListener = actionListener
  }

  fun setSearchResults(searchResults: GlobalSearchResults?) {
    // A null result skips diffing and redraws everything, leaving zero rows.
    if (searchResults == null) {
      this.searchResults = null
      notifyDataSetChanged()
      return
    }
    // The diff must be computed while this.searchResults still holds the old data, and the field
    // is replaced before dispatch so the notify calls it makes see the new groups. For example,
    // old ids [A, B] and new ids [B, C] give a removal of A, an insertion of C and a contents
    // check on B.
    val diffResult = DiffUtil.calculateDiff(
      SearchResultsDiffCallback(
        this.searchResults, searchResults
      )
    )
    this.searchResults = searchResults
    diffResult.dispatchUpdatesTo(this)
  }

  /**
   * Groups are matched by id; either result object may be null and then counts as an empty list.
   */
  class SearchResultsDiffCallback(
    private val oldSearchResults: GlobalSearchResults?,
    private val newSearchResults: GlobalSearchResults?
  ) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
      return oldSearchResults?.groupWrapper?.size ?: 0
    }

    override fun getNewListSize(): Int {
      return newSearchResults?.groupWrapper?.size ?: 0
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldSearchResults?.groupWrapper?.getOrNull(oldItemPosition)?.id ==
              newSearchResults?.groupWrapper?.getOrNull(newItemPosition)?.id
    }

    /**
     * A change in any single compared field makes DiffUtil rebind that group; for example,
     * numVisibleItems going from 3 to 6 while the title and items stay the same.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldGroup = oldSearchResults?.groupWrapper?.getOrNull(oldItemPosition)
      val newGroup = newSearchResults?.groupWrapper?.getOrNull(newItemPosition)
      return oldGroup?.globalSearchResultsGroup?.title == newGroup?.globalSearchResultsGroup?.title && oldGroup?.globalSearchResultsGroup?.items == newGroup?.globalSearchResultsGroup?.items && oldGroup?.shouldHideTitle == newGroup?.shouldHideTitle && oldGroup?.numVisibleItems == newGroup?.numVisibleItems && oldGroup?.isLoadingNextPage == newGroup?.isLoadingNextPage
    }
  }

  companion object {
    class GlobalSearchGroupViewHolder(
      private val binding: GlobalSearchResultBinding,
      private val themeColors: Provider<ThemeColors>,
      private val mobileCardsPropertyProvider: CompactModeSettings,
      private val isDark: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

      /**
       * Rebuilds the group's nested list from scratch on each bind by installing a new
       * ResultsAdapter and layout manager, so nothing from a recycled group's list carries over.
       */
      fun bindGroup(
        groupWrapper: GroupWrapper,
        list: List<ItemView>?,
        actionListener: SearchGroupListener?,
        resultListener: SearchResultListener?,
        appseeAnalyticsTrackerProvider: Provider<AnalyticsEventTracker>
      ) {
        binding.setTitle(groupWrapper.globalSearchResultsGroup.title)
        binding.header.root.visibility =
          if (groupWrapper.shouldHideTitle) View.GONE else View.VISIBLE
        // The lambda captures this bind's groupWrapper and listener, so see-all reports the group
        // that was last bound to this row.
        binding.header.seeAllButton.setOnClickListener { view -> onGroupClicked(actionListener, groupWrapper, view) }
        val resultsAdapter = ResultsAdapter(
          themeColors,
          mobileCardsPropertyProvider,
          isDark,
          appseeAnalyticsTrackerProvider,
        )
        binding.resultsList.layoutManager = LinearLayoutManager(itemView.context)
        val divider = DividerItemDecoration(itemView.context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(
          itemView.resources.getDrawable(
            DrawableIds.listDivider,
            null
          )
        )
        val items: List<ListTemplateItem> = groupWrapper.globalSearchResultsGroup.items
        resultsAdapter.setItemActionCallback(ItemClickListener(resultListener, items))
        // A recycled holder already has the divider from an earlier bind; checking the count keeps
        // decorations from stacking up.
        if (binding.resultsList.itemDecorationCount == 0) binding.resultsList.addItemDecoration(divider)
        binding.resultsList.adapter = resultsAdapter
        // numVisibleItems must lie between 0 and the group's item count, or subList throws.
        val searchResultItems = mutableListOf<SearchItemWrapper>()
        // Only the group's first numVisibleItems items are shown
        groupWrapper.globalSearchResultsGroup.items.subList(0, groupWrapper.numVisibleItems).forEach { item ->
          searchResultItems.add(SearchItemWrapper.of(item))
        }
        resultsAdapter.setItems(searchResultItems, list)
      }

      private fun onGroupClicked(
        groupListener: SearchGroupListener?,
        groupWrapper: GroupWrapper,
        view: View
      ) {
        groupListener?.onGroupSelected(groupWrapper.globalSearchResultsGroup)
      }

      /**
       * Reports taps on nested items with the item's index in the whole group list, not only the
       * visible part; indexOf gives -1 when the item is not in that list.
       */
      class ItemClickListener(
        private val resultListener: SearchResultListener?,
        private val items: List<ListTemplateItem>
      ) :
        ItemActionCallback<SGVItem> {
        override fun onItemClick(item: SGVItem?) {
          resultListener?.onSearchItemClicked(item, items.indexOf(item), false)
        }

        /**
         * Action sheets and item actions are ignored here; only plain clicks reach the result
         * listener.
         */
        override fun showActionsSheet(item: SGVItem?, list: List<ActionButtonModel>?) {
          // no - op
        }

        override fun onItemAction(
          item: SGVItem,
          model: ActionModel?,
          selected: Boolean
        ) {
          // no-op
        }

        override fun isItemClickable(item: SGVItem?): Boolean {
          return true
        }
      }
    }
  }
}
