/*
 * Draws a date picker that shows either a week strip or a month grid, with a title row, weekday
 * headers and a pull bar for an expandable layout. Calendar2DatePickerComponent picks the grid.
 * With a layout flow it cross-fades between month and week according to the view model's expansion
 * mode; without one it shows the month grid on tablets and the week strip elsewhere. Both grids
 * read the selected date, header date, visible month and per-day indication counts from
 * Calendar2ViewModel. Taps go back through onDateSelected and setHeaderDate, and effects scroll
 * the grid to follow them and today's date. Day draws one cell for both grids, and Headers takes
 * the same galnoTro so the columns align.
 */
package calendar2

import android.annotation.SuppressLint
import android.app.Application
import android.text.format.DateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.accessibility.LocalAccessibility
import calendar.CalendarViewMode
import ui.compose.CrossFadeAnimation
import app.compose.IsolatedScope
import app.compose.StateChangedEffect
import ui.compose.StatefulCrossFadeAnimation
import app.compose.StatesChangedEffect
import app.compose.spacing
import logging.Logger
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds
import app.theme.LocalTextStyles
import app.theme.NowComposeTheme
import app.theme.color
import app.ui.DimensionUtils
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.WeekCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.zennetec.mobilesky.utils.DateFormatter2
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Hosts the picker in a box that fills its parent and decides between the animated month/week pair
 * and a single fixed grid.
 */
@Composable
fun Calendar2DatePickerComponent(
    viewModel: Calendar2ViewModel,
    layoutFlow: Flow<CrossFadeAnimation>?,
) {

    val galnoTro = viewModel.galnoTro

    Box(Modifier.fillMaxWidth().fillMaxHeight()) {
        // A null layoutFlow means there is no cross-fade host, so the grid is fixed by device type
        // and the sync effects never pause for an animation.
        if (layoutFlow != null) {
            // MONTH selects Layout1 and any other mode selects Layout2; the month lambda must stay
            // first and the week lambda second in the call below for this mapping to hold. The
            // mode is read from its current value during composition.
            val layout = if (viewModel.expansionMode.value == CalendarViewMode.MONTH) {
                CrossFadeAnimation.CrossFadeLayout.Layout1
            } else {
                CrossFadeAnimation.CrossFadeLayout.Layout2
            }

            // Starts from a default CrossFadeAnimation until the flow emits. isAnimating treats
            // exactly 0 and exactly 1 as at rest, so 0.4 counts as animating while 1.0 does not.
            val animation by layoutFlow.collectAsState(CrossFadeAnimation())

            // Is the screen at any point of animation from start to end?
            val isAnimating = remember { derivedStateOf { animation.percentage.let { it < 1f && it > 0f } } }

            // The key on galnoTro throws away the calendar and its remembered state when the
            // first day of the week changes. The week and month states take that day only when
            // they are first created.
            StatefulCrossFadeAnimation(
                layout,
                layoutFlow,
                { key(galnoTro) { CalendarV2MonthDatePickerComponent(viewModel, isAnimating) } },
                { key(galnoTro) { CalendarV2WeekDatePickerComponent(viewModel, isAnimating) } },
            )
        } else {
            key(galnoTro) {
                // Both fixed grids get a remembered false state, so the checks that skip syncing
                // during an animation always let it run here.
                if (DimensionUtils.isTablet(viewModel.getApplication<Application>())) {
                    CalendarV2MonthDatePickerComponent(
                        viewModel,
                        remember { mutableStateOf(false) }
                    )
                } else {
                    CalendarV2WeekDatePickerComponent(
                        viewModel,
                        remember { mutableStateOf(false) }
                    )
                }
            }
        }
    }
}

/**
 * Title and weekday headers drawn above the grid. The loading state starts as false, so no spinner
 * shows before the loading LiveData emits.
 */
@Composable
fun Calendar2DatePickerTopComponent(
    viewModel: Calendar2ViewModel
) {
    Column {
        CalendarTitle(
            viewModel.visibleMonth.observeAsState(),
            viewModel.monthCountersCache.observeAsState(),
            viewModel.getLoadingData().observeAsState(initial = false)
        )

        // The headers take the same galnoTro as the calendars so the columns match.
        Headers(viewModel.galnoTro)
    }
}

/**
 * Week strip with its sync effects. The week state is remembered, so the range, the initial week
 * from selectedDateOrDefault and galnoTro are taken only on first creation; later moves come from
 * the scroll calls in the effects.
 */
