package com.zennetec.mobilesky.ui.search

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.utils.ActionHandlingComposition
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.EventHandlingViewModel
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.analytics.AnalyticsEventTracker.AnalyticsEvent
import com.zennetec.sdk.analytics.AnalyticsEventTracker.EventKey
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.ElapsedTimer
import com.zennetec.sdk.rest.bodies.PollData
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.TypoHandler
import com.zennetec.sdk.rest.models.sgv.ItemView
import app.eventactions.EventActionFactory
import app.document.model.GlobalSearchRepository
import app.resources2.OfflineModeController
import app.injection3.PerformanceTrackerFacade
import app.search.GeniusResultsPoller
import app.search.GeniusResultsPollingSubscriber
import popups.PopupManager
import app.servicenow.ServiceNowManager
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import app.misalio.DocumentRulesProcessor
import java.util.LinkedList
import java.util.Queue

/**
 * Holds one search query at a time and publishes results, view state, sources and polled genius
 * results through LiveData. Setters use .value, so those paths must run on the main thread.
 */
class SearchViewModel(
    private val globalSearchRepository: GlobalSearchRepository,
    private val appseeAnalyticsTracker: javax.inject.Provider<AnalyticsEventTracker>,
    private val stopwatchProvider: javax.inject.Provider<ElapsedTimer>,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val analyticsTrackingHelper: AnalyticsTracker?,
    private val misaLioRepository: DocumentRulesProcessor?,
    val offlineModeTracker: OfflineModeController,
    private val eventsRepository: EventActionFactory,
    private val ioScheduler: io.reactivex.rxjava3.core.Scheduler,
    private val mainScheduler: io.reactivex.rxjava3.core.Scheduler,
    private val serviceNow: ServiceNowManager,
    private val geniusResultsPoller: GeniusResultsPoller
) : ViewModel(), EventHandlingViewModel, GeniusResultsPollingSubscriber {

    var currentResults: GlobalSearchResultsTemplateModel? = null
    private var geniusResults: GeniusResultsTemplateModel? = null

    lateinit var actionManager: ActionManager
    lateinit var popupsManager: PopupManager

    override val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private var sourceId: String? = null
    private var contextApplicationId: String? = null
    var searchType: String? = null
        private set
    /**
     * Receives the poll data of every genius group that has some during renderResults, and is
     * handed to the poller as the same queue object.
     */
    private val pollQueue: Queue<PollData> = LinkedList()

    private val resultsState = MutableLiveData<GlobalSearchResults>()

    private val viewState = MutableLiveData<ViewState>(ViewState.LOADING)
    val viewStateLive: LiveData<ViewState> = viewState

    private val sourcesLiveData = MutableLiveData<List<GlobalSearchSource>>()
    private val resultsVisible = MutableLiveData<Boolean>(true)
    private val typoHandlerLiveData = MutableLiveData<TypoHandler?>()
    private val emptyStateLiveData = MutableLiveData<EmptyStateModel?>()

    var geniusResultsLiveData = MutableLiveData<GeniusResultsTemplateModel?>()
        private set

    /**
     * The current query that is being used to get search results from the network.
     * This is used to keep track of which source is currently selected, what the
     * search term is, which application we are computing results for, and what the
     * paging token is for fetching the next page of results for a given source.
     */
    var currentQuery: GlobalSearchResultsQuery? = null
        set(value) {
            field = value
            // Rebuilt on every assignment, including paging-token copies. It reads
            // contextApplicationId at that moment; initialize stores contextApplicationId before
            // assigning currentQuery, so keep that order in mind when moving either line.
            analyticsComponents = SearchAnalyticsComponents(value?.globalSearchTerm, contextApplicationId)
        }

    /**
     * Components used for analytics tracking.
     */
    var analyticsComponents: SearchAnalyticsComponents? = null
        private set

    private var initialized: Boolean = false
    private var hideSourceFilters: Boolean = false
    private var hasSourceFilters = false
    private var polling = false

    val resultsLiveData: LiveData<GlobalSearchResults>
        get() = resultsState

    val viewStateSource: LiveData<ViewState>
        get() = viewState

    val sources: LiveData<List<GlobalSearchSource>>
        get() = sourcesLiveData

    val resultsVisibleLiveData: LiveData<Boolean>
        get() = resultsVisible

    val typoHandler: LiveData<TypoHandler?>
        get() = typoHandlerLiveData

    val emptyState: LiveData<EmptyStateModel?>
        get() = emptyStateLiveData

    val selectedSourceId: String?
        get() = currentQuery?.selectedGlobalSearchSource

    var pollingLiveData = MutableLiveData<Boolean>()
        private set

    /**
     * Sets the current query to the given search term and resets live data.
     * Must call [SearchViewModel.executeGlobalSearch] after this method in order to use the current query
     * to fetch search results.
     *
     * @param globalSearchTerm    The current search term.
     * @param globalSearchSourceId  The source document to search. If null, the search will be conducted
     *                        against all sources.
     * @param disableSpellCheck   Controls whether the search gateway will perform spell check
     *                        when building the query.
     */
    fun search(
        globalSearchTerm: String?,
        globalSearchSourceId: String?,
        disableSpellCheck: Boolean,
    ) {
        viewState.value = ViewState.LOADING
        resultsState.value = null
        currentResults = null
        geniusResults = null
        geniusResultsLiveData.value = null
        // Before initialize, currentQuery is null and stays null, so a following
        // executeGlobalSearch does nothing.
        currentQuery = currentQuery?.copy(
            globalSearchTerm = globalSearchTerm,
            selectedGlobalSearchSource = globalSearchSourceId,
            pagingToken = null,
            disableSpellCheck = disableSpellCheck
        )
        // Stops any poll started for the previous term; the next render can then start a new one.
        stopPolling()
    }

    /**
     * Clears out genius results from the results live data
     */
    fun clearGeniusResults() {
        geniusResults = null
        geniusResultsLiveData.value = null
        stopPolling()
    }

    /**
     * Executes a global search query using the current query.
     * Must call [SearchViewModel.search] with the desired search parameters before calling this method.
     * In order to search with a new search term, selected source, or all sources, call [SearchViewModel.search]
     * with those parameters again and then execute a subsequent search.
     *
     * If the current query has a paging token the search will just load the next page for that
     * source group. If there is no paging token it will load the search results for the given
     * selectedGlobalSearchSource and for the search term.
     */
    internal fun executeGlobalSearch() {
        // Nothing happens until initialize has created a query.
        val query = currentQuery ?: return

        // if we have a paging token, the request is to fetch the next page
        val isPaging = (query.pagingToken != null)
        if (isPaging) {
            // While a next page loads, the current results are re-rendered so every group wrapper
            // carries isLoadingNextPage = true.
            renderResults(true)
        }
        // A selected source narrows the request to that one id. Otherwise every known source id is
        // sent, or null when no source list is known.
        val queryingSources: Collection<String?>? = query.selectedGlobalSearchSource?.let { setOf(it) }
            ?: query.allGlobalSearchSources?.map { it.id }

        val globalSearchTerm = query.globalSearchTerm
        val configAppId = query.globalSearchConfigAppId
        val nextPageToken = query.pagingToken
        val disableSpellCheck = query.disableSpellCheck

        // Both values are required. Without them no request is made, and the view state keeps
        // whatever it had, LOADING after search().
        if (globalSearchTerm != null && configAppId != null) {
            val stopwatch = stopwatchProvider.get()
            val disposable = globalSearchRepository.getSearchResults(
                globalSearchTerm,
                configAppId,
                queryingSources,
                nextPageToken,
                disableSpellCheck
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single())
                .doOnSubscribe {
                    // The start event and the stopwatch only run when the tracker provider returns
                    // a tracker.
                    appseeAnalyticsTracker.get()?.let {
                        trackSearchStart(globalSearchTerm)
                        stopwatch.start()
                    }

                    // Start tracking the search
                    if (nextPageToken == null) {
                        performanceTraceRepository.sendMetadataBundle(TraceMetadataFactory.createSearchTermTrace(globalSearchTerm))
                    } else {
                        performanceTraceRepository.sendMetadataBundle(TraceMetadataFactory.createSearchApiTrace(globalSearchTerm))
                    }
                }
                .doOnSuccess {
                    trackSearchComplete(stopwatch)
                }
                .doOnError {
                    trackSearchComplete(stopwatch)
                }
                .doFinally {
                    if (nextPageToken == null) {
                        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.LoadSearchSuggestion)
                    } else {
                        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.ShowNextPageSearchResults)
                    }
                } // Needs to be called from Android main thread to update UI properly
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap { applyGroupRules(it) } // apply ui rules
                .subscribe({ template ->
                    // the template arrives with the result rules applied to it
                    timber.log.Timber.i(
                        "Global search suggestion globalSearchTerm success. Query: %s",
                        globalSearchTerm
                    )

                    // A later page is appended into the existing results; a first page replaces
                    // them.
                    if (query.pagingToken != null) {
                        mergeIntoExisting(template)
                    } else {
                        currentResults = template
                    }

                    // Visibility is computed from the new currentResults before rendering.
                    // checkNextPage runs last so its existing-item count already includes a merged
                    // page.
                    updateResultsVisibility()
                    renderResults(false)
                    checkNextPage(template)
                }) {
                    timber.log.Timber.e(it)
                    // currentResults is left unchanged on failure.
                    viewState.value = ViewState.ERROR
                }
            disposables.add(disposable)
        } else {
            currentResults = null
            timber.log.Timber.d("Missing required parameters in global search API request.")
        }
    }

    /**
     * Applies the rules to the results.
     *
     * @param newSearchResultsTemplate the data to apply the rules to
     * @return the modified data after the rules have been applied
     */
    private fun applyGroupRules(
        newSearchResultsTemplate: GlobalSearchResultsTemplateModel
    ): io.reactivex.rxjava3.core.Single<GlobalSearchResultsTemplateModel> {
        // Without a rules processor the template passes through unchanged.
        if (misaLioRepository == null) {
            return io.reactivex.rxjava3.core.Single.just(newSearchResultsTemplate)
        }

        // A later page may arrive without item views; the rules then run against those of the
        // current results.
        val itemViews =
            if (!newSearchResultsTemplate.itemViews.isNullOrEmpty()) {
                newSearchResultsTemplate.itemViews
            } else {
                currentResults?.itemViews.orEmpty()
            }

        val groups = newSearchResultsTemplate.groups
        return misaLioRepository.processSearchGroups(itemViews, groups)
            .map(GroupRulesMapper(newSearchResultsTemplate))
    }

    /**
     * Merges the search results for a new page into the current results
     *
     * @param model The new page of results that needs to be merged into the current results.
     */
    private fun mergeIntoExisting(model: GlobalSearchResultsTemplateModel?) {
        // A page without groups, or with no earlier results to merge into, is dropped.
        val groups = model?.groups ?: return
        val existingTemplateModel = currentResults ?: return

        // we're fetching just one page so there is only one item in
        // the list of groups that we fetched for. We update the next
        // page token for the original group that also has a list of items
        val group: SearchGroup<out ListTemplateItem>? = groups.firstOrNull()
        // If the new page has no token, the old one stays. fetchNextPage then finds it equal to
        // the current paging token and stops.
        group?.nextPageToken?.let {
            setNextPageToken(existingTemplateModel.groups, it)
        }

        // fetch the items list from the group in the new model, and add
        // those items to the list in the original group
        existingTemplateModel.mergeItems(model.groups)
    }

    private fun setNextPageToken(
        list: List<SearchGroup<ListTemplateItem>>,
        token: String
    ) {
        // An empty list leaves everything unchanged.
        val group: SearchGroup<ListTemplateItem>? = list.firstOrNull()
        group?.nextPageToken = token
    }

    private fun checkNextPage(model: GlobalSearchResultsTemplateModel?) {
        // fetch the next page when the new page brought 1 to 10 items
        // and fewer than 20 items are shown so far
        val numItems = model?.groups?.firstOrNull()?.items?.size ?: 0
        val numExistingItems = currentResults?.groups?.firstOrNull()?.items?.size ?: 0
        // Both counts use only the first group. For a first page, template and currentResults are
        // the same object. Example: pages of 6 give totals of 6, 12 and 18, each triggering
        // another fetch; at 24 fetching stops.
        if (numItems in 1..10 && numExistingItems < 20) {
            fetchNextPage()
        }
    }

    private fun trackSearchStart(searchTerm: String?) {
        val values = mutableMapOf<String, Any?>()
        values[EventKey.SEARCH_QUERY.keyString] = searchTerm
        trackEvent(AnalyticsEvent.SEARCH_START.eventString, values)
    }

    private fun trackSearchComplete(stopwatch: ElapsedTimer) {
        val responseTime = stopwatch.elapsedMillis()
        timber.log.Timber.i("Search network call took %dms", responseTime)
        val values = mutableMapOf<String, Any?>()
        values[EventKey.RESPONSE_TIME.keyString] = responseTime.toString()
        trackEvent(AnalyticsEvent.SEARCH_COMPLETE.eventString, values)
    }

    fun trackEvent(eventName: String, propertyMap: MutableMap<String, Any?>) {
        // Mutates the caller's map by adding the search type when one is set.
        searchType?.let { propertyMap[EventKey.SEARCH_TYPE.keyString] = it }
        appseeAnalyticsTracker.get()?.queueOrTrackEvent(eventName, propertyMap)
    }

    /**
     * Must run on the main thread because of the .value writes. The empty state is posted, so it
     * arrives after the other updates; it is null when currentResults is null.
     */
    private fun showNoResults() {
        resultsState.value = null
        viewState.value = ViewState.NO_RESULTS
        typoHandlerLiveData.value = null
        emptyStateLiveData.postValue(currentResults?.emptyState)
    }

    /**
     * Clearing the flag lets the next renderResults start polling again.
     */
    private fun stopPolling() {
        geniusResultsPoller.stopPolling()
        polling = false
    }

    private fun updateResultsVisibility() {
        // With hidden source filters, neither the sources list nor result visibility is ever
        // published.
        if (hideSourceFilters) return

        val sources = currentResults?.filters
        // When the caller supplied no source list, the response's filters become
        // allGlobalSearchSources. Filters then show only with more than one source; a single
        // filter hides the results bar. A caller-supplied list always shows them.
        val showFilters = if (!hasSourceFilters && sources != null) {
            currentQuery = currentQuery?.copy(allGlobalSearchSources = sources)
            sources.size > 1
        } else {
            true
        }

        // Sources are published once; later responses never replace the first list.
        if (sourcesLiveData.value == null) {
            sourcesLiveData.postValue(currentQuery?.allGlobalSearchSources)
        }

        // Visible when a source is selected or the results are non-empty; null results count as
        // empty.
        val resultsVisible = currentQuery?.selectedGlobalSearchSource != null ||
                !(currentResults?.isEmpty() ?: true)
        this.resultsVisible.postValue(resultsVisible && showFilters)
    }

    fun renderResults(isLoadingNextPage: Boolean) {
        if (currentResults == null) {
            showNoResults()
            return
        }

        val resultGroupList = currentResults?.groups
        val hasItems = resultGroupList?.any { it.items.isNotEmpty() } == true
        val itemViews = currentResults?.itemViews

        val genius = currentResults?.geniusResults
        val geniusGroups = genius?.groups
        val hasGeniusContent = genius?.groups?.any { it.items.isNotEmpty() || it.pollData != null } == true

        // Polled genius results are merged into this model by onResultsReceived.
        geniusResults = currentResults?.geniusResults

        // Show no results ViewState if neither the search results nor the genius results have content
        if (resultGroupList == null || itemViews == null || !hasItems) {
            if (geniusGroups.isNullOrEmpty() || !hasGeniusContent) {
                showNoResults()
                return
            }
        }

        /**
         * Add all poll data items to our poll queue and start polling if it is not yet started yet
         */
        genius?.groups?.forEach {
            if (it.pollData != null && !polling) {
                pollQueue.add(it.pollData)
            }
        }

        // Polling starts only when none is running, so pollingStarted is true only on the render
        // that began it.
        val pollingStarted: Boolean = if (pollQueue.isNotEmpty() && !polling) {
            startPolling()
            true

        } else {
            false
        }

        // Grouping each result group if there are results to show
        val resultGroups = currentResults?.groups?.filter { it.items?.isNotEmpty() == true }
        val groups: MutableList<GlobalSearchResultsGroupWrapper> = mutableListOf()

        resultGroups?.let { resultGroups ->
            for (group in resultGroups) {

                // A single non-empty group is shown untitled with all its items. With several
                // groups each shows at most 3. Example: groups of 5 and 2 show 3 and 2.
                val shouldHideTitle = resultGroups.size == 1

                val maxVisibleItems =
                    if (shouldHideTitle) {
                        group.items.size
                    } else {
                        if(group.items.size <= 3) group.items.size else 3
                    }

                groups.add(GlobalSearchResultsGroupWrapper(group.id, group.clone(), shouldHideTitle, maxVisibleItems, isLoadingNextPage))
            }
        }

        // A genius model alone is enough to show results even with no regular groups.
        if (groups.isEmpty() && genius == null) {
            showNoResults()
            return
        }

        // Grouped display needs at least two non-empty groups.
        val isGrouped = groups.size > 1

        val models = itemViews ?: emptyList()

        resultsState.value = GlobalSearchResults(groups, isGrouped, models, genius, pollingStarted)

        viewState.value = if (isGrouped) {
            ViewState.SHOW_GROUPED_RESULTS
        } else {
            ViewState.SHOW_NON_GROUPED_RESULTS
        }

        typoHandlerLiveData.value = currentResults?.typoHandler
    }

    fun onSourceChanged(sourceName: String?) {
        val searchTerm = currentQuery?.globalSearchTerm
        search(searchTerm, sourceName, disableSpellCheck = false)
        // sourceId holds the config app id set in initialize, not the newly chosen source.
        contextApplicationId?.let { analyticsTrackingHelper?.trackEventWithDetail(it, sourceId, searchTerm) }
        typoHandlerLiveData.value = null
        executeGlobalSearch()
    }

    fun searchWithQuery(globalSearchQueryTerm: String, disableSpellCheck: Boolean) {
        search(globalSearchQueryTerm, null, disableSpellCheck)
        // Posted, so it lands after the synchronous resets done by search().
        emptyStateLiveData.postValue(null)
        executeGlobalSearch()
    }

    fun attachActionManager(actionManager: ActionManager) {
        this.actionManager = actionManager
    }

    fun attachPopupsManager(popupsManager: PopupManager) {
        this.popupsManager = popupsManager
    }

    /**
     * Sets up the first query and runs it. Calls after the first one are ignored.
     */
    fun initialize(
        globalSearchTerm: String?,
        selectedGlobalSearchSource: String?,
        allGlobalSearchSources: List<GlobalSearchSource>?,
        globalSearchConfigAppId: String?,
        contextApplicationId: String?,
        hideSourceFilters: Boolean,
        searchType: String?
    ) {
        if (initialized) return

        this.contextApplicationId = contextApplicationId
        currentQuery = GlobalSearchResultsQuery(
            globalSearchTerm,
            selectedGlobalSearchSource,
            allGlobalSearchSources,
            globalSearchConfigAppId,
            null
        )
        // Any supplied list counts, even an empty one. Response filters are then never adopted.
        hasSourceFilters = allGlobalSearchSources != null
        sourceId = globalSearchConfigAppId
        this.hideSourceFilters = hideSourceFilters
        this.searchType = searchType
        appseeAnalyticsTracker.get().setSearchType(searchType)
        executeGlobalSearch()
        // Set only after the first request has been issued.
        initialized = true
    }

    /**
     * A new composition is built on each access. actionManager and popupsManager must be attached
     * first, or the lateinit access throws UninitializedPropertyAccessException.
     */
    override val eventRepository: ActionHandlingComposition
        get() {
            return ActionHandlingComposition(
                actionManager,
                eventsRepository,
                popupsManager,
                ioScheduler,
                mainScheduler,
                offlineModeTracker,
                serviceNow
            )
        }

    fun trackItemClick(
        position: Int,
        searchTerm: String,
        item: SGVItem,
        model: ActionModel?,
        isNowAssist: Boolean
    ) {
        // Items without a clicked signal are not tracked, and missing signal fields are sent as
        // empty strings. Only the two signal events below are tracked; any other value is ignored.
        val clickedSignals: ClickedSignal = item.clickedSignal ?: return
        val sysId = clickedSignals.sysId ?: ""
        val description = clickedSignals.description ?: ""
        val table = clickedSignals.table ?: ""
        val signalEvent = clickedSignals.signalEvent ?: ""

        if (signalEvent == "SEARCH_RESULT_EVENT") {
            val eventPropertyMap = mutableMapOf<String, Any?>()
            eventPropertyMap[EventKey.CLICK_POSITION.keyString] = position
            eventPropertyMap[EventKey.DOCUMENT_ID.keyString] = sysId
            eventPropertyMap[EventKey.DOCUMENT_TITLE.keyString] = description
            eventPropertyMap[EventKey.DATA_SOURCE_NAME.keyString] = table
            eventPropertyMap[EventKey.SEARCH_QUERY.keyString] = searchTerm
            eventPropertyMap[EventKey.NOW_ASSIST.keyString] = isNowAssist
            trackEvent(AnalyticsEvent.SEARCH_RESULT_CLICK.eventString, eventPropertyMap)
        } else if (signalEvent == "GENIUS_RESULT_EVENT") {
            val cardType = clickedSignals.cardType ?: ""
            // Uses the title of the first button whose action model equals the clicked one; empty
            // when none matches or the title is null.
            val clickedActionLabel =
                item.buttons
                    .filter { it.actionModel == model }
                    .let { filteredButtons ->
                        if (filteredButtons.isEmpty()) ""
                        else filteredButtons[0].title
                            ?: ""
                    }

            val eventPropertyMap = mutableMapOf<String, Any?>()
            eventPropertyMap[EventKey.GENIUS_TYPE.keyString] = cardType
            eventPropertyMap[EventKey.GENIUS_RESULT_DOCUMENT_ID.keyString] = sysId
            eventPropertyMap[EventKey.GENIUS_RESULT_TITLE.keyString] = description
            eventPropertyMap[EventKey.SEARCH_QUERY.keyString] = searchTerm
            eventPropertyMap[EventKey.CLICKED_ACTION_LABEL.keyString] = clickedActionLabel
            eventPropertyMap[EventKey.NOW_ASSIST.keyString] = isNowAssist

            trackEvent(AnalyticsEvent.GENIUS_RESULT_CLICK.eventString, eventPropertyMap)
        }
    }

    /**
     * A null model is ignored. If geniusResults was cleared by search or clearGeniusResults,
     * nothing is merged and null is posted. postValue lets this run off the main thread.
     */
    override fun onResultsReceived(model: GeniusResultsTemplateModel?) {
        if (model == null) return

        // Missing lists are created so the addAll calls below have a target.
        if (geniusResults != null && geniusResults?.itemViews == null) {
            geniusResults?.itemViews = mutableListOf()
        }

        if (geniusResults != null && geniusResults?.groups == null) {
            geniusResults?.groups = mutableListOf()
        }

        model.itemViews?.let { geniusResults?.itemViews?.addAll(it) }

        model.groups?.let { geniusResults?.groups?.addAll(it) }

        geniusResultsLiveData.postValue(geniusResults)
    }

    override fun onPollingFinished() {
        pollingLiveData.postValue(false)
        // When polling ends without anything to show, the empty state replaces the results.
        showNoResultsIfEmpty()
    }

    fun startPolling() {
        polling = true
        // Polling is marked active before the poller starts.
        geniusResultsPoller.startPolling(pollQueue, this)
        pollingLiveData.postValue(true)
    }

    fun fetchNextPage() {
        // Paging only applies when exactly one group has items, and stops when that group is
        // marked last.
        val groups: List<SearchGroup<ListTemplateItem>>? = currentResults?.groups?.filter {
            it.items?.isNotEmpty() == true
        }

        if (groups != null && groups.size == 1) {
            val group = groups.firstOrNull() ?: return
            if (group.isLast) return

            // The same token is never requested twice in a row.
            if (currentQuery?.pagingToken != group.nextPageToken) {
                currentQuery = currentQuery?.copy(pagingToken = group.nextPageToken)
                executeGlobalSearch()
            }
        }
    }

    // show no results unless the genius results or the search results have items to show
    fun showNoResultsIfEmpty() {
        val geniusGroups: List<ItemView>? = geniusResults?.itemViews
        val geniusSearchGroups = geniusResults?.groups
        val geniusItemCount = geniusSearchGroups?.any { it.items.isNotEmpty() } == true

        val viewResults = resultsState.value
        val groupWrapperItemCount =
            viewResults?.groupWrapper?.any { it.globalSearchResultsGroup.items.isNotEmpty() } == true
        val itemViews: List<ItemView>? = viewResults?.itemViews

        // Returns when the genius model has a group with items and also item views, or when the
        // rendered results do.
        if (geniusResults != null &&
            geniusSearchGroups?.isNotEmpty() == true &&
            geniusItemCount
        ) {
            if (!geniusGroups.isNullOrEmpty()) return
        }
        if (viewResults != null &&
            viewResults.groupWrapper.isNotEmpty() &&
            groupWrapperItemCount
        ) {
            if (!itemViews.isNullOrEmpty()) return
        }

        // showNoResults uses .value, and this is reached from onPollingFinished, so the call is
        // posted to the main looper.
        Handler(Looper.getMainLooper()).post { showNoResults() }
    }

    override fun onCleared() {
        dispose2()
    }

    fun dispose2() {
        // Polling is stopped before the state is cleared, then all request subscriptions are
        // disposed.
        stopPolling()
        resultsState.value = null
        geniusResults = null
        disposables.dispose()
    }

    /**
     * The result to be used for the UI. Contains a list of SearchGroups and a boolean that tells
     * whether the groups should be displayed separately or as one list without headings.
     */
    data class GlobalSearchResults(
        val groupWrapper: List<GlobalSearchResultsGroupWrapper>,
        val isGrouped: Boolean,
        val itemViews: List<ItemView>,
        val geniusResults: GeniusResultsTemplateModel?,
        var hasGeniusResultPollingData: Boolean

    )

    /**
     * numVisibleItems equals the group size when the title is hidden, otherwise at most 3.
     */
    data class GlobalSearchResultsGroupWrapper(
        val id: String?,
        val globalSearchResultsGroup: SearchGroup<ListTemplateItem>,
        val shouldHideTitle: Boolean,
        val numVisibleItems: Int,
        val isLoadingNextPage: Boolean
    )

    /**
     * Representation for the current query
     *
     * globalSearchTerm : term used for searching
     * selectedGlobalSearchSource : source id used to select specific results from a single source
     * allGlobalSearchSources : List of all sources for the document
     * globalSearchConfigAppId : application id from config
     * pagingToken : the given paging token from the search response
     */
    data class GlobalSearchResultsQuery(
        val globalSearchTerm: String?,
        val selectedGlobalSearchSource: String?,
        val allGlobalSearchSources: List<GlobalSearchSource>?,
        val globalSearchConfigAppId: String?,
        val pagingToken: String?,
        var disableSpellCheck: Boolean = false
    )

    data class SearchAnalyticsComponents(
        val searchTerm: String?,
        val contextApplicationId: String?,
    )

    /**
     * LOADING is both the initial value and the state after every search() call.
     */
    enum class ViewState {
        LOADING,
        NO_RESULTS,
        SHOW_GROUPED_RESULTS, // Will be displayed as groups
        SHOW_NON_GROUPED_RESULTS, // Will be displayed as one list without headings
        ERROR // The global search request failed
    }


}
