/*
 * Drives a calendar screen whose date picker and agenda are fed by daily counters and by event
 * spans loaded on demand. A list items manager holds the events and counters, and init mirrors its
 * flows and counter cache into LiveData for the view. A range calculator built from the screen
 * size picks the span to load around a date. Selection, scrolling and month changes call
 * loadCountersAroundMonth and loadEventsIfNeeded: first loads fetch the whole document, and later
 * ones go through a debounced subject to loadMore. monthCountersCache and fetchingDates mark
 * months and days in flight, and refreshEntireDocument clears both.
 */
package calendar2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.event.RefreshOmissionAdmission as RefreshCurrentScreenOmissionAdmission
import app.resources2.AppDispatchers
import app.resources2.OfflineModeController
import app.R
import calendar.CalendarItem
import calendar.CalendarViewMode
import calendar3.CalendarViewModel
import com.google.gson.JsonParser
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.RepositoryFacade
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.bodies.QueryParameters
import com.zennetec.sdk.rest.bodies.TimeSpanCondition
import com.zennetec.sdk.rest.bodies.endLocalDate
import com.zennetec.sdk.rest.bodies.startLocalDate
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.CalendarV2TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.kizitonwose.calendar.core.yearMonth
import documents.ItemStreamViewModel
import ui.lifecycle.ErrorReporter
import app.eventactions.EventActionFactory
import livedata.CollectionLiveData
import attachment.CapabilityChecker
import app.injection3.PerformanceTrackerFacade
import range.LoadingRange as EventsRange
import refresh.ClientRefreshManager
import app.document.model.CalendarRepository
import app.document.model.ChartReportRepository
import app.document.model.DocumentSnapshot
import app.document.model.EmptyStateCache
import app.document.model.FavoritesManager
import app.visualization.OfflineSnackbarBuilder as DocumentRequestUtils
import app.visualization.Resource
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import screenevents.ScreenEvent
import app.servicenow.ServiceNowManager
import theme.ThemeColorsLiveData
import timber.log.Timber
import app.trace.MetricCategory as PerformanceTrace2
import app.trace.TraceMetadataBundle
import app.trace.TraceMetadataFactory
import app.accessibility4.AccessibilityUtils
import app.accessibility4.NetworkStateMonitor
import app.accessibility4.firstDayOfMonth as atStartOfDay
import app.accessibility4.endOfDayMillis
import app.accessibility4.forEachDate as forEachDayTo
import app.accessibility4.isMonthInRange as isBetween
import app.accessibility4.startOfDayMillis
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Provider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes most constructor arguments on to ItemStreamViewModel and keeps the calendar-specific ones
 * for its own use: the repository, dispatchers, date provider, trace repository, and the range and
 * list item factories.
 */