@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2WeekDatePickerComponent(
    viewModel: Calendar2ViewModel,
    state: State<Boolean>
) {
    val startDate = viewModel.getStartDate()
    val endDate = viewModel.getEndDate()
    // Falls back to today until the LiveData emits, so Day always has a non-null selected date to
    // compare against.
    val selectedDate = viewModel.selectedDate.observeAsState(LocalDate.now())

    val weekState = rememberWeekCalendarState(
        startDate,
        endDate,
        viewModel.selectedDateOrDefault,
        viewModel.galnoTro
    )

    // A tap on a day both selects it and makes it the header date, through the two lambdas passed
    // last.
    Calendar2DatePickerWeekView(
        weekState,
        startDate,
        endDate,
        selectedDate,
        viewModel.eventsSummary.observeAsState(IndicationsHolder(emptyMap())),
        viewModel.visibleMonth.observeAsState(YearMonth.now()),
        { viewModel.onDateSelected(it) },
        { viewModel.setHeaderDate(it) },
    )

    IsolatedScope {
        // Keep the week strip and the view model in sync only while no cross fade is running
        if (!state.value) {
            // A week holds the selection when any one of its days equals the current selected
            // date, read at the time the check runs.
            val containsSelectedDate: (Week) -> Boolean = { week ->
                week.days.any { it.date == selectedDate.value }
            }
            val firstVisibleWeek = remember { derivedStateOf { weekState.firstVisibleWeek } }
            // When the first visible week or the selection changes and the visible week does not
            // hold the selection, the header date moves to the first day of the visible week. For
            // example, swiping away from the week that holds the selection sets the header to the
            // first day of the newly shown week.
            StatesChangedEffect(firstVisibleWeek, selectedDate) { week, _ ->
                if (!containsSelectedDate(week)) {
                    viewModel.setHeaderDate(weekState.firstVisibleWeek.days.first().date)
                }
            }

            val selected = viewModel.selectedDate.observeAsState()
            // A changed selection jumps to its week without animation, while a changed header date
            // below scrolls with animation.
            StateChangedEffect(selected) { date ->
                if (date != null) {
                    weekState.scrollToWeek(date)
                }
            }

            val scrollToDate = viewModel.headerDate.observeAsState()
            StateChangedEffect(scrollToDate) { date ->
                if (date != null) {
                    weekState.animateScrollToWeek(date)
                }
            }

            val coroutineScope = rememberCoroutineScope()
            // Subscribes to todaySubject once for each week state. Every emitted date launches an
            // animated scroll in this composition's scope, and the subscription is disposed when
            // the effect leaves or the state changes, so a removed strip no longer scrolls.
            DisposableEffect(weekState) {
                val disposable = viewModel.todaySubject.subscribe { date ->
                    coroutineScope.launch { weekState.animateScrollToWeek(date) }
                }
                onDispose { disposable.dispose() }
            }
        }
    }
}

/**
 * Lays out the week strip at a height read from an integer resource and used as dp. Each cell is
 * drawn by Day with the visible month, so days outside that month take the alternate colour.
 * isStartOfMonth is true, so the first day of a month can show a month label.
 */
@Composable
private fun Calendar2DatePickerWeekView(
    weekState: WeekCalendarState,
    startDate: LocalDate,
    endDate: LocalDate,
    selectedDate: State<LocalDate>,
    indications: State<IndicationsHolder>,
    visibleMonth: State<YearMonth>,
    onDateSelected: (LocalDate) -> Unit,
    onDateVisible: (LocalDate) -> Unit,
) {
    WeekCalendar(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalContext.current.resources.getInteger(LayoutIds.weekCalendarHeight).dp),
        state = weekState,
        dayContent = { weekDay ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                IsolatedScope {
                    Day(
                        weekDay.date,
                        selectedDate,
                        indications,
                        { date ->
                            onDateSelected(date)
                            // Selecting a date also makes it the visible/header date, so the
                            // header follows taps even across a month boundary.
                            onDateVisible(date)
                        },
                        visibleMonth,
                        false,
                        true
                    )
                }
            }
        },
    )
}

/**
 * Month grid with its sync effects. The calendar state is remembered, so the month range, initial
 * month, galnoTro and the EndOfRow out-date style apply only when it is first created; EndOfRow
 * fills only the last row with out dates instead of padding to six rows.
 */
