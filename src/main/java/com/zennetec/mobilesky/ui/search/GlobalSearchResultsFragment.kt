/*
 * Hosts global search results: the fragment creates a `SearchViewModel` and a
 * `SearchResultsAdapter`, then turns the view model's LiveData into adapter sections, a
 * typo-correction banner, source filter chips, an empty-state view and accessibility
 * announcements. Data moves one way, from the view model through observers registered in
 * `onViewCreated` and `bindObservers` to the adapter and binding. User actions go back through the
 * listener callbacks and the chip listener to view-model calls such as `onSourceChanged`,
 * `fetchNextPage` and `dispatchEvent`. The public setup fields must be assigned before `onCreate`,
 * and `setSearchTypoListener` must be called before a typo suggestion is tapped.
 */
package com.zennetec.mobilesky.ui.search

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.EventHandlingViewModel
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.SnackbarFactory2
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.rest.models.sgv.Sources
import dagger.android.support.DaggerFragment as i_2
import app.databinding.GlobalSearchResultsBinding
import javax.inject.Provider
import app.emptystate.EmptyStateViewFactory
import app.emptystate.MenuItemsSource
import app.servicenow.ServiceNowManager
import javax.inject.Inject
import app.search.SearchGroupListener
import app.search.SearchResultListener
import app.search.SearchTermListener
import logging.Logger
import navigation.SearchNavigationHandler
import app.injection3.PerformanceTrackerFacade
import app.document2.PhoneOptionsDialogFragment
import popups.PopupsManagerProvider
import resources.R
import app.accessibility4.EndlessScrollListener
import app.settings.props.CompactModeSettings
import sources.SourcesListener
import theme.ThemeColors

/**
 * Implements the adapter, empty-state, phone-dialog and sources callback interfaces, so clicks
 * from every child component come back to this one class.
 */
