/*
 * Inflates the calendar date-title row into its binding and binds CalendarItem.DayItem values
 * through DayViewHolder. It then checks the today label, the dot, the count text and the root's
 * content description.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.View
import app.databinding.RowCalendarDateTitleBinding
import app.resources2.R
import calendar.CalendarItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColorsLiveData
import java.time.LocalDate

/** The agenda's day header tells today, the date and how many items the day holds, or that they failed to load. */
@RunWith(RobolectricTestRunner::class)
class DayViewHolderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val binding = RowCalendarDateTitleBinding(null, LayoutInflater.from(context).inflate(R.layout.row_calendar_date_title, null))
    private val holder = DayViewHolder(binding, ThemeColorsLiveData())

    @Test
    fun todayWithItemsShowsTheCountAndSpeaksIt() {
        // The arguments are the date, the item count and two flags; the first flag is false here
        // and true in the failed case.
        val today = CalendarItem.DayItem(LocalDate.now(), 3, false, false)
        holder.bind(today)

        assertEquals(View.VISIBLE, binding.tvToday.visibility)
        assertEquals(View.VISIBLE, binding.ivDot.visibility)
        assertEquals("3 items", binding.tvEventCount.text.toString())
        // The visible text says items while the spoken description says events. The description
        // also holds the day's icon glyph between Today and the count.
        assertEquals("Today, ${today.getIconGlyph()}, 3 events", binding.root.contentDescription)
    }

    @Test
    fun aFailedDayHidesItsDot() {
        // The date is two days ahead, so there is no today label. The first flag is set, so the
        // dot hides even though the count is 3.
        holder.bind(CalendarItem.DayItem(LocalDate.now().plusDays(2), 3, true, false))

        assertEquals(View.GONE, binding.tvToday.visibility)
        assertEquals(View.GONE, binding.ivDot.visibility)
        assertTrue(binding.root.contentDescription.endsWith("Couldn't load items"))
    }
}