@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2MonthDatePickerComponent(
    viewModel: Calendar2ViewModel,
    state: State<Boolean>
) {
    val startDate = viewModel.getStartDate()
    val endDate = viewModel.getEndDate()
    val expansionMode = viewModel.expansionMode
    val startMonth = startDate.yearMonth
    val endMonth = endDate.yearMonth

    // Used only as the initial month; falls back to the current month when the visible month
    // LiveData holds no value yet.
    val expandedMonth = viewModel.visibleMonth.value ?: YearMonth.now()

    val calendarState = rememberCalendarState(
        startMonth,
        endMonth,
        expandedMonth,
        viewModel.galnoTro,
        OutDateStyle.EndOfRow
    )

    val context = LocalContext.current

    // Tablets in landscape let the grid take the available height, otherwise it gets six rows
    val style = when {
        DimensionUtils.isTablet(context) &&
                DimensionUtils.isLandscape(context) -> Modifier
        else -> Modifier.height((context.resources.getInteger(LayoutIds.monthRowHeight) * 6).dp)
    }

    Box(style) {
        Calendar2DatePickerMonthView(
            calendarState,
            viewModel.selectedDate.observeAsState(LocalDate.now()),
            viewModel.eventsSummary.observeAsState(IndicationsHolder(emptyMap())),
            { viewModel.onDateSelected(it) },
            { date -> viewModel.setHeaderDate(date) },
        )
    }

    IsolatedScope {
        val visibleMonth = viewModel.visibleMonth.observeAsState()
        val mode = expansionMode.observeAsState()
        // When the expansion mode changes, the block jumps without animation to the visible month,
        // so switching from the week strip lands on the month the strip was showing. This block
        // does not check the animation state.
        StateChangedEffect(mode) {
            visibleMonth.value?.let { calendarState.scrollToMonth(it) }
        }

        val firstVisibleMonth = remember { derivedStateOf { calendarState.firstVisibleMonth.yearMonth } }
        // The header date follows the first day of the first visible month, so swiping to a month
        // sets the header to its day 1. It is skipped while the cross fade runs, so the hidden
        // grid does not overwrite the header.
        StateChangedEffect(firstVisibleMonth) { month ->
            if (!state.value) {
                viewModel.setHeaderDate(month.atDay(1))
            }
        }

        val selectedDate = viewModel.selectedDate.observeAsState()
        // A changed selection animates the grid to the selection's month, but not during the cross
        // fade and not for a null date.
        StateChangedEffect(selectedDate) { date ->
            if (!state.value && date != null) {
                calendarState.animateScrollToMonth(date.yearMonth)
            }
        }

        val scrollToDate = viewModel.headerDate.observeAsState()
        // A changed header date animates to its month. A header date set by the swipe above points
        // at the month already shown.
        StateChangedEffect(scrollToDate) { date ->
            if (!state.value && date != null) {
                calendarState.animateScrollToMonth(date.yearMonth)
            }
        }

        val coroutineScope = rememberCoroutineScope()
        // Same todaySubject handling as the week strip, except it scrolls to the month of the
        // emitted date and not to its week.
        DisposableEffect(calendarState) {
            val disposable = viewModel.todaySubject.subscribe { date ->
                coroutineScope.launch { calendarState.animateScrollToMonth(date.yearMonth) }
            }
            onDispose { disposable.dispose() }
        }
    }
}

/**
 * Month grid view that fills its box; ContentHeightMode.Fill stretches the rows to the available
 * height. Day gets a null visible month and isStartOfMonth false, so cells are never greyed and
 * never show a month label.
 */
@Composable
private fun Calendar2DatePickerMonthView(
    calendarState: CalendarState,
    selectedDate: State<LocalDate>,
    indications: State<IndicationsHolder>,
    onDateSelected: (LocalDate) -> Unit,
    onDateVisible: (LocalDate) -> Unit,
) {
    HorizontalCalendar(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        state = calendarState,
        contentHeightMode = ContentHeightMode.Fill,
        dayContent = { calendarDay ->
            // In and out dates of the neighbouring months are left empty
            if (calendarDay.position == DayPosition.MonthDate) {
                Box(
                    Modifier
                        .testTag("day wrapper")
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    IsolatedScope {
                        Day(
                            calendarDay.date,
                            selectedDate,
                            indications,
                            { date ->
                                onDateSelected(date)
                                // Selecting a date also sets it as the header date, which in turn
                                // drives the animated scroll to its month.
                                onDateVisible(date)
                            },
                            null,
                            false
                        )
                    }
                }
            }
        },
    )
}

/**
 * Draws one day cell: an optional month label, the day number in a circle styled by its selection
 * and today state, and an indicator dot, all exposed as one accessible button.
 */
