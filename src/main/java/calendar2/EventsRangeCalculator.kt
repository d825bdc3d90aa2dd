/*
 * Decides which calendar dates around a selected date should have their events fetched, using
 * per-date event counts (counters) and the loaded events (eventsMap, where a null value means not
 * loaded). computeLoadingRange runs up to four scans in a fixed order. First it scans forward from
 * selectedDate, then backward from the day before; each scan is limited by estimated pixel height.
 * Then, for each direction that asks for it, it scans on toward a border 30 days out. The running
 * event total passes from scan to scan, so pageSize caps the whole range, and a missing counter
 * aborts everything with null.
 */
package calendar2

import calendar.CalendarItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import logging.Logger
import range.LoadingRange
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet

/**
 * Heights are pixel estimates that only bound the first two scans. pageSize caps the summed counts
 * of dates queued for loading across all scans of one computeLoadingRange call.
 */
class EventsRangeCalculator(
    private val pageSize: Int,
    private val minCoveredAreaPx: Int,
    private val dateTitleHeightPx: Int,
    private val eventlessDateDividerHeightPx: Int,
    private val itemViewMinHeightPx: Int,
    private val firstDateOfCalendar: LocalDate,
    private val lastDateOfCalendar: LocalDate,
) {
    companion object

    class Factory {
        fun create(
            pageSize: Int,
            minCoveredAreaPx: Int,
            dateTitleHeightPx: Int,
            eventlessDateDividerHeightPx: Int,
            itemViewMinHeightPx: Int,
            firstDateOfCalendar: LocalDate,
            lastDateOfCalendar: LocalDate,
        ) = EventsRangeCalculator(
            pageSize = pageSize,
            minCoveredAreaPx = minCoveredAreaPx,
            dateTitleHeightPx = dateTitleHeightPx,
            eventlessDateDividerHeightPx = eventlessDateDividerHeightPx,
            itemViewMinHeightPx = itemViewMinHeightPx,
            firstDateOfCalendar = firstDateOfCalendar,
            lastDateOfCalendar = lastDateOfCalendar,
        )
    }

    /**
     * Estimated height of one date: its title plus one minimum-height row per event, or a divider
     * when it has none; with title 40, divider 10 and row 60, 3 events give 40 + 180 = 220 and 0
     * events give 50.
     */
    private fun heightForEventCount(count: Int) =
        dateTitleHeightPx + if (count == 0) eventlessDateDividerHeightPx else count * itemViewMinHeightPx

    /**
     * Minimum height for a list item by kind: day headers use the title height, loading
     * placeholders use the divider height, and every other kind uses the row height.
     */
    fun heightOf(item: CalendarItem) = when (item) {
        is CalendarItem.DayItem -> dateTitleHeightPx
        is CalendarItem.LoadingItem -> eventlessDateDividerHeightPx
        else -> itemViewMinHeightPx
    }

    fun getMinCoveredAreaPx() = minCoveredAreaPx

    /**
     * pageSize and minCoveredAreaPx must be positive so that at least selectedDate is visited,
     * because the range ends are read with first() and last() of iteratedDates.
     */
    fun computeLoadingRange(
        counters: Map<LocalDate, Int>,
        eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?>,
        selectedDate: LocalDate,
    ): LoadingRange? {
        // These borders bound only the follow-up scans; the height-limited scans from selectedDate
        // don't check them.
        val minDate = maxOf(firstDateOfCalendar, selectedDate.minusDays(30))
        val maxDate = minOf(lastDateOfCalendar, selectedDate.plusDays(30))

        val datesToLoad = TreeSet<LocalDate>()
        val iteratedDates = TreeSet<LocalDate>()
        // Filled in visit order across scans (forward ascending, backward descending), so unlike
        // the TreeSets it is not sorted.
        val eventlessDates = mutableListOf<LocalDate>()
        var datesResult: ScanResult?

        //после прохода от selectedDate вперед totalEventsCount->result.getTotalEventsCount, tryUp->result.shouldIterateAgain
        datesResult = scanDatesWithinHeight(
            counters = counters,
            eventsMap = eventsMap,
            totalEventsCount = 0,
            iterationStartDate = selectedDate,
            forward = true,
        )

        if (datesResult == null) {
            return null
        }

        datesToLoad.addAll(datesResult.datesToLoad)
        iteratedDates.addAll(datesResult.iteratedDates)
        eventlessDates.addAll(datesResult.eventlessDates)

        var totalEventsCount = datesResult.totalEventsCount
        // True only if the forward scan stopped on height or pageSize with at least one event
        // queued.
        val tryUp = datesResult.shouldIterateAgainInThisDirection
        //после прохода от selectedDate назад totalEventsCount->result.getTotalEventsCount(), tryUp и tryDown->result.shouldIterateAgain
        datesResult = scanDatesWithinHeight(
            counters = counters,
            eventsMap = eventsMap,
            totalEventsCount = totalEventsCount,
            iterationStartDate = selectedDate.minusDays(1),
            forward = false,
        )

        if (datesResult == null) {
            return null
        }

        datesToLoad.addAll(datesResult.datesToLoad)
        iteratedDates.addAll(datesResult.iteratedDates)
        eventlessDates.addAll(datesResult.eventlessDates)

        totalEventsCount = datesResult.totalEventsCount
        // The backward scan starts from the forward total, so if the forward scan already reached
        // pageSize it visits no date yet still reports true here, and its border scan then visits
        // nothing either.
        val tryDown = datesResult.shouldIterateAgainInThisDirection

        // The forward border scan runs first, so the events it queues count against pageSize
        // before the backward one and can leave it nothing to add.
        if (tryUp) {
            //после окончания прохода от selectedDate вперед totalEventsCount->result.getTotalEventsCount()
            datesResult = scanDatesToBorder(
                counters = counters,
                eventsMap = eventsMap,
                totalEventsCount = totalEventsCount,
                iterationStartDate = iteratedDates.last().plusDays(1),
                border = maxDate,
                forward = true,
            )

            if (datesResult == null) {
                return null
            }

            datesToLoad.addAll(datesResult.datesToLoad)
            iteratedDates.addAll(datesResult.iteratedDates)
            eventlessDates.addAll(datesResult.eventlessDates)
            totalEventsCount = datesResult.totalEventsCount
        }

        if (tryDown) {
            //после окончания прохода от selectedDate назад totalEventsCount->result.getTotalEventsCount()
            datesResult = scanDatesToBorder(
                counters = counters,
                eventsMap = eventsMap,
                totalEventsCount = totalEventsCount,
                iterationStartDate = iteratedDates.first().minusDays(1),
                border = minDate,
                forward = false,
            )

            if (datesResult == null) {
                return null
            }

            datesToLoad.addAll(datesResult.datesToLoad)
            iteratedDates.addAll(datesResult.iteratedDates)
            eventlessDates.addAll(datesResult.eventlessDates)
            totalEventsCount = datesResult.totalEventsCount
        }

        // The range covers every visited date, including already loaded ones. The load range
        // covers only dates queued for loading, and has no ends when none is.
        return LoadingRange(
            rangeStart = iteratedDates.first(),
            rangeEnd = iteratedDates.last(),
            rangeToLoadStart = datesToLoad.firstOrNull(),
            rangeToLoadEnd = datesToLoad.lastOrNull(),
            eventlessDates = eventlessDates,
            computedTotalEventsCount = totalEventsCount,
        )
    }

    /**
     * Просматриваем даты в заданном направлении от [iterationStartDate] до [border]
     */
    private fun scanDatesToBorder(
        counters: Map<LocalDate, Int>,
        eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?>,
        totalEventsCount: Int,
        iterationStartDate: LocalDate,
        border: LocalDate,
        forward: Boolean,
    ): ScanResult? {
        var resultTotalEventsCount = totalEventsCount
        var iterationDate = iterationStartDate
        var tryMore = true

        val iteratedDates = TreeSet<LocalDate>()
        val datesToLoad = TreeSet<LocalDate>()
        val eventlessDates = arrayListOf<LocalDate>()

        // The border date is included; a date already in eventsMap is passed over without ending
        // the scan, unlike in scanDatesWithinHeight.
        while (resultTotalEventsCount < pageSize && tryMore) {
            val eventCountFromCounters = counters[iterationDate] ?: return null.also {
                Logger.logger.log("Calendar V2: getRangeForLoadingEvents - missing counters for $iterationDate")
            }

            iteratedDates += iterationDate

            // Only unloaded dates with a positive count are queued, so a loaded date adds nothing
            // to the total even if it has events.
            if (eventsMap[iterationDate] == null && eventCountFromCounters > 0) {
                datesToLoad += iterationDate
                resultTotalEventsCount += eventCountFromCounters
            }

            if (eventCountFromCounters == 0) {
                eventlessDates += iterationDate
            }

            // Stays true when pageSize ends the loop before the border; for example, a start of
            // D+3 and a border of D+5 visit D+3, D+4 and D+5, then stop.
            tryMore = iterationDate != border
            iterationDate = if (forward) iterationDate.plusDays(1) else iterationDate.minusDays(1)
        }

        return ScanResult(
            iteratedDates = iteratedDates,
            datesToLoad = datesToLoad,
            eventlessDates = eventlessDates,
            totalEventsCount = resultTotalEventsCount,
            shouldIterateAgainInThisDirection = tryMore,
        )
    }

    /**
     * Просматриваем даты от [iterationStartDate] в заданном направлении в рамках минимальной границы
     */
    private fun scanDatesWithinHeight(
        counters: Map<LocalDate, Int>,
        eventsMap: TreeMap<LocalDate, LinkedHashSet<Calendar2ListItem>?>,
        totalEventsCount: Int,
        iterationStartDate: LocalDate,
        forward: Boolean,
    ): ScanResult? {
        var heightSum = 0
        var resultTotalEventsCount = totalEventsCount
        var iterationDate = iterationStartDate
        var tryMore = true

        val iteratedDates = TreeSet<LocalDate>()
        val datesToLoad = TreeSet<LocalDate>()
        val eventlessDates = arrayListOf<LocalDate>()

        // Height is summed for every visited date, loaded or not, so the scan can stop on covered
        // area even when nothing was queued.
        while (resultTotalEventsCount < pageSize && heightSum < minCoveredAreaPx && tryMore) {
            val eventCountFromCounters = counters[iterationDate] ?: return null.also {
                Logger.logger.log("Calendar V2: getRangeForLoadingEvents - missing counters for $iterationDate")
            }

            iteratedDates += iterationDate

            heightSum += heightForEventCount(eventCountFromCounters)

            // Reaching a loaded date with events after something was queued ends the scan; for
            // example, D unloaded with 5 events and then D+1 loaded with 2 queues D, gives a total
            // of 5 and stops with tryMore false.
            if (eventsMap[iterationDate] == null) {
                if (eventCountFromCounters > 0) {
                    datesToLoad += iterationDate
                    resultTotalEventsCount += eventCountFromCounters
                }
            } else if (eventCountFromCounters > 0 && resultTotalEventsCount > 0) {
                tryMore = false
            }

            if (eventCountFromCounters == 0) {
                eventlessDates += iterationDate
            }

            iterationDate = if (forward) iterationDate.plusDays(1) else iterationDate.minusDays(1)
        }

        // With nothing queued there is nothing to extend, so no border scan follows in this
        // direction; only a height or pageSize stop with queued events reports true.
        if (tryMore && resultTotalEventsCount == 0) {
            tryMore = false
        }

        return ScanResult(
            iteratedDates = iteratedDates,
            datesToLoad = datesToLoad,
            eventlessDates = eventlessDates,
            totalEventsCount = resultTotalEventsCount,
            shouldIterateAgainInThisDirection = tryMore,
        )
    }

    /**
     * The TreeSets keep dates sorted, so the caller takes the earliest and latest visited dates
     * with first() and last().
     */
    private class ScanResult(
        val iteratedDates: TreeSet<LocalDate>,
        val datesToLoad: TreeSet<LocalDate>,
        val eventlessDates: ArrayList<LocalDate>,
        val totalEventsCount: Int,
        val shouldIterateAgainInThisDirection: Boolean,
    )
}