class Calendar2ViewModel(
        application: Application, documentRepository: DocumentRepository, mainRepository: RepositoryFacade?, serviceNow: ServiceNowManager?,
        tracker: OfflineModeController, linkManager: LinkManager?,
        serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>?, chartReportRepository: ChartReportRepository?, favoritesRepository: FavoritesManager?,
        appseeAnalyticsTracker: Provider<AnalyticsEventTracker>, emptyStateRepositoryProvider: Provider<EmptyStateCache>?, documentRequestUtils: DocumentRequestUtils?,
        clientRefreshManager: ClientRefreshManager, refreshCurrentScreenOmissionAdmission: RefreshCurrentScreenOmissionAdmission,
        offlineTransitionFeatureConditionHelper: CapabilityChecker, private val calendarRepository: CalendarRepository, private val themeColorsLiveData: ThemeColorsLiveData,
        private val coroutineDispatchers: AppDispatchers, private val performanceTraceRepository: PerformanceTrackerFacade?, connectivityHelper: NetworkStateMonitor,
        eventsRepository: EventActionFactory, private val nowLocalDateProvider: Provider<LocalDate>,
        private val eventsFetchingRangeLogicFactory: EventsRangeCalculator.Factory,
        calendar2ListItemsManagerFactory: CalendarViewModel.CalendarFactory
) : ItemStreamViewModel<Calendar2ListItem>(application, documentRepository, mainRepository, serviceNow, tracker, linkManager, appseeAnalyticsTracker, chartReportRepository, favoritesRepository, serverPropertiesRepoProvider, documentRequestUtils, emptyStateRepositoryProvider, clientRefreshManager, refreshCurrentScreenOmissionAdmission, offlineTransitionFeatureConditionHelper, connectivityHelper, eventsRepository) {

    // Set by createEventsFetchingRange during init, which must run before any method reads it, or
    // the lateinit access throws.
    private lateinit var eventsFetchingRangeLogic: EventsRangeCalculator
    // Holds the debounce subscription made in init; onCleared disposes it.
    private val subscriptions = CompositeDisposable()
    // Months whose counters are being fetched. loadCountersAroundMonth adds them before its
    // request and removes them after it, so an overlapping call skips them; LinkedHashSet keeps
    // insertion order.
    val monthCountersCache: CollectionLiveData<YearMonth, MutableSet<YearMonth>> =
            CollectionLiveData { LinkedHashSet() }
    // Days covered by a running loadMore request. Later loadMore calls narrow their span past
    // these days, and doFinally removes them whether the request succeeds or fails.
    private val fetchingDates = mutableSetOf<LocalDate>()

    // Earliest calendar date, in the month three years before today. It is computed once at
    // construction and must be declared before listItemsManager, which receives it.
    private val startDate: LocalDate = nowLocalDateProvider.get().minusYears(3).yearMonth.atStartOfDay()

    // Last day of the month three years after today, from YearMonth.atEndOfMonth. Together with
    // startDate it bounds the months loadCountersAroundMonth may request and the range given to
    // the manager and the calculator.
    private val endDate: LocalDate = nowLocalDateProvider.get().plusYears(3).yearMonth.atEndOfMonth()

    /**
     * A LiveData indicating the list items currently presented by the view
     */
    private val listItemsData = MutableLiveData(listOf<CalendarItem>())
    // Exposes the same object as listItemsData, which init fills from the manager's events flow.
    val listItemsLiveData: MutableLiveData<List<CalendarItem>> = listItemsData
    // Starts at today; setSelectedDate changes it only when the new date differs.
    private val selectedDateData = MutableLiveData(nowLocalDateProvider.get())
    /**
     * A LiveData indicating the currently selected date
     */
    val selectedDate: LiveData<LocalDate> = selectedDateData
    // Written by setHeaderDate, which accepts null.
    private val headerDateData = MutableLiveData(nowLocalDateProvider.get())
    val headerDate: LiveData<LocalDate> = headerDateData
    // Emits every date passed to onDateSelected, after the selection is set and any load is
    // requested.
    val dateSelectedSubject: PublishSubject<LocalDate> = PublishSubject.create()
    // Emits the date each time resetToToday runs, even when today was already selected.
    val todaySubject: PublishSubject<LocalDate> = PublishSubject.create()
    // Receives the failing source and its error from notifyError and from fetchDailyCounters.
    val errorSubject: PublishSubject<Pair<PerformanceTrace2, Throwable>> = PublishSubject.create()
    // Carries ranges from requestLoadRange to the debounced subscription in init, so only the last
    // range of a quick burst reaches loadMore.
    private val loadMoreDebouncer: PublishSubject<Pair<LocalDate, LocalDate>> = PublishSubject.create()
    // Read once at construction and passed to the manager factory; when it is true,
    // setSelectedDate also calls populateEventsMap.
    val isLiveSyncEnabled: Boolean = AccessibilityUtils.isAccessibilityEnabled(application)
    // Created after startDate, endDate and selectedDate exist, because the factory receives them;
    // eventsSummaryData below reads its counters right away.
    private val listItemsManager: CalendarViewModel =
            calendar2ListItemsManagerFactory.create(startDate, endDate, isLiveSyncEnabled, selectedDate)
    // Seeded with the counters the manager holds now; countersObserver replaces the value on each
    // counter cache change.
    private val eventsSummaryData = MutableLiveData(IndicationsHolder(listItemsManager.getCounters()))

    val eventsSummary: LiveData<IndicationsHolder> = eventsSummaryData
    // Registered with observeForever in init and removed in onCleared; wraps each counter map in a
    // new IndicationsHolder.
    private val countersObserver = Observer<Map<LocalDate, Int>> { eventsSummaryData.value = IndicationsHolder(it) }
    // Starts in WEEK mode; onExpansionStateChanged maps Expanded to MONTH and Collapsed to WEEK.
    private val expansionModeData = MutableLiveData(CalendarViewMode.WEEK)
    val expansionMode: MutableLiveData<CalendarViewMode> = expansionModeData
    // Registered by observeRefreshedItem and removed in onCleared.
    private val refreshedItemObserver = RefreshedItemObserver(clientRefreshManager, this)
    private val documentChangeObserver = Observer<DocumentSnapshot?> { snapshot ->
        if (!snapshot?.message.isNullOrEmpty() && snapshot?.refreshedItem == null && snapshot?.document == null) {
            resetToToday()
        }
    }
    // Set to true while fetchDailyCounters runs and back to false after it ends; init copies each
    // value into loadingData.
    private val loadingFlow = MutableStateFlow(false)
    private val loadingData = MutableLiveData(false)

    init {
        // Mirrors the loading flow and the manager's events flow into LiveData on viewModelScope,
        // so both collections end when that scope is cancelled.
        loadingFlow.onEach { loadingData.value = it }.launchIn(viewModelScope)
        listItemsManager.getEventsFlow().onEach { listItemsData.value = it }.launchIn(viewModelScope)
        // Runs the manager's fetchEventsInRange on the computation dispatcher instead of the main
        // thread.
        viewModelScope.launch(coroutineDispatchers.computationContext) { listItemsManager.fetchEventsInRange() }
        // observeForever ties this observer to no lifecycle owner, which is why onCleared has to
        // remove it.
        listItemsManager.getCounterCache().observeForever(countersObserver)
        // Must run here, before any load reads the lateinit eventsFetchingRangeLogic.
        createEventsFetchingRange()
        // Ranges from requestLoadRange arrive here, using the delay from
        // calendarRepository.refreshIntervalMillis, and reach loadMore. Errors are only logged.
        // The subscription is held in disposables, which onCleared disposes.
        val disposable = loadMoreDebouncer
                .debounce(calendarRepository.refreshIntervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadMore(it.first, it.second) }, Timber::e)
        disposable.addTo(subscriptions)
    }

    /**
     * The month that is shown in the date picker. It is updated when onDatePickerVisibleMonthChange fires
     */
    private val visibleMonthData: MutableLiveData<YearMonth> = MutableLiveData<YearMonth>(selectedDate.value?.yearMonth)
    val visibleMonth = visibleMonthData

    // A month counts as loaded when the counters map holds an entry for its 15th day; May, for
    // example, is checked by its 15 May key.
    private fun hasCounterForMonth(month: YearMonth) = listItemsManager.getCounters()[month.atDay(15)] != null

    // Builds eventsFetchingRangeLogic from the display size, the three agenda row heights in
    // pixels, the page size and the calendar bounds; it is called once, from init.
    private fun createEventsFetchingRange() {
        val resources = getApplication<Application>().resources
        // Takes the smaller of height and width, so the value does not depend on orientation; a
        // 1080 by 2340 pixel display gives 1080.
        val screenSize = resources.displayMetrics.heightPixels.coerceAtMost(resources.displayMetrics.widthPixels)
        val titleEventHeight = resources.getDimensionPixelSize(R.dimen.title_event_height)
        val dateEventHeight = resources.getDimensionPixelSize(R.dimen.date_event_height)
        val spaceBetweenEventsHeight = resources.getDimensionPixelSize(R.dimen.space_between_events_height)
        eventsFetchingRangeLogic = eventsFetchingRangeLogicFactory.create(
                calendarRepository.pageSize, screenSize, titleEventHeight, dateEventHeight, spaceBetweenEventsHeight,
                startDate, endDate
        )
    }

    // Starts a full document load for the span. The span is stored in queryParameters before
    // loadDocument is launched on the io dispatcher, and onTemplateLoaded and applyFetchResult
    // later read that same span back.
    private fun load(startDate: LocalDate, endDate: LocalDate) {
        Timber.i("Calendar V2: load was called. startDate = $startDate | endDate = $endDate")
        val timeSpanCondition = TimeSpanCondition(startDate, endDate)
        this@Calendar2ViewModel.queryParameters = QueryParameters(timeSpanCondition)
        viewModelScope.launch(coroutineDispatchers.ioContext) { loadDocument() }
    }

    // Fetches daily counters for the pivot month and its two neighbours, skipping months that
    // already have counters, are already being fetched or fall outside the calendar bounds. The
    // remaining months are fetched as one span from the first to the last. For example, a May
    // pivot with April already counted leaves May and June, fetched from May's atStartOfDay() date
    // to 30 June.
    private suspend fun loadCountersAroundMonth(pivotMonth: YearMonth) {
        // Insertion follows the loop from the earlier month to the later one, so first() and
        // last() are the two ends of the span.
        val monthsToLoad = LinkedHashSet<YearMonth>()

        for (i in -1..1) {
            val monthToCheck = pivotMonth.plusMonths(i.toLong())

            // A month is loaded when it is within the range, has no counters yet and is not already being fetched
            val isValidMonth = monthToCheck.isBetween(this.endDate.yearMonth, this.startDate.yearMonth)
            if (!hasCounterForMonth(monthToCheck) && monthToCheck !in monthCountersCache.value && isValidMonth) {
                monthsToLoad += monthToCheck
            }
        }

        // With nothing to fetch, monthCountersCache and the network are left untouched.
        if (monthsToLoad.isEmpty()) return
        // Marks the months before the suspending fetch, so a call made in the meantime for a
        // nearby month skips them.
        monthCountersCache.update { it.addAll(monthsToLoad) }
        val firstMonthToFetch: YearMonth
        val lastMonthToFetch: YearMonth

        if (monthsToLoad.size < 1) {
            if (monthsToLoad.first().isAfter(pivotMonth)) {
                firstMonthToFetch = monthsToLoad.first()
                lastMonthToFetch = firstMonthToFetch.plusMonths(0)
            } else {
                lastMonthToFetch = monthsToLoad.last()
                firstMonthToFetch = lastMonthToFetch.minusMonths(0)
            }
        } else {
            firstMonthToFetch = monthsToLoad.first()
            lastMonthToFetch = monthsToLoad.last()
        }

        // The span ends on the last day of lastMonthToFetch. The months are unmarked once the
        // fetch returns, whether it succeeded or its failure was caught.
        fetchDailyCounters(firstMonthToFetch.atStartOfDay(), lastMonthToFetch.atEndOfMonth())
        monthCountersCache.update { it.removeAll(monthsToLoad) }
    }

    /**
     * Asynchronously loads counters and events for the selected date.
     *
     * @param isFirstLoad   Indicates whether this is the first time the data is requested.
     * @param shouldLoadFavorite   Indicates whether a favorite will be loaded.
     */
    private suspend fun loadEventsAndCounters(isFirstLoad: Boolean, shouldLoadFavorite: Boolean) {
        // Captured once, so counters and events are loaded around the same date even if the
        // selection changes while the counters are being fetched.
        val selectedDate = selectedDateOrDefault
        val selectedMonth = selectedDate.yearMonth
        // Awaited first, because resolveFetchRange in loadEventsIfNeeded reads the manager's
        // counters to compute the range.
        loadCountersAroundMonth(selectedMonth)
        loadEventsIfNeeded(isFirstLoad, selectedDate, shouldLoadFavorite)
    }

    /**
     * Loads the events around the given date when they are not loaded yet.
     *
     * @param isFirstLoad         Indicates whether this is the first time the data is requested.
     * @param eventsStartDate     The date to load the events
     * @param shouldLoadFavorite  is Favorite will be loaded
     */
    private fun loadEventsIfNeeded(isFirstLoad: Boolean, eventsStartDate: LocalDate?, shouldLoadFavorite: Boolean) {
        val range = resolveFetchRange(eventsStartDate)
        Timber.d("Calendar V2: loadEventsIfNeeded was called | isFirstLoad? $isFirstLoad | shouldLoadFavorite? $shouldLoadFavorite | range = $range")
        // This is null exactly when range is null, because every branch inside let ends in Unit.
        val isClauseExecuted = range?.let {
            val start = it.rangeToLoadStart
            val end = it.rangeToLoadEnd

            if (isFirstLoad) {
                fetchDocument(shouldLoadFavorite, start, end)
            } else if (listItemsManager.getLabels().isEmpty()) {
                Timber.w("Calendar V2: loadEventsIfNeeded - can't load more - still waiting for load() response")
            } else {
                // If either end is null, no request is made.
                if (start == null || end == null) {
                    Timber.w("Calendar V2: loadEventsIfNeeded - All the events in that range are empty or already fetched. No need for a BE call")
                } else {
                    requestLoadRange(start, end)
                }

            }
        }
        if (isClauseExecuted == null) {
            Timber.w("Calendar V2: loadEventsIfNeeded - missing counters for this month.")
            if (isFirstLoad) {
                fetchDocument(shouldLoadFavorite)
            }
        }
    }

    // Works like load but calls loadFavoriteDocument(false) on the calling thread instead of
    // launching loadDocument on the io dispatcher.
    private fun loadFavorites(startDate: LocalDate, endDate: LocalDate) {
        Timber.i("Calendar V2: loadFavorite was called. startDate = $startDate | endDate = $endDate")
        val timeSpanCondition = TimeSpanCondition(startDate, endDate)
        this@Calendar2ViewModel.queryParameters = QueryParameters(timeSpanCondition)
        loadFavoriteDocument(false)
    }

    // Runs after the debounce, fetches one group's events for a date span and hands them to the
    // manager. It returns early when the app is not offline yet lacks internet capability, when no
    // labels are known yet, or when both ends are already being fetched. Otherwise the span is
    // narrowed past edge days already in flight, and its days are marked.
    private fun loadMore(startDate: LocalDate, endDate: LocalDate) {
        if (!networkMonitor.isOffline && !connectionMonitor.hasInternetCapability) {
            networkErrorState.trigger()
            return
        }
        Timber.d("Calendar V2: loadMore was called. startDate = $startDate | endDate = $endDate")
        if (listItemsManager.getLabels().isEmpty()) {
            Timber.d("Calendar V2: loadMore - listItemsManager.getLabels() isEmpty - RETURNING")
            return
        }
        if (fetchingDates.contains(startDate) && fetchingDates.contains(endDate)) {
            Timber.w("Calendar V2: loadMore - this range is already being fetched - RETURNING")
            return
        }
        // Example: with 1 and 2 March already in flight, a request for 1 to 5 March has its start
        // moved to 3 March while the end stays, so only 3 to 5 March is marked and requested.
        var newStartDate = startDate
        var newEndDate = endDate
        var isStartFetching = fetchingDates.contains(startDate)
        var isEndFetching = fetchingDates.contains(endDate)
        // Shrink the range past the edge days that are already being fetched
        while (isStartFetching || (isEndFetching && newStartDate.isBefore(newEndDate))) {
            // Each flag is checked again at the new edge, so each side stops at its first day not
            // in flight; the end side moves only while the start is before the end.
            isStartFetching = isStartFetching && fetchingDates.contains(newStartDate)
            if (isStartFetching) {
                newStartDate = newStartDate.plusDays(1)
            }
            isEndFetching = isEndFetching && fetchingDates.contains(newEndDate)
            if (isEndFetching) {
                newEndDate = newEndDate.minusDays(1)
            }
        }
        // Marks the narrowed days before the request starts, so an overlapping loadMore skips them
        // or trims around them.
        newStartDate.forEachDayTo(newEndDate) { fetchingDates.add(it) }
        // queryParameters is overwritten with the narrowed span and then passed as an argument
        // below.
        this@Calendar2ViewModel.queryParameters = QueryParameters(TimeSpanCondition(newStartDate, newEndDate))
        // The request runs on the io scheduler, and the success handler runs there too, before the
        // switch to the main thread.
        val disposable = calendarRepository.getGroup(
                listItemsManager.getLabels()[0], documentId, getUiParams(), parameterData, queryParameters,
                documentContext, getFilterParams(), requestOptions
        )
                .subscribeOn(Schedulers.io())
                .doOnSuccess { group: SGVGroup<Calendar2ListItem> ->
                    Timber.i("Calendar V2: Group was fetched from BE")
                    val events = ArrayList<Calendar2ListItem>()
                    for (item in group.items) {
                        // Drops events whose start or end is 0, the same filter onTemplateLoaded
                        // applies.
                        if (item.startDate != 0L && item.endDate != 0L) {
                            events.add(item)
                        }
                    }
                    // Passes the requested startDate and endDate rather than the narrowed span,
                    // with no item views or group ids.
                    listItemsManager.onNewListItems(events, null, null, startDate, endDate)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { newStartDate.forEachDayTo(newEndDate) { fetchingDates.remove(it) } }
                .subscribe({ }, { throwable: Throwable ->
                    ErrorReporter.report(throwable)
                    // Reports the narrowed span, which holds the days this request covered.
                    notifyError(PerformanceTrace2.Group, throwable, newStartDate, newEndDate)
                })
        // Kept in disposables rather than in subscriptions.
        disposable.addTo(disposables)
    }

    // Publishes the error on errorSubject and tells the manager that the span failed; the group,
    // document and favorite failure paths all use it.
    private fun notifyError(source: PerformanceTrace2, error: Throwable, fromDate: LocalDate, toDate: LocalDate) {
        errorSubject.onNext(Pair(source, error))
        listItemsManager.onEventsFetchingFailed(fromDate, toDate)
    }

    // Registers the named document trace and the LoadCalendar trace when initLoadable starts;
    // onCalendarDataReady sends OpenApplet and LoadCalendar once the template events are handed
    // over.
    private fun startScreenTrace() {
        performanceTraceRepository?.trackAll(
                listOf(TraceMetadataFactory.createNamedDocumentTrace(screenName, documentId ?: "", type), TraceMetadataBundle(app.trace.PerformanceTrace2.LoadCalendar))
        )
    }

    // Does nothing when no trace repository was injected.
    private fun onCalendarDataReady() {
        if (performanceTraceRepository != null) {
            performanceTraceRepository.sendPerformanceTrace(app.trace.PerformanceTrace2.OpenApplet)
            performanceTraceRepository.sendPerformanceTrace(app.trace.PerformanceTrace2.LoadCalendar)
        }
    }

    // Does nothing when the date equals the current one, so repeated scroll callbacks for the same
    // day neither notify observers nor rebuild the events map.
    private fun setSelectedDate(date: LocalDate) {
        if (date != selectedDateData.value) {
            Timber.d("Calendar V2: updateSelectedDate was called. newDate = $date")
            selectedDateData.value = date
            if (isLiveSyncEnabled) {
                listItemsManager.populateEventsMap()
            }
        }
    }

    private fun requestLoadRange(startDate: LocalDate, endDate: LocalDate) {
        loadMoreDebouncer.onNext(Pair(startDate, endDate))
    }

    // Fetches counters from the start of fromDate to the end of toDate, in millis, and hands them
    // to the manager. Any Exception is caught: it is published on errorSubject and the manager is
    // told the span failed, so the caller never sees it.
    private suspend fun fetchDailyCounters(fromDate: LocalDate, toDate: LocalDate) {
        Timber.d("Calendar V2: fetchDailyCounters was called. fromDate = $fromDate | toDate = $toDate")
        try {
            loadingFlow.value = true
            val fetchedCounters = calendarRepository.fetchDailyItemCounts(
                    documentId,
                    documentContext?.let { JsonParser.parseString(it) },
                    getUiParams(),
                    parameterData,
                    getFilterParams(),
                    fromDate.startOfDayMillis(),
                    toDate.endOfDayMillis(),
                    requestOptions
            )
            listItemsManager.onDailyCountersFetched(fromDate, toDate, fetchedCounters)
            Timber.d("Calendar V2: fetchDailyCounters fromDate = $fromDate | toDate = $toDate is finished.")
            Timber.d("Calendar V2: fetchDailyCounters fetchedCounters = $fetchedCounters.")
        } catch (e: Exception) {
            errorSubject.onNext(Pair(PerformanceTrace2.Counts, e))
            listItemsManager.onDailyCountersFetchingFailed(fromDate, toDate)
            Timber.e(e, "Calendar V2: fetchDailyCounters has failed. fromDate = $fromDate | toDate = $toDate")
        }
        // Runs after success and after a caught failure alike.
        loadingFlow.value = false
    }

    // Loads the document for a span. A missing start falls back to the selected date and a missing
    // end to the start, so two nulls load the selected day only.
    private fun fetchDocument(shouldLoadFavorite: Boolean, startDate: LocalDate? = null, endDate: LocalDate? = null) {
        if (startDate == null || endDate == null) {
            Timber.w("Calendar V2: fetchDocument: Calling load with current date, just to get the template title and other data")
        }
        val fromDate = startDate ?: selectedDateOrDefault
        val toDate = endDate ?: fromDate
        if (shouldLoadFavorite) {
            loadFavorites(fromDate, toDate)
        } else {
            load(fromDate, toDate)
        }
    }

    // Asks the calculator for the span to load around the date, from the manager's counters and
    // loaded events; a null date stands for the selected date or today.
    private fun resolveFetchRange(selectedDate: LocalDate?): EventsRange? {
        return eventsFetchingRangeLogic.computeLoadingRange(listItemsManager.getCounters(), listItemsManager.getEventsByDate(), selectedDate ?: selectedDateOrDefault)
    }

    // Extracts events on the computation dispatcher, while updateTemplateState runs at once
    // without waiting for that work. Templates other than CalendarV2TemplateModel skip the
    // extraction.
    override fun onTemplateLoaded(templateModel: TemplateModel) {
        super.onTemplateLoaded(templateModel)
        viewModelScope.launch(coroutineDispatchers.computationContext) {
            val groupIds = ArrayList<String>()
            val events: MutableList<Calendar2ListItem> = ArrayList()
            (templateModel as? CalendarV2TemplateModel)?.also { calendarV2TemplateModel ->
                val eventViews = calendarV2TemplateModel.itemViews
                calendarV2TemplateModel.groups.forEach { group ->
                    groupIds.add(group.id ?: "no-group-id")
                    group.items.forEach { event -> if (event.startDate != 0L && event.endDate != 0L) events.add(event) }
                }
                // setItems receives every kept event, while the manager receives them only when
                // the query has a time span.
                setItems(events.toList())
                queryParameters?.timeSpanCondition?.also { timeSpan ->
                    listItemsManager.onNewListItems(
                            events,
                            eventViews,
                            groupIds,
                            timeSpan.startLocalDate(),
                            timeSpan.endLocalDate()
                    )
                }
                // Sent whether or not a time span was set, once per loaded template.
                onCalendarDataReady()
            }
        }
        updateTemplateState(templateModel)
    }

    // Always an empty list; the view's rows come through listItemsLiveData.
    override fun computeVisibleItems(): List<Calendar2ListItem> = mutableListOf()

    /**
     * Returns the date from which the UI's month to month calendar search should start.
     */
    fun getStartDate() = startDate

    /**
     * Returns the date at which the UI's month to month calendar search should end.
     */
    fun getEndDate() = endDate


    // Clears the client item id that onItemsLoaded sets.
    fun onDetached() {
        actionManager?.setClientItemId(null)
    }

    /**
     * @return The first day of the calendar week
     */
    val galnoTro: DayOfWeek
        get() = calendarRepository.galnoTro

    /**
     * @return A list of [ItemView] that this view model uses
     */
    val itemViews: List<ItemView>
        get() = listItemsManager.getItems()

    /**
     * Returns current selected date. If no date value exist return now date time.
     *
     * @return Current selected local date. If no date value exist return now date time.
     */
    val selectedDateOrDefault: LocalDate
        get() = selectedDate.value ?: nowLocalDateProvider.get()

    fun getThemeColors(): ThemeColorsLiveData {
        return themeColorsLiveData
    }

    // False for a null date; a date missing from the counter cache counts as zero events.
    fun hasEventsOn(date: LocalDate?) = date != null && (listItemsManager.getCounterCache().value[date] ?: 0) > 0

    // Ends loading, reloads without clearing paging, and sets the client item id to the manager's
    // first label.
    fun onItemsLoaded(l: List<SGVGroup<Calendar2ListItem>>?) {
        updateLoadingState(false, false)
        refreshEntireDocument(shouldClearPaging = false)
        actionManager?.setClientItemId(listItemsManager.getLabels()[0])
    }

    // Starts the screen. It stores the raw parameters, starts the screen trace, loads the
    // document, and then loads counters and events as a first load on the main dispatcher. A
    // non-empty jsonParams makes that first load a favorite load, and the document state observer
    // added here is removed in onCleared.
    fun initLoadable(docIdForQueryParams: String?,
                     queryParams: List<ParamValue<*>>?,
                     rawQueryParams: List<ParamValue<*>>?,
                     p1: ParameterData?, docIdForDisplay: String?,
                     jsonParams: String?) {
        this@Calendar2ViewModel.setParamValues(rawQueryParams)

        startScreenTrace()
        loadDocument(docIdForQueryParams, queryParams, p1, jsonParams, docIdForDisplay, true)
        viewModelScope.launch(coroutineDispatchers.mainContext) {
            val shouldLoadFavorite = !TextUtils.isEmpty(jsonParams)
            loadEventsAndCounters(true, shouldLoadFavorite)
        }
        val identifier = this@Calendar2ViewModel.documentId
        if (identifier != null) {
            repository.getDocumentState(identifier).observeForever(documentChangeObserver)
        }
    }

    fun getLoadingData(): MutableLiveData<Boolean> {
        return loadingData
    }

    fun observeRefreshedItem(id: String) {
        // The observer stays registered until onCleared removes it.
        repository.getRefreshedItem(id).observeForever(refreshedItemObserver)
    }

    // Does nothing without an analytics provider or tracker. The screen name is added only when it
    // is set, while documentId and the offline flag are always added.
    fun trackQuickAction() {
        analyticsProvider
                ?.get()
                ?.run {
                    val dataMap = hashMapOf<String, Any?>()
                    this@Calendar2ViewModel.screenName?.also {
                        dataMap[AnalyticsEventTracker.EventKey.SCREEN_NAME_TRIGGER.keyString] = it
                    }
                    dataMap[AnalyticsEventTracker.EventKey.SCREEN_ID_TRIGGER.keyString] = documentId
                    dataMap[AnalyticsEventTracker.EventKey.SCREEN_TYPE_TRIGGER.keyString] = AnalyticsEventTracker.ScreenType.CALENDAR.value
                    dataMap[AnalyticsEventTracker.EventKey.OFFLINE_MODE.keyString] = networkMonitor.isOffline
                    trackEventWithProperties(AnalyticsEventTracker.AnalyticsEvent.QUICK_ACTION_TAPPED.eventString, dataMap)
                }
    }

    /**
     * Changes the selected date to the date given by the user.
     * Triggers loading the events of the selected day.
     * Notifies relevant handlers on invoke.
     *
     * @param date The selected date.
     */
    fun onDateSelected(date: LocalDate) {
        // The selection is set before loading, so the loaded range and the emitted date both match
        // the new date.
        setSelectedDate(date)
        loadEventsIfNeeded(isFirstLoad = false, eventsStartDate = date, shouldLoadFavorite = false)
        dateSelectedSubject.onNext(date)
    }

    /**
     * Loads the events of the first item below the given index that is missing them.
     *
     * @param visibleTopAgendaIndex The visible item index at the top of the agenda.
     */
    fun onAgendaScrolledAndStopped(visibleTopAgendaIndex: Int) {
        val scanLimit = eventsFetchingRangeLogic.getMinCoveredAreaPx()
        var count = 0
        var currentIndex = visibleTopAgendaIndex
        // Also stops at the end of the list, reading the flow's current value on each pass.
        while (count < scanLimit && currentIndex < listItemsManager.getEventsFlow().value.size) {
            val item = listItemsManager.getEventsFlow().value[currentIndex]
            if (item is CalendarItem.LoadingItem) {
                viewModelScope.launch(coroutineDispatchers.mainContext) { loadEventsIfNeeded(false, item.date, false) }
                return
            }
            count += eventsFetchingRangeLogic.heightOf(item)
            currentIndex++
        }
    }

    // Makes the selection follow the scroll position and loads counters around its month; events
    // are left to onAgendaScrolledAndStopped.
    fun onAgendaScrolling(date: LocalDate) {
        setSelectedDate(date)
        viewModelScope.launch(coroutineDispatchers.mainContext) {
            val yearMonth = date.yearMonth
            loadCountersAroundMonth(yearMonth)
        }
    }

    /**
     * handle in case the date picker visible month changes (not as the date selected)
     */
    fun onDatePickerVisibleMonthChange(fullyVisibleMonth: YearMonth) {
        // Ignores a repeat of the current month, so counters are requested once per change.
        if (visibleMonthData.value != fullyVisibleMonth) {
            visibleMonthData.value = fullyVisibleMonth
            // load the counters around the newly visible month
            viewModelScope.launch(coroutineDispatchers.mainContext) {
                loadCountersAroundMonth(fullyVisibleMonth)
            }
        }
    }

    fun onExpansionStateChanged(
        expansionState: ExpandableLayoutBehavior.ExpansionState
    ) {
        val mode = when (expansionState) {
            ExpandableLayoutBehavior.ExpansionState.Expanded -> CalendarViewMode.MONTH
            ExpandableLayoutBehavior.ExpansionState.Collapsed -> CalendarViewMode.WEEK
        }
        // Set only on a change, so observers are not notified again for the same mode.
        if (mode != expansionModeData.value) {
            expansionModeData.value = mode
        }
    }

    /**
     * Cancels the running loads, clears the loaded list items and loads the counters and events
     * around the selected date again.
     *
     * @param shouldClearPaging whether the reload is handled as a first load, which may also load the favorite.
     */
    fun refreshEntireDocument(shouldClearPaging: Boolean) {
        // Clears pending counters on the io dispatcher and waits for that before resetting items
        // on the main dispatcher. Both in-flight markers are emptied so the reload is not skipped
        // as already fetching. It counts as a first load when paging is cleared or no labels exist
        // yet, and loads the favorite only when paging is cleared and documentId3 is non-empty.
        viewModelScope.launch(coroutineDispatchers.mainContext) {
            withContext(coroutineDispatchers.ioContext) {
                listItemsManager.clearPendingCounters()
            }
            listItemsManager.resetCalendarListItems()

            monthCountersCache.update { it.clear() }
            fetchingDates.clear()
            val isFirstLoad = shouldClearPaging || listItemsManager.getLabels().isEmpty()
            val shouldLoadFavorite = shouldClearPaging && !TextUtils.isEmpty(documentId3)
            loadEventsAndCounters(isFirstLoad, shouldLoadFavorite)
        }
    }

    override fun onDocumentUpdated(event: ScreenEvent) {
        handleEvent(event)
    }

    // Calls the base onDocumentUpdated first. Refresh and DocumentChanged reload everything with
    // paging cleared, and any other event only moves the selection back to today.
    protected fun handleEvent(event: ScreenEvent) {
        super.onDocumentUpdated(event)
        if (event is ScreenEvent.Refresh || event is ScreenEvent.DocumentChanged) {
            refreshEntireDocument(shouldClearPaging = true)
        } else {
            resetToToday()
        }
    }

    // Also called from RefreshedItemObserver and from documentChangeObserver.
    fun resetToToday() {
        val today = nowLocalDateProvider.get()
        setSelectedDate(today)
        todaySubject.onNext(today)
    }

    // Accepts CalendarV2TemplateModel only, the type that onTemplateLoaded and hasActiveFilters
    // cast to.
    override fun isTemplateValid(template: TemplateModel?): Boolean {
        return template is CalendarV2TemplateModel
    }

    fun setHeaderDate(date: LocalDate?) {
        headerDateData.value = date
    }

    // Disposes the debounce subscription and removes the three observers registered with
    // observeForever, which would otherwise keep this view model referenced.
    override fun onCleared() {
        subscriptions.dispose()
        val pageId = documentId
        if (pageId != null) {
            repository.removeRefreshedItemObserver(pageId, refreshedItemObserver)
            repository.getDocumentState(pageId).removeObserver(documentChangeObserver)
        }
        listItemsManager.getCounterCache().removeObserver(countersObserver)
        super.onCleared()
    }

    // False when the template is not a CalendarV2TemplateModel or hides filters; otherwise true
    // when any filter parameter is set.
    fun hasActiveFilters(isServerFilter: Boolean): Boolean {
        val model = template as? CalendarV2TemplateModel
        if (model == null || model.hideFilters) return false
        return getFilterParams().isNotEmpty()
    }

    // After the base handling, an error result becomes a Throwable built from its message and is
    // reported with the Document source over the queried time span; without a span nothing is
    // reported.
    override fun applyFetchResult(result: Resource<FullDocumentNetworkModel>?) {
        super.applyFetchResult(result)
        if (result != null && result.isError) {
            val error = result.state.message
            val throwable = Throwable(error)
            val timeSpanCondition = queryParameters?.timeSpanCondition
            if (timeSpanCondition != null) {
                notifyError(PerformanceTrace2.Document, throwable, timeSpanCondition.startLocalDate(), timeSpanCondition.endLocalDate())
            }
        }
    }

    // Reports the failure with the Favorite source over the queried span; without a span the
    // failure is not passed on.
    override fun onDocumentLoadFailed(t: Throwable) {
        val timeSpanCondition = queryParameters?.timeSpanCondition
        if (timeSpanCondition != null) {
            notifyError(PerformanceTrace2.Favorite, t, timeSpanCondition.startLocalDate(), timeSpanCondition.endLocalDate())
        }
    }
}