@Composable
private fun Day(
    date: LocalDate,
    selected: State<LocalDate>,
    headers: State<IndicationsHolder>,
    onClick: (LocalDate) -> Unit,
    visibleMonth: State<YearMonth>?,
    today: Boolean,
    isStartOfMonth: Boolean = false
) {
    // Comparing start-of-day values of two LocalDates gives the same result as comparing the
    // dates.
    val isSelected = selected.value.atStartOfDay() == date.atStartOfDay()
    val isToday = LocalDate.now() == date
    val isFirst = date.yearMonth.atDay(1) == date
    // The month label shows only when the caller allows it and the date is day 1 of its month. A
    // day 1 that is selected or is the current date gets its circle instead of the label.
    val showMonthLabel = isStartOfMonth && isFirst && !isSelected && !isToday

    // The first match wins: selection beats both today flags, and the grey for days outside the
    // visible month applies only when a visible month is passed, as the week strip does.
    val textColor = when {
        isSelected -> color(ColorG0Value.instance)
        today -> color(ColorW0ValueAlt.instance)
        isToday -> color(ColorW0Value.instance)
        visibleMonth != null && date.yearMonth != visibleMonth.value -> color(
            ColorBValueAlt2.instance
        )
        else -> color(ColorBValue.instance)
    }

    // The heavier subheadOne style is used for the selected date or the current date, and
    // subheadTwo for every other day; this is the same test as isSelected and isToday.
    val style = if (
        selected.value.atStartOfDay() != date.atStartOfDay() &&
        LocalDate.now().atStartOfDay() != date.atStartOfDay()
    ) {
        LocalTextStyles.current.subheadTwo
    } else {
        LocalTextStyles.current.subheadOne
    }

    // A date missing from the indications map counts as zero, so it gets no dot and the
    // no-indications description.
    val appointmentCount = headers.value.getIndications()[date] ?: 0

    val context = LocalContext.current

    // Month label above the first day of a month
    if (showMonthLabel) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Short standalone month name in the default locale. It is hidden from accessibility
            // because the cell's own description already names the date.
            Text(
                text = date.month.getDisplayName(
                    java.time.format.TextStyle.SHORT_STANDALONE, Locale.getDefault()
                ),
                modifier = Modifier
                    .clearAndSetSemantics { },
                color = textColor,
                style = style.copy(
                    fontSize = spacing(10.dp)
                )
            )
        }
    }

    val isAxEnabled = LocalAccessibility.current
    // The whole cell is clickable with no visual indication and merges its children into one
    // button node, so a screen reader reads a single description per day.
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick(date) }
            )
            .semantics(mergeDescendants = true) {
                role = Role.Button
                // An unselected day gets an empty state description, so only the selected day
                // announces a state.
                stateDescription = if (isSelected) {
                    context.resources.getString(ResourceIds.selectedStateDescription)
                } else {
                    ""
                }

                // A custom click label is added only for days with indications; other days keep
                // the default click action from clickable.
                if (appointmentCount > 0) {
                    this.onClick(context.resources.getString(ResourceIds.dayClickLabel)) {
                        onClick(date)
                        true
                    }
                }

                // A locale-best pattern built from the dd/MM/yy skeleton; it is used only in the
                // description for when the accessibility flag is off.
                val date2 =
                    DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(
                            Locale.getDefault(),
                            "dd/MM/yy"
                        ),
                        Locale.getDefault()
                    ).format(date)

                val appointments = if (appointmentCount > 0) {
                    // The count is passed both as the plural quantity and as the format argument,
                    // so 3 picks the plural form for 3 and prints 3.
                    context.resources.getQuantityString(
                        StyleResourceIds.dayIndicationsCount,
                        appointmentCount,
                        appointmentCount
                    )
                } else {
                    context.resources.getString(ResourceIds.noIndicationsDescription)
                }

                // With the accessibility flag on, the description is the text from
                // formatDateWithToday, then the has/no indications label, then the selected label
                // for the selected day. With it off, it is an optional today label, then the
                // weekday, date2 and the indications text; selection is then given only by the
                // state description.
                contentDescription = if (isAxEnabled) {
                    val builder = StringBuilder()
                    builder.append(
                        DateFormatter2.formatDateWithToday(
                            date,
                            context.resources
                        )
                    )
                    builder.append(", ")
                    builder.append(
                        if (appointmentCount > 0) {
                            context.resources.getString(ResourceIds.hasIndicationsLabel)
                        } else {
                            context.resources.getString(ResourceIds.noIndicationsLabel)
                        }
                    )
                    if (isSelected) {
                        builder.append(", ")
                        builder.append(context.resources.getString(ResourceIds.selectedLabel))
                    }
                    builder.toString()
                } else {
                    val builder = StringBuilder()
                    if (isToday) {
                        builder.append(
                            context.resources
                                .getString(ResourceIds.todayLabel)
                        )
                        builder.append(", ")
                    }

                    builder.append(
                        date.dayOfWeek.getDisplayName(
                            java.time.format.TextStyle.FULL_STANDALONE,
                            Locale.getDefault()
                        )
                    ).append(", ").append(date2).append(
                        ", "
                    ).append(
                        appointments
                    ).toString()
                }
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer above and the weighted dot column below take equal shares, which
        // keeps the circle centred vertically.
        Box(
            modifier = Modifier
                .weight(1f)
        )

        // The circle is a square two thirds of the cell width, so RoundedCornerShape(50) makes it
        // round.
        val baseModifier = Modifier
            .fillMaxWidth(0.66f)
            .aspectRatio(1f)
        // The first match wins. Selected with the today flag gets a fill plus a 2.dp ring,
        // selected alone gets a fill, the current date gets a 1.dp ring (plus a fill with the
        // flag), and the flag alone gets a fill.
        val circleModifier = when {
            isSelected && today -> baseModifier
                .background(
                    color = color(ColorB0Value.instance),
                    RoundedCornerShape(50)
                )
                .border(
                    BorderStroke(2.dp, color(ColorB0ValueOutline.instance)),
                    RoundedCornerShape(50)
                )
            isSelected -> baseModifier
                .background(
                    color = color(ColorB0ValueFill.instance),
                    RoundedCornerShape(50)
                )
            isToday && today -> baseModifier
                .border(BorderStroke(1.dp, color(ColorC0Value.instance)), RoundedCornerShape(50))
                .background(
                    color = color(ColorD0Value.instance),
                    RoundedCornerShape(50)
                )
            isToday -> baseModifier
                .border(BorderStroke(1.dp, color(ColorE0Value.instance)), RoundedCornerShape(50))
            today -> baseModifier
                .background(
                    color = color(ColorF0Value.instance),
                    RoundedCornerShape(50)
                )
            else -> baseModifier
        }

        Box(
            modifier = circleModifier,
            contentAlignment = Alignment.Center
        ) {
            // Formatted with the default locale, so the digits follow that locale's formatting.
            val dayOfMonth = String.format("%d", date.dayOfMonth)

            Text(
                text = dayOfMonth,
                modifier = Modifier.clearAndSetSemantics {},
                color = textColor,
                textAlign = TextAlign.Center,
                style = style
            )
        }

        // Indicator dot for days with indications
        Column(
            Modifier.fillMaxWidth().weight(1f),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            // The dot is drawn only for a positive count; the column keeps its weighted space
            // either way, so the circles line up across days.
            if (appointmentCount > 0) {
                Box(
                    Modifier
                        .background(
                            color = color(ColorH0Value.instance), shape = RoundedCornerShape(2.dp)
                        )
                        .width(4.dp)
                        .height(4.dp)
                )
            }
        }
    }
}