@SuppressLint("MissingPermission")
class GlobalSearchResultsFragment :
    i_2(),
    SearchGroupListener,
    SearchResultListener,
    EndlessScrollListener.OnLoadMoreListener,
    EmptyStateViewFactory.ActionClickListener,
    PhoneOptionsDialogFragment.PhoneOptionListener,
    SourcesListener {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var themeColors: Provider<ThemeColors>

    @Inject lateinit var performanceTraceRepository: PerformanceTrackerFacade

    @Inject lateinit var appseeAnalyticsTracker: Provider<AnalyticsEventTracker>

    @Inject lateinit var serviceNow: ServiceNowManager

    @Inject lateinit var emptyStateViewFactory: EmptyStateViewFactory

    @Inject lateinit var intentFactory: IntentFactory

    @Inject lateinit var globalSearchResultsNavigationHandler: SearchNavigationHandler

    @Inject lateinit var mobileCardsPropertyProvider: CompactModeSettings

    /**
     * Read only once, in `onCreate`; later changes to this LiveData do not reach the adapter
     * already built.
     */
    @Inject lateinit var isDark: LiveData<Boolean>

    private lateinit var searchResultsAdapter: SearchResultsAdapter
    private lateinit var viewModel: SearchViewModel
    /**
     * Chip colours are recomputed when this LiveData emits, but the colour values themselves come
     * from the `themeColors` provider, not from the emitted value.
     */
    @Inject lateinit var themeColorsLiveData: LiveData<ThemeColors>
    private lateinit var binding: GlobalSearchResultsBinding
    private lateinit var actionManager: ActionManager
    /**
     * Recreated in `setupRecyclerView` for every new view, so it only tracks scrolling of the
     * current RecyclerView.
     */
    private var scrollListener: EndlessScrollListener? = null
    private lateinit var searchTypoListener: SearchTermListener

    /**
     * These setup values are read only by `viewModel.initialize` on a first creation, so callers
     * must set them before `onCreate`. After a restore from saved state they are not passed again.
     */
    var initialQuery: String? = null
    var sessionId: String? = null
    var sources: List<GlobalSearchSource>? = null
    var searchOrigin: String? = null
    var searchFilter: String? = null
    var isFromHome: Boolean = false
    var searchType: String? = null

    /**
     * When null, result clicks skip `trackClick` but still run `viewModel.trackItemClick` and the
     * action handling.
     */
    @JvmField var analyticsTracker: AnalyticsTracker? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null value counts as light mode; the adapter gets a fixed Boolean and not the
        // LiveData.
        val isDarkMode = isDark.value ?: false
        // The adapter is created per fragment, not per view, so it outlives `onDestroyView` and is
        // attached again to each new RecyclerView.
        searchResultsAdapter =
            SearchResultsAdapter(
                this,
                this,
                serviceNow,
                performanceTraceRepository,
                context,
                themeColors,
                mobileCardsPropertyProvider,
                appseeAnalyticsTracker,
                isDarkMode,
                this,
            )
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchViewModel::class.java)
        // Initialization runs only on a fresh start; after recreation the retained view model
        // keeps its own query, sources and filter state.
        if (savedInstanceState == null) {
            viewModel.initialize(
                initialQuery,
                sessionId,
                sources,
                searchOrigin,
                searchFilter,
                isFromHome,
                searchType,
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_global_search_results,
                container,
                false,
            )
        binding.viewModel = viewModel
        binding.themeColors = themeColorsLiveData
        binding.lifecycleOwner = viewLifecycleOwner
        // A new ActionManager is built for each view and given to the view model, replacing any
        // manager from an earlier view.
        actionManager = ActionManager(this, tag)
        viewModel.attachActionManager(actionManager)
        // The popups manager is attached only when the host activity implements
        // `PopupsManagerProvider`; otherwise the view model gets none from here.
        if (activity is PopupsManagerProvider) {
            viewModel.attachPopupsManager((activity as PopupsManagerProvider).getPopupsManager())
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards against `onCreateView` never having run. Removing the adapter stops the
        // fragment-scoped adapter from keeping the destroyed RecyclerView reachable.
        if (this::binding.isInitialized) {
            binding.typoContainer.visibility = View.GONE
            binding.recyclerView.adapter = null
            binding.unbind()
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindObservers()

        // Only ERROR shows a snackbar here; the announcement for ERROR comes from the separate
        // `viewStateLive` observer below.
        viewModel.viewStateSource.observe(viewLifecycleOwner, Observer<SearchViewModel.ViewState> {
            if (it == SearchViewModel.ViewState.ERROR) {
                val errorSnackbar =
                    SnackbarFactory2.errorSnackbar(
                        context?.getString(R.string.keepalive_failure_error_message),
                        themeColors.get(),
                    )
                errorSnackbar.showOnView(binding.root)
            }
        })

        // The container is emptied on every emission, so it holds at most one empty-state view,
        // and a null model just removes the current one.
        viewModel.emptyState.observe(viewLifecycleOwner, Observer<EmptyStateModel?> { model ->
            binding.emptyStateContainer.removeAllViews()
            if (model != null) {
                val emptyStateView =
                    emptyStateViewFactory.createView(model, context, this@GlobalSearchResultsFragment)
                binding.emptyStateContainer.addView(emptyStateView)
            }
        })

        viewModel.viewStateLive.observe(viewLifecycleOwner, Observer<SearchViewModel.ViewState> {
            if (
                it == SearchViewModel.ViewState.NO_RESULTS ||
                it == SearchViewModel.ViewState.ERROR
            ) {
                binding.root.announceForAccessibility(
                    getString(R.string.mobile_sky_search_no_results)
                )
            }
        })

        // Overwrites the `sources` field given at setup, because `buildSourceChips` reads that
        // field and not the observed list.
        viewModel.sources.observe(viewLifecycleOwner, Observer<List<GlobalSearchSource>?> { items ->
            sources = items
            buildSourceChips()
        })

        // This toggle and `buildSourceChips` both set the filter bar's visibility, and whichever
        // runs last decides it. `buildSourceChips` only ever makes it visible.
        viewModel.resultsVisibleLiveData.observe(viewLifecycleOwner, Observer<Boolean> { isVisible ->
            binding.filterBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        })

        // Genius results are updated in the adapter without resetting its sections.
        viewModel.geniusResultsLiveData.observe(
            viewLifecycleOwner,
            Observer<GeniusResultsTemplateModel?> { model ->
                searchResultsAdapter.updateGeniusResults(model)
            },
        )
        // The announcement is made only when polling starts, but the adapter's loading flag
        // follows both true and false.
        viewModel.pollingLiveData.observe(viewLifecycleOwner, Observer<Boolean> { isPollingInProgress ->
            if (isPollingInProgress) {
                binding.root.announceForAccessibility(
                    getString(R.string.mobile_sky_loading_genius_results)
                )
            }
            searchResultsAdapter.setGeniusResultsLoading(isPollingInProgress)
        })

        themeColorsLiveData.observe(
            viewLifecycleOwner,
            Observer<ThemeColors> {
                // Non-Chip children are skipped, so only the source chips are recoloured.
                binding.chipGroup.children
                    .mapNotNull { it as? Chip }
                    .forEach {
                        applyChipTextColor(it)
                        applyChipStrokeColor(it)
                        applyChipBackgroundColor(it)
                    }
            },
        )
    }

    /**
     * The results observer either builds the adapter's sections from scratch (when the adapter has
     * none) or updates the existing sections in place. It then re-arms endless scrolling.
     */
    private fun bindObservers() {
        viewModel.resultsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                val pendingSections = arrayListOf<SearchSection>()

                // A null emission changes nothing, not even the scroll listener's loading state.
                it?.let {
                    // Example: a grouped result whose genius model has groups and items and which
                    // has polling data gives [GeniusResultItem, PlaceholderItem,
                    // StandardResultsSection(GROUPED)]. Without genius data it gives just the
                    // standard section.
                    if (searchResultsAdapter.sections.isEmpty()) {

                        val geniusResults = it.geniusResults
                        geniusResults?.let { model ->
                            if (!model.groups.isNullOrEmpty() && !model.items.isNullOrEmpty()) {
                                pendingSections.add(
                                    GeniusResultItem(
                                        SearchSection.SectionType.GENIUS_RESULTS_SECTION,
                                        geniusResults,
                                    )
                                )
                                if (it.hasGeniusResultPollingData) {
                                    binding.root.announceForAccessibility(
                                        getString(R.string.mobile_sky_loading_genius_results)
                                    )
                                    pendingSections.add(
                                        PlaceholderItem(SearchSection.SectionType.GENIUS_RESULTS_LOADING_SECTION)
                                    )
                                }
                            }
                        }

                        // Exactly one standard section is always added, with a grouped or
                        // non-grouped type depending on `isGrouped`.
                        if (it.isGrouped) {
                            it.let { itWrapper ->
                                pendingSections.add(
                                    StandardResultsSection(
                                        SearchSection.SectionType.STANDARD_RESULTS_GROUPED_SECTION,
                                        itWrapper,
                                    )
                                )
                            }
                        } else {
                            it.let {
                                pendingSections.add(
                                    StandardResultsSection(
                                        SearchSection.SectionType.STANDARD_RESULTS_NON_GROUPED_SECTION,
                                        it,
                                    )
                                )
                            }
                        }

                        if (it.groupWrapper.isNotEmpty()) {
                            binding.root.announceForAccessibility(
                                getString(R.string.aria_mobile_sky_search_results_available)
                            )
                        }
                        searchResultsAdapter.sections = pendingSections
                        // The whole list is rebound, because the section list was replaced
                        // outright.
                        searchResultsAdapter.notifyDataSetChanged()
                    } else {
                        // Unlike the first-build path, this passes the genius model to the adapter
                        // even when its groups or items are empty.
                        it.geniusResults?.let { geniusResults ->
                            searchResultsAdapter.updateGeniusResults(geniusResults)
                        }
                        if (it.isGrouped) {
                            searchResultsAdapter.updateGroupedResults(it)
                        } else {
                            searchResultsAdapter.updateNonGroupedResults(it)
                        }
                    }

                    // Only the first group wrapper is checked. Resetting lets
                    // `EndlessScrollListener` call `onLoadMore` again; with no wrappers, or while
                    // the next page is still loading, it stays blocked.
                    val groupWrapper = it.groupWrapper.firstOrNull()
                    if (groupWrapper != null && !groupWrapper.isLoadingNextPage) {
                        scrollListener?.resetLoading()
                    }
                }
            }
        )

        viewModel.typoHandler.observe(
            viewLifecycleOwner,
            Observer {
                it?.let {
                    val correctedQuery = it.correctedQuery
                    val originalQuery = it.originalQuery
                    // Both strings must be non-empty; otherwise the banner keeps whatever
                    // visibility it already had.
                    if (correctedQuery.isNotEmpty() && originalQuery.isNotEmpty()) {
                        binding.typoContainer.visibility = View.VISIBLE
                        // `htmlEncode` escapes the query before it is wrapped in tags, so only the
                        // emphasis markup is interpreted. For "a&b" the HTML holds "a&amp;b" and
                        // the view shows "a&b".
                        binding.correctedQueryText.text =
                            Html.fromHtml(
                                "<em><b>${TextUtils.htmlEncode(correctedQuery)}</b></em>",
                                Html.FROM_HTML_MODE_LEGACY,
                            )
                        binding.originalQueryText.text =
                            Html.fromHtml(
                                "<em><b>${TextUtils.htmlEncode(originalQuery)}</b></em>",
                                Html.FROM_HTML_MODE_LEGACY,
                            )

                        // The `toString()` of the rendered text drops the markup, so the listener
                        // receives the plain query text. These listeners replace the ones from the
                        // previous emission.
                        binding.correctedQueryText.setOnClickListener {
                            // `searchTypoListener` is lateinit, so a tap before
                            // `setSearchTypoListener` was called throws.
                            searchTypoListener.onSearchTermChanged(
                                binding.correctedQueryText.text.toString()
                            )
                            binding.typoContainer.visibility = View.GONE
                        }

                        binding.originalQueryText.setOnClickListener {
                            searchTypoListener.onSearchTermChanged(
                                binding.originalQueryText.text.toString()
                            )
                            binding.typoContainer.visibility = View.GONE
                        }
                    }
                }
            },
        )
    }

    private fun setupRecyclerView() {
        // Needs an attached context, so it may only run between `onViewCreated` and
        // `onDestroyView`.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = searchResultsAdapter
        scrollListener = EndlessScrollListener(layoutManager, this)
        // The listener calls back into `onLoadMore` on this fragment when the user scrolls near
        // the end.
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    /**
     * Reads the view model's offline flag and reports it through `trackPhoneCall` with the SEARCH
     * screen type. The provider may supply null, in which case nothing is sent. It is called only
     * for the dial option.
     */
    private fun trackSearchSubmitted() {
        val term = viewModel.offlineModeTracker.isOffline()
        appseeAnalyticsTracker
            .get()
            ?.trackPhoneCall(term, AnalyticsEventTracker.ScreenType.SEARCH)
    }

    private fun applyChipBackgroundColor(chip: Chip) {
        // The state lists are matched in order: a checked chip uses the accent colour, and any
        // other state falls to the second entry, the background colour.
        chip.chipBackgroundColor =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    themeColors.get().accentColor,
                    themeColors.get().backgroundColor,
                ),
            )
    }

    private fun applyChipStrokeColor(chip: Chip) {
        // Both states map to the accent colour, so the outline does not change when a chip is
        // checked.
        chip.chipStrokeColor =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked),
                ),
                intArrayOf(
                    themeColors.get().accentColor,
                    themeColors.get().accentColor,
                ),
            )
    }

    private fun applyChipTextColor(chip: Chip) {
        // This is a fixed colour chosen from `isChecked` at call time, not a state list, so it
        // must be reapplied after every check change. The chip listener does that for all chips.
        chip.setTextColor(
            if (chip.isChecked) themeColors.get().backgroundColor
            else themeColors.get().screenHeaderTextColor
        )
    }

    private fun trackSourceTapped(source: GlobalSearchSource) {
        // The source name is always sent; the search type key is added only when `searchType` is
        // non-null.
        val map =
            mutableMapOf<String, String?>(AnalyticsEventTracker.EventKey.VALUE.keyString to source.name)
        searchType?.let{ map[AnalyticsEventTracker.EventKey.SEARCH_TYPE.keyString] = it }
        appseeAnalyticsTracker
            .get()
            ?.queueOrTrackEvent(
                AnalyticsEventTracker.AnalyticsEvent.SEARCH_PILLS_TAPPED.eventString,
                map,
            )
    }

    private fun buildSourceChips() {
        // The filter bar and its chips are built only when there are at least two sources. With
        // zero, one or null sources no chips are added. Chips from an earlier build are removed
        // first, without notifying the checked-change listener.
        binding.chipGroup.setOnCheckedChangeListener(null)
        binding.chipGroup.removeAllViews()
        if ((sources?.size ?: 0) > 1) {
            binding.filterBar.visibility = View.VISIBLE

            // Set up individual chips
            sources?.forEach { source ->
                val chip = Chip(requireActivity())
                chip.text = source.name
                applyChipTextColor(chip)
                chip.tag = source
                chip.isClickable = true
                chip.isCheckable = true
                applyChipStrokeColor(chip)
                applyChipBackgroundColor(chip)
                binding.chipGroup.addView(chip)

                if (viewModel.selectedSourceId == source.id) {
                    // check() runs before the checked-change listener below is set, so
                    // preselecting the chip that matches viewModel.selectedSourceId on the first build
                    // does not clear results or call onSourceChanged. The chip already has an id
                    // here because ChipGroup assigns one to children added without an id.
                    binding.chipGroup.check(chip.id)
                }
            }
            // `checkedId` is `View.NO_ID` when the selection is cleared, for example by
            // `clearChipSelection`. `sourceId` is then null: nothing is tracked and
            // `onSourceChanged(null)` is called.
            binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
                val sourceId =
                    (if (checkedId != View.NO_ID) group.findViewById<View>(checkedId)!!.tag else null)
                        as? GlobalSearchSource
                if (sourceId != null) {
                    trackSourceTapped(sourceId)
                }

                group.children.forEach {
                    if (it is Chip) {
                        applyChipTextColor(it)
                    }
                }
                // Results are cleared before the view model is told about the new source, so
                // results for the newly selected source arrive into cleared adapter items.
                clearResults()
                viewModel.onSourceChanged(sourceId?.id)
            }
        }
    }

    /**
     * Returns null when the activity is not a `MenuItemsSource` or has no menu provider;
     * navigation calls then do nothing.
     */
    private fun getNavigator(): FragmentStateStack? {
        return (activity as? MenuItemsSource)?.menuProvider?.get()
    }

    /* SearchGroupListener -------------------------------*/
    override fun onGroupSelected(searchGroup: SGVGroup<ListTemplateItem>?) {
        // Groups without an id are ignored. The see-all screen gets the current term, config app
        // id, group title and context application id, and any of these may be null.
        searchGroup?.id?.let {
            getNavigator()
                ?.pushScreen(
                    GlobalSearchSeeAllFragment.createDestination(
                        viewModel.currentQuery?.globalSearchTerm,
                        it,
                        viewModel.currentQuery?.globalSearchConfigAppId,
                        searchGroup.title,
                        viewModel.analyticsComponents?.contextApplicationId
                    )
                )
        }
    }

    /* SearchResultListener -------------------------------*/
    override fun onSearchItemClicked(
        item: SGVItem?,
        clickPosition: Int,
        isWithinGroup: Boolean,
    ) {
        // Click analytics run only when the analytics components, their search term and their
        // context application id are all non-null. `trackClick` may still get a null item signal,
        // but `trackItemClick` needs a non-null item.
        viewModel.analyticsComponents?.let {
            val userQuery = it.searchTerm
            if (userQuery != null) {
                val tenant = it.contextApplicationId
                if (tenant != null) {
                    analyticsTracker?.trackClick(
                        tenant,
                        searchOrigin,
                        userQuery,
                        clickPosition,
                        item?.clickedSignal,
                    )
                    item?.let { clickedItem ->
                        viewModel.trackItemClick(
                            clickPosition,
                            userQuery,
                            clickedItem,
                            null,
                            isWithinGroup,
                        )
                    }
                }
            }
        }

        // Items that are not `ListTemplateItem` stop here, after analytics and with no navigation.
        val listTemplateItem = item as? ListTemplateItem ?: return
        listTemplateItem.actionModel?.let {
            // A LINK action with an empty url is dropped. A null url is not "empty" under this
            // test, so that action is still dispatched.
            if (
                ActionType.LINK == it.getType() &&
                    it is LinkActionModel &&
                    it.link?.url?.isEmpty() == true
            ) {
                return
            }
            EventHandlingViewModel.dispatchEvent(
                viewModel,
                listTemplateItem.actionModel,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
            )
            return
        }

        // Reached only when the item has no action model; the handler gets a possibly null
        // navigator.
        globalSearchResultsNavigationHandler.navigate(getNavigator(), listTemplateItem)
    }

    override fun onSearchItemActionClicked(
        item: SGVItem?,
        actionModel: ActionModel?,
        clickedPosition: Int,
        isWithinGroup: Boolean,
    ) {
        viewModel.analyticsComponents?.let {
            val userQuery = it.searchTerm
            if (userQuery != null) {
                val tenant = it.contextApplicationId
                if (tenant != null) {
                    analyticsTracker?.trackClick(
                        tenant,
                        searchOrigin,
                        userQuery,
                        clickedPosition,
                        item?.clickedSignal,
                    )
                    item?.let { clickedItem ->
                        viewModel.trackItemClick(
                            clickedPosition,
                            userQuery,
                            clickedItem,
                            actionModel,
                            isWithinGroup,
                        )
                    }
                }
            }
        }

        // Applies the same empty-LINK rule as `onSearchItemClicked`; every other action model is
        // dispatched.
        if (
            ActionType.LINK == actionModel?.getType() &&
                actionModel is LinkActionModel &&
                actionModel.link?.url?.isEmpty() == true
        ) {
            return
        }
        EventHandlingViewModel.dispatchEvent(viewModel, actionModel, null, null, null, null, null, null, null, false, null, null)
    }

    /**
     * Uses `binding`, so it must not be called before `onCreateView` has run. `performSearch` and
     * the chip listener both call it before asking for new results.
     */
    fun clearResults() {
        viewModel.clearGeniusResults()
        searchResultsAdapter.clearItems()
        binding.typoContainer.visibility = View.GONE
    }

    fun setSearchTypoListener(listener: SearchTermListener) {
        searchTypoListener = listener
    }

    fun performSearch(globalSearchTerm: String, updateTypoCorrection: Boolean) {
        clearResults()
        viewModel.searchWithQuery(globalSearchTerm, updateTypoCorrection)
    }

    /**
     * When a chip was checked, this triggers the listener set in `buildSourceChips` with
     * `View.NO_ID`, which clears results and resets the source to null.
     */
    fun clearChipSelection() {
        binding.chipGroup.clearCheck()
    }

    /* EndlessScrollListener.OnLoadMoreListener -------------------------------*/
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // The page number and item count are ignored; the view model decides which page comes
        // next.
        viewModel.fetchNextPage()
    }

    /* EmptyStateViewFactory.ActionClickListener -------------------------------*/
    override fun onActionClicked(actionModel: ActionModel) {
        Logger.log("onActionButtonClicked: $actionModel")
        EventHandlingViewModel.dispatchEvent(
            viewModel,
            actionModel,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null
        )
    }

    /* PhoneOptionsDialogFragment.PhoneOptionListener -------------------------------*/
    override fun onPhoneOptionSelected(newOption: PhoneOptionsDialogFragment.PhoneOption?, phone: Phone?) {
        val phoneIntent =
            try {
                // A null option counts as "message", and only the dial option is tracked.
                if (newOption == PhoneOptionsDialogFragment.PhoneOption.DIAL_NUMBER) {
                    trackSearchSubmitted()
                    intentFactory.createDialIntent(phone)
                } else {
                    intentFactory.createMessageIntent(phone)
                }
            } catch (e: IntentFactory.MAMBlockedException) {
                Toast.makeText(context, R.string.mobile_sky_intent_blocked_by_mam, Toast.LENGTH_LONG)
                    .show()
                return
            } ?: return

        // The chooser is started only if some activity can handle the intent; otherwise the user
        // sees a failure toast.
        if (context?.packageManager?.let { phoneIntent.resolveActivity(it) } != null) {
            context?.startActivity(
                Intent.createChooser(phoneIntent, context?.getString(R.string.use_phone_with))
            )
        } else {
            Toast.makeText(context, R.string.mobile_sky_operation_failed, Toast.LENGTH_LONG).show()
        }
    }

    /* SourcesListener -------------------------------*/
    override fun onSourcesChanged(sources: Sources) {
        // A null query or search type is sent as an empty string, so both keys are always present
        // in the event.
        appseeAnalyticsTracker.get()?.queueOrTrackEvent(AnalyticsEventTracker.AnalyticsEvent.GENIUS_RESULT_SOURCES_TAPPED.eventString, mutableMapOf(
            AnalyticsEventTracker.EventKey.SEARCH_QUERY.keyString to (viewModel.currentQuery?.globalSearchTerm ?: ""),
            AnalyticsEventTracker.EventKey.SEARCH_TYPE.keyString to (viewModel.searchType ?: ""),
        ))
        SourcesBottomSheetFragment.newInstance(sources)
            .show(childFragmentManager, "SourcesBottomFragment")
    }

    companion object
}
