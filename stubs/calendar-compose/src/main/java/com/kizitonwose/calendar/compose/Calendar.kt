// Stand-in for com.kizitonwose.calendar:compose (the served 2.5.0 was built against Compose 1.6 and calls
// SnapPositionInLayout, which Compose 1.7 dropped; no release built against the served Compose 1.7 is served): the
// month grid and the week strip (its state in weekcalendar/) that the calendar v2 date picker calls, paged rows of the
// served calendar core's months and weeks (com.kizitonwose.calendar:core and :data 2.5.0), drawn with Compose's LazyRow.
package com.kizitonwose.calendar.compose

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.WeekDay
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.data.checkDateRange
import com.kizitonwose.calendar.data.getCalendarMonthData
import com.kizitonwose.calendar.data.getMonthIndex
import com.kizitonwose.calendar.data.getMonthIndicesCount
import java.time.DayOfWeek
import java.time.YearMonth

/** How a month's rows take the calendar's height: as tall as their days ([Wrap]) or sharing all of it ([Fill]). */
enum class ContentHeightMode { Wrap, Fill }

/** The months from [startMonth] to [endMonth], one page each; [firstVisibleMonth] is the page in view. */
@Stable
class CalendarState internal constructor(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
    firstVisibleMonth: YearMonth,
    val outDateStyle: OutDateStyle,
) {
    init {
        checkDateRange(startMonth, endMonth)
    }

    internal val monthCount = getMonthIndicesCount(startMonth, endMonth)

    internal val listState = LazyListState(indexOf(firstVisibleMonth) ?: 0)

    /** The month of the page in view (the list state is snapshot state, so readers follow the scroll). */
    val firstVisibleMonth: CalendarMonth
        get() = month(listState.firstVisibleItemIndex)

    internal fun month(index: Int): CalendarMonth =
        getCalendarMonthData(startMonth, index, firstDayOfWeek, outDateStyle).calendarMonth

    /** The page of [month]; null for a month outside the calendar's range. */
    private fun indexOf(month: YearMonth): Int? =
        if (month < startMonth || month > endMonth) null else getMonthIndex(startMonth, month)

    /** Shows [month] at once; a month outside the range is ignored. */
    suspend fun scrollToMonth(month: YearMonth) {
        listState.scrollToItem(indexOf(month) ?: return)
    }

    /** Scrolls to [month]; a month outside the range is ignored. */
    suspend fun animateScrollToMonth(month: YearMonth) {
        listState.animateScrollToItem(indexOf(month) ?: return)
    }
}

/** A [CalendarState] made once for this composition: later arguments do not change it. */
@Composable
fun rememberCalendarState(
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstVisibleMonth: YearMonth,
    firstDayOfWeek: DayOfWeek,
    outDateStyle: OutDateStyle = OutDateStyle.EndOfRow,
): CalendarState = remember { CalendarState(startMonth, endMonth, firstDayOfWeek, firstVisibleMonth, outDateStyle) }

/** The months of [state] side by side, a page each (a fling stops on a month): each a grid of its weeks' days. */
@Composable
fun HorizontalCalendar(
    modifier: Modifier = Modifier,
    state: CalendarState,
    contentHeightMode: ContentHeightMode = ContentHeightMode.Wrap,
    dayContent: @Composable BoxScope.(CalendarDay) -> Unit,
) {
    val fill = contentHeightMode == ContentHeightMode.Fill
    LazyRow(modifier = modifier, state = state.listState, flingBehavior = rememberSnapFlingBehavior(state.listState)) {
        items(state.monthCount) { index ->
            val month = state.month(index)
            Column(if (fill) Modifier.fillParentMaxWidth().fillParentMaxHeight() else Modifier.fillParentMaxWidth()) {
                for (week in month.weekDays) {
                    Row(if (fill) Modifier.fillMaxWidth().weight(1f) else Modifier.fillMaxWidth()) {
                        for (day in week) {
                            Box(Modifier.weight(1f)) { dayContent(day) }
                        }
                    }
                }
            }
        }
    }
}

/** The weeks of [state] side by side, a page each (a fling stops on a week): a row of the week's days. */
@Composable
fun WeekCalendar(
    modifier: Modifier = Modifier,
    state: WeekCalendarState,
    dayContent: @Composable BoxScope.(WeekDay) -> Unit,
) {
    LazyRow(modifier = modifier, state = state.listState, flingBehavior = rememberSnapFlingBehavior(state.listState)) {
        items(state.weekCount) { index ->
            Row(Modifier.fillParentMaxWidth()) {
                for (day in state.week(index).days) {
                    Box(Modifier.weight(1f)) { dayContent(day) }
                }
            }
        }
    }
}