/*
* Draws the calendar headers with the day of week names
*/
@Composable
private fun Headers(galnoTro: DayOfWeek) {
    // One equally weighted column per day of week, in the order given by daysOfWeek for galnoTro.
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // daysOfWeek starts at galnoTro. This is the same value the calendars use, so the
        // header columns line up with the day cells.
        for (dayOfWeek in daysOfWeek(galnoTro)) {
            val modifier = Modifier
                .weight(1f)
                .let {
                    // With the accessibility flag on, each header gets an English narrow name as
                    // its description while the visible text uses the default locale. With it off,
                    // the headers are removed from the semantics tree.
                    if (LocalAccessibility.current) {
                        it.semantics {
                            contentDescription = dayOfWeek.getDisplayName(java.time.format.TextStyle.NARROW_STANDALONE, Locale.ENGLISH)
                        }
                    } else {
                        it.clearAndSetSemantics { }
                    }
                }

            Text(
                text = dayOfWeek.getDisplayName(
                    java.time.format.TextStyle.NARROW_STANDALONE,
                    Locale.getDefault()
                ),
                modifier = modifier,
                color = color(ColorN0ValueAlt2.instance),
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.subheadOne
            )
        }
    }
}

/**
 * Shows the visible month and year, and a small spinner while data loads for a month that is not
 * yet in the counter collection.
 */
