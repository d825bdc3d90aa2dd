/*
 * Feeds CalendarViewModel three events between 2 and 4 March. It checks the per-date counters and
 * the ordered rows built for 3 March. Event bounds are built in the system default zone, so each
 * millisecond value falls on the intended local date in any zone the test runs in.
 */
package calendar3

import androidx.lifecycle.MutableLiveData
import calendar.CalendarItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The calendar list of dates with their event counters and events. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewModelTest {
    private val first = LocalDate.of(2026, 3, 2)
    private val last = LocalDate.of(2026, 3, 4)

    /**
     * Start and end are stored as epoch milliseconds; allDay defaults to false.
     */
    private fun event(id: String, start: LocalDateTime, end: LocalDateTime, allDay: Boolean = false) =
        Calendar2ListItem().apply {
            this.id = id
            startDate = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            endDate = end.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            isAllDay = allDay
        }

    @Test
    fun eachDateListsItsCounterThenAllDayMultiDayAndTimedEvents() {
        val model = CalendarViewModel(first, last, false, MutableLiveData(first))
        val timed = event("timed", LocalDateTime.of(2026, 3, 3, 9, 0), LocalDateTime.of(2026, 3, 3, 10, 0))
        val allDay = event("allday", LocalDateTime.of(2026, 3, 3, 0, 0), LocalDateTime.of(2026, 3, 3, 23, 59), allDay = true)
        val multi = event("multi", LocalDateTime.of(2026, 3, 2, 10, 0), LocalDateTime.of(2026, 3, 4, 12, 0))

        model.onNewListItems(listOf(timed, allDay, multi), null, null, first, last)

        // The multi-day event adds one to each of 2, 3 and 4 March. On 3 March the timed and
        // all-day events join it, giving 3.
        assertEquals(mapOf(first to 1, first.plusDays(1) to 3, last to 1), model.getCounters())
        val third = model.getEventsFlow().value.filter { it.date == first.plusDays(1) }
        // Order for the date: day header, multi-event group, all-day event, the multi-day event's
        // recurring row, then events by start (multi at 10:00 on 2 March before timed at 9:00 on 3
        // March).
        assertEquals(
            listOf("DayItem", "MultiEventItem", "EventItem:allday", "RecurringEventItem", "EventItem:multi", "EventItem:timed"),
            third.map { if (it is CalendarItem.EventItem) "EventItem:" + it.event.id else it.javaClass.simpleName },
        )
        assertEquals(3, (third[0] as CalendarItem.DayItem).count)
        // The group row counts the one multi-day event that spans this date.
        assertEquals(1, (third[1] as CalendarItem.DescribedItem.MultiEventItem).count)
        // The multi-day event's row says which of its days this is.
        val recurring = third[3] as CalendarItem.DescribedItem.RecurringEventItem
        // 3 March is the second of the event's three days, 2 to 4 March.
        assertEquals("Day 2 of 3", recurring.getAccessibilityLabel(RuntimeEnvironment.getApplication().resources))
    }
}
