// Stand-in for com.kizitonwose.calendar:compose's week calendar (see Calendar.kt beside it for why): the week strip of
// the calendar v2 date picker, paged weeks of the served calendar core (com.kizitonwose.calendar:core and :data 2.5.0).
package com.kizitonwose.calendar.compose.weekcalendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.data.checkDateRange
import com.kizitonwose.calendar.data.getWeekCalendarAdjustedRange
import com.kizitonwose.calendar.data.getWeekCalendarData
import com.kizitonwose.calendar.data.getWeekIndex
import com.kizitonwose.calendar.data.getWeekIndicesCount
import java.time.DayOfWeek
import java.time.LocalDate

/** The weeks holding [startDate] to [endDate], one page each; [firstVisibleWeek] is the page in view. */
@Stable
class WeekCalendarState internal constructor(
    val startDate: LocalDate,
    val endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    val firstDayOfWeek: DayOfWeek,
) {
    init {
        checkDateRange(startDate, endDate)
    }

    // The range widened to whole weeks that start on firstDayOfWeek.
    private val adjustedRange = getWeekCalendarAdjustedRange(startDate, endDate, firstDayOfWeek)

    internal val weekCount = getWeekIndicesCount(adjustedRange.startDateAdjusted, adjustedRange.endDateAdjusted)

    internal val listState = LazyListState(indexOf(firstVisibleWeekDate) ?: 0)

    /** The week of the page in view (the list state is snapshot state, so readers follow the scroll). */
    val firstVisibleWeek: Week
        get() = week(listState.firstVisibleItemIndex)

    internal fun week(index: Int): Week =
        getWeekCalendarData(adjustedRange.startDateAdjusted, index, startDate, endDate).week

    /** The page of the week holding [date]; null for a date outside the calendar's range. */
    private fun indexOf(date: LocalDate): Int? =
        if (date < startDate || date > endDate) null else getWeekIndex(adjustedRange.startDateAdjusted, date)

    /** Shows the week of [date] at once; a date outside the range is ignored. */
    suspend fun scrollToWeek(date: LocalDate) {
        listState.scrollToItem(indexOf(date) ?: return)
    }

    /** Scrolls to the week of [date]; a date outside the range is ignored. */
    suspend fun animateScrollToWeek(date: LocalDate) {
        listState.animateScrollToItem(indexOf(date) ?: return)
    }
}

/** A [WeekCalendarState] made once for this composition: later arguments do not change it. */
@Composable
fun rememberWeekCalendarState(
    startDate: LocalDate,
    endDate: LocalDate,
    firstVisibleWeekDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
): WeekCalendarState = remember { WeekCalendarState(startDate, endDate, firstVisibleWeekDate, firstDayOfWeek) }