@Composable
private fun CalendarTitle(
    dateState: State<YearMonth?>,
    counter: State<Collection<YearMonth>?>,
    loading: State<Boolean>
) {

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {

        var localCalendarTitleModifier: Modifier = Modifier
        // With the accessibility flag on, the title is described with an English month-and-year
        // text; a null month gives an empty description.
        if (LocalAccessibility.current) {
            localCalendarTitleModifier = localCalendarTitleModifier.semantics {
                contentDescription = dateState.value?.format(
                    DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(Locale.ENGLISH, "LLLL yyyy"),
                        Locale.ENGLISH
                    )
                ) ?: ""
            }
        }
        localCalendarTitleModifier = localCalendarTitleModifier
            .padding(16.dp, 16.dp, 16.dp, 32.dp)
            .semantics {}

        // Falls back to a single space when no month is known, so the title keeps a line of
        // height.
        val monthYearString = dateState.value?.format(
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(Locale.getDefault(), "LLLL yyyy"),
                Locale.getDefault()
            )
        ) ?: " "

        Text(
            text = monthYearString,
            modifier = localCalendarTitleModifier,
            color = color(ColorI0Value.instance),
            style = NowComposeTheme.textStyle
                .body
        )

        IsolatedScope {
            val isShowing = remember { mutableStateOf(false) }

            // A new key on every composition, so the check runs again after each recomposition
            LaunchedEffect(Any()) {
                // The spinner is allowed unless the month is known and present in the counters. A
                // null month or a null collection makes the let result null, which is not true, so
                // isShowing becomes true.
                isShowing.value = dateState.value?.let { counter.value?.contains(it) } != true
            }

            // The spinner needs both conditions, so a month already in the counter collection
            // never shows it, even while loading.
            if (isShowing.value && loading.value) {
                // Logs on every composition that draws the spinner.
                Logger.i("Calendar V2 Draw: Draw spinner")
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 19.5.dp, end = 0.dp, bottom = 0.dp)
                        .size(18.dp),
                    color = color(ColorJ0Value.instance),
                    strokeWidth = 2.dp
                )
            }
        }
    }
}

/**
 * Pull bar that is used with expandable layout.
 *
 * @param expandableLayoutBehavior The layout behavior that provides expand and collapse info
 */
@Composable
fun PullBarComponent(
    expandableLayoutBehavior: ExpandableLayoutBehavior<*>,
) {
    // Collects the behaviour's state flow. isExpanded is derived from it, so only a change of
    // expansion state updates the labels below.
    val layoutState = expandableLayoutBehavior.state.collectAsState()
    val isExpanded by remember {
        derivedStateOf {
            layoutState.value.expansionState == ExpandableLayoutBehavior.ExpansionState.Expanded
        }
    }

    IsolatedScope {
        // Focus is tracked so that the handle switches colour when the bar has keyboard focus.
        var isFocused by remember { mutableStateOf(false) }
        val resources = LocalContext.current.resources
        Box(
            Modifier
                .height(28.dp)
                .fillMaxWidth()
                .background(color(ColorK0Value.instance))
                .semantics {
                    // The state description and the click label come from the same two strings,
                    // the expanded one when expanded and the collapsed one otherwise.
                    stateDescription = resources.getString(
                        if (isExpanded) ResourceIds.pullBarExpandedLabel else ResourceIds.pullBarCollapsedLabel
                    )
                }
                .onFocusChanged { isFocused = it.isFocused }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClickLabel =
                    if (isExpanded) {
                        LocalContext.current.resources.getString(ResourceIds.pullBarExpandedLabel)
                    } else {
                        stringResource(
                            ResourceIds.pullBarCollapsedLabel
                        )
                    },
                    onClick = {
                        expandableLayoutBehavior.onClick()
                    },
                ),
            contentAlignment = Alignment.Center
        ) {
            // A 35 by 4 dp rounded handle centred in the 28.dp bar, filled with one of two colours
            // depending on focus.
            Box(
                Modifier
                    .height(4.dp)
                    .width(35.dp)
                    .let {
                        if (isFocused) {
                            it.background(
                                color(ColorL0Value.instance),
                                RoundedCornerShape(2.5.dp)
                            )
                        } else {
                            it.background(
                                color(ColorM0Value.instance),
                                RoundedCornerShape(2.5.dp)
                            )
                        }
                    }
            )
        }
    }
}
