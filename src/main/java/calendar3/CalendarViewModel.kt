/*
 * Holds the calendar list state: per-date event sets in a date-ordered map guarded by a lock, a
 * per-date counter cache, and sets of dates whose counter or event fetch failed. Each fetch
 * callback updates that state and then calls populateEventsMap. That method snapshots the map,
 * turns it into a flat list of CalendarItem rows and pushes the list to eventsFlow. A null event
 * set marks a date that is requested but not yet loaded, while an empty set marks a date known to
 * have no events. In accessibility mode only the selected date's rows are built.
 */
package calendar3

import androidx.lifecycle.LiveData
import app.accessibility4.forEachDate
import app.accessibility4.isBetween
import calendar.CalendarItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.EventType
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.endZonedDateTimeOffsetMultiDay
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.startZonedDateTime
import com.zennetec.sdk.rest.models.sgv.ItemView
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.flow.MutableStateFlow
import livedata.MapLiveData
import logging.Logger

/**
 * Manages state for the Calendar list.
 *
 * Counter value ranges:
 *  - Unknown counter (no cache entry)
 *  - Known counter with count > 0
 *  - Known counter with count == 0 (no events)
 */
class CalendarViewModel(
    private val firstDateOfCalendar: LocalDate,
    private val lastDateOfCalendar: LocalDate,
    private val accessibilityModeEnabled: Boolean,
    private val selectedDateLiveData: LiveData<LocalDate>,
) {

    /**
     * Replaced as a whole by onNewListItems whenever it receives a non-null label list.
     */
    private val labels: MutableList<String> = ArrayList()

    /**
     * Dates whose counter fetch failed while they had no cached counter; it is read in addDayItems
     * outside the lock.
     */
    private val pendingCounterDates: MutableSet<LocalDate> = CopyOnWriteArraySet()
    /**
     * Dates whose event fetch failed while their event set was still null; only
     * resetCalendarListItems clears them.
     */
    private val pendingEventDates: MutableSet<LocalDate> = CopyOnWriteArraySet()

    private val items: MutableList<ItemView> = ArrayList()

    private val eventsFlow: MutableStateFlow<List<CalendarItem>> = MutableStateFlow(emptyList())

    /**
     * A null value means requested but not yet loaded, and an empty set means known to have no
     * events; every write to this map happens under lock.
     */
    private val eventsByDate: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?> = TreeMap()
    private val lock = Any()

    private val counterCache = MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>>(
        {
            // The initial capacity is the day difference, e.g. a range spanning 31 days gives 30;
            // a last date before the first gives a negative value, which HashMap rejects.
            val daysBetweenRange = ChronoUnit.DAYS.between(firstDateOfCalendar, lastDateOfCalendar).toInt()
            HashMap(daysBetweenRange)
        }
    )
    /**
     * The same object as counterCache, not a copy.
     */
    private val counters: MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>> = counterCache

    /**
     * Reads counterCache.value once, on the first getCounters call; later calls return that same
     * map object.
     */
    private val countersLazy = lazy<Map<LocalDate, Int>> {
        counterCache.value
    }

    private fun addDayItems(
        list: ArrayList<CalendarItem>, currentDate: LocalDate,
        events: LinkedHashSet<Calendar2ListItem>?
    ) {
        val count = getCounters()[currentDate]
        // A missing counter counts as loading or failed only if its fetch failed; a missing
        // counter with no failure is just unknown.
        val counterUnknown = count == null && currentDate in pendingCounterDates
        val pendingEvents = events == null && currentDate in pendingEventDates
        val isLoadingOrFailure = counterUnknown || pendingEvents
        // True when the counter says there are events but the loaded set is empty, e.g. a count of
        // 3 with an empty set.
        val isEmptyButKnownCounter = count != null && count > 0 && events?.isEmpty() == true
        var countAllDayEvents = 0
        
        list.add(
            CalendarItem.DayItem(
                currentDate,
                count,
                isLoadingOrFailure,
                isEmptyButKnownCounter
            )
        )
        
        // For known, non-empty events, an all-day summary row comes first if any all-day events
        // exist. Each event then follows in its own sort order, with a recurring row placed before
        // every multi-day event.
        if (!events.isNullOrEmpty()) {
            val eventItems = events.map {
                CalendarItem.EventItem(currentDate, it).also {
                    if (it.eventType == EventType.ALL_DAY) {
                        countAllDayEvents++
                    }
                }
            }.sortedWith { o1, o2 -> compareValues(o1, o2) }
            if (countAllDayEvents > 0) {
                list.add(
                    CalendarItem.DescribedItem.MultiEventItem(
                        currentDate,
                        countAllDayEvents,
                        isEmptyButKnownCounter
                    )
                )
            }
            eventItems.forEach {
                if (it.eventType == EventType.MULTI_DAY) {
                    list.add(CalendarItem.DescribedItem.RecurringEventItem(currentDate, it.event, isEmptyButKnownCounter))
                }
                list.add(it)
            }
        } else {
            // countAllDayEvents is still 0 on this branch, so the second flag is true only for a
            // not-yet-loaded (null) set and false for a known empty one.
            list.add(
                CalendarItem.LoadingItem(
                    currentDate,
                    events == null || countAllDayEvents != 0,
                    isLoadingOrFailure
                )
            )
        }
    }

    /**
     * Forgets failed counter dates and every cached counter; it does not rebuild the list, so rows
     * change only on the next populateEventsMap.
     */
    fun clearPendingCounters() {
        pendingCounterDates.clear()
        counters.update { map -> map.clear() }
    }

    fun getEventsFlow(): MutableStateFlow<List<CalendarItem>> {
        return eventsFlow
    }

    fun getCounters(): Map<LocalDate, Int> {
        return countersLazy.value
    }

    fun getCounterCache(): MapLiveData<LocalDate, Int, HashMap<LocalDate, Int>> {
        return counters
    }

    fun getLabels(): List<String> {
        return labels
    }

    fun getItems(): List<ItemView> = items

    fun getEventsByDate(): TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?> {
        return eventsByDate
    }


    /**
     * Puts a null placeholder on every date forEachDate yields between the calendar bounds, so
     * each date shows a loading row until data arrives; existing sets in that range are
     * overwritten.
     */
    suspend fun fetchEventsInRange() {
        synchronized(lock) {
            firstDateOfCalendar.forEachDate(lastDateOfCalendar) { entry ->
                eventsByDate[entry] = null
            }
        }
        populateEventsMap()
    }

    fun onDailyCountersFetched(
        fromDate: LocalDate,
        toDate: LocalDate,
        fetchedCounters: Map<LocalDate, Int>
    ) {
        // Dates with no entry in fetchedCounters get counter 0 and an empty event set. For
        // example, fetched {d1: 2} over d1..d2 gives d1 → 2, and d2 → 0 with no events.
        counterCache.updateAsync { map ->
            synchronized(lock) {
                fromDate.forEachDate(toDate) { date ->
                    val counter = fetchedCounters[date]
                    if (counter == null) {
                        eventsByDate[date] = LinkedHashSet()
                    }
                    map[date] = counter ?: 0
                }
            }
        }
        populateEventsMap()
    }

    fun onDailyCountersFetchingFailed(
        fromDate: LocalDate,
        toDate: LocalDate
    ) {
        Logger.warn("Calendar V2: onDailyCountersFetchingFailed was called. fromDate = $fromDate | toDate = $toDate")
        // Only dates still lacking a counter are flagged, so a cached counter keeps showing after
        // a later failure.
        fromDate.forEachDate(toDate) { date ->
            if (getCounters()[date] == null) {
                pendingCounterDates.add(date)
            }
        }
        populateEventsMap()
    }

    fun onEventsFetchingFailed(
        fromDate: LocalDate,
        toDate: LocalDate
    ) {
        Logger.warn("Calendar V2: onEventsFetchingFailed was called. fromDate = $fromDate | toDate = $toDate")
        synchronized(lock) {
            // A date is flagged only while its set is null or absent; loaded sets, even empty
            // ones, are left alone.
            fromDate.forEachDate(toDate) { date ->
                if (getEventsByDate()[date] == null) {
                    pendingEventDates.add(date)
                }
            }
        }
        populateEventsMap()
    }

    fun onNewListItems(
        newItems: List<Calendar2ListItem>,
        itemViews: List<ItemView>?,
        labelValues: List<String>?,
        rangeStart: LocalDate,
        rangeEnd: LocalDate
    ) {
        Logger.debug("Calendar V2: onNewListItems was called. rangeStart = $rangeStart | rangeEnd = $rangeEnd")
        // Null lists leave the current labels and items untouched; non-null ones replace them,
        // even if they are empty.
        labelValues?.let {
            labels.clear()
            labels.addAll(it)
        }
        itemViews?.let {
            items.clear()
            items.addAll(it)
        }
        val countersMap = LinkedHashMap<LocalDate, Int>()
        synchronized(lock) {
            // Each date in the range gets a fresh set that overwrites placeholders and older
            // results, so dates without matching items become known empty. The cost grows with
            // days times items.
            rangeStart.forEachDate(rangeEnd) { currentDate ->
                val events = LinkedHashSet<Calendar2ListItem>()
                eventsByDate[currentDate] = events
                for (newItem in newItems) {
                    val start = newItem.startZonedDateTime().toLocalDate()
                    val end = newItem.endZonedDateTimeOffsetMultiDay().toLocalDate()
                    // An item spanning several days is added to the set of every date that
                    // isBetween accepts.
                    if (currentDate.isBetween(start, end)) {
                        events.add(newItem)
                    }
                }
                val itemSize = events.size
                if (itemSize > 0) {
                    val pastCount = getCounters()[currentDate]
                    // The counter is written only when items were found and the count changed. For
                    // example, cached 2 and found 3 writes 3, while cached 3 and found 3 writes
                    // nothing; dates with no items keep their counter.
                    if (pastCount == null || pastCount != itemSize) {
                        countersMap[currentDate] = itemSize
                    }
                }
            }
        }
        // Counters are applied in one batch after the lock is released.
        if (countersMap.isNotEmpty()) {
            counterCache.updateAsync { map ->
                countersMap.forEach {
                    map[it.key] = it.value
                }
            }
        }
        populateEventsMap()
    }

    fun populateEventsMap() {
        Logger.debug("Calendar V2: populateEventsMap was called")
        // Copied under the lock so the list is built without holding it; the copy keeps the
        // TreeMap's ascending date order.
        val eventsSnapshot = synchronized(lock) {
            eventsByDate.toMap()
        }
        val calendarList = ArrayList<CalendarItem>()
        if (accessibilityModeEnabled) {
            // With no selected date the emitted list is empty; a selected date missing from the
            // map gets loading rows.
            selectedDateLiveData.value?.let { date ->
                addDayItems(calendarList, date, eventsSnapshot[date])
            }
        } else {
            eventsSnapshot.forEach { (date, events) ->
                addDayItems(calendarList, date, events)
            }
        }
        eventsFlow.value = calendarList
    }

    /**
     * Drops failed event dates and every date entry, then refills the placeholders; failed counter
     * dates and cached counters are kept.
     */
    suspend fun resetCalendarListItems() {
        Logger.debug("Calendar V2: resetCalendarListItems was called")
        pendingEventDates.clear()
        synchronized(lock) {
            eventsByDate.clear()
        }
        fetchEventsInRange()
    }

    class CalendarFactory {
        fun create(
            firstDateOfCalendar: LocalDate,
            lastDateOfCalendar: LocalDate,
            accessibilityModeEnabled: Boolean,
            selectedDateLiveData: LiveData<LocalDate>,
        ): CalendarViewModel {
            return CalendarViewModel(
                firstDateOfCalendar,
                lastDateOfCalendar,
                accessibilityModeEnabled,
                selectedDateLiveData,
            )
        }
    }
}
