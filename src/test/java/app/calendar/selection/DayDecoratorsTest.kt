/*
 * Checks that DatesDecorator, SelectedDecorator and OtherMonthDecorator split one set of days
 * between them when each is given the same selected day and shown month through setDays. A day
 * gets an event dot, the selection, or the other-month style.
 */
package app.calendar.selection

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The month grid marks the selected day and the days that hold events. */
@RunWith(RobolectricTestRunner::class)
class DayDecoratorsTest {
    @Test
    fun eventDaysGetADotExceptTheSelectedDayWhichGetsTheSelection() {
        // CalendarDay months count from zero here, so month 2 is the month LocalDate numbers 3.
        // The two event dates below therefore fall on days 3 and 10 of the shown month.
        val selected = CalendarDay.from(2026, 2, 3)
        val month = CalendarDay.from(2026, 2, 1)
        val dates = DatesDecorator(0, 4f).apply {
            setDays(selected, month)
            setDates(listOf(LocalDate.of(2026, 3, 3), LocalDate.of(2026, 3, 10)))
        }
        val selection = SelectedDecorator(null, android.text.style.ForegroundColorSpan(0)).apply { setDays(selected, month) }
        val otherMonth = OtherMonthDecorator(android.text.style.ForegroundColorSpan(0)).apply { setDays(selected, month) }

        val days = listOf(CalendarDay.from(2026, 2, 3), CalendarDay.from(2026, 2, 10), CalendarDay.from(2026, 2, 11), CalendarDay.from(2026, 3, 1))
        // Day 3 holds an event but gets no dot because it is selected, and day 11 holds none; the
        // day in month index 3 goes only to the other-month style.
        assertEquals(listOf(false, true, false, false), days.map(dates::shouldDecorate))
        assertEquals(listOf(true, false, false, false), days.map(selection::shouldDecorate))
        assertEquals(listOf(false, false, false, true), days.map(otherMonth::shouldDecorate))
    }
}
