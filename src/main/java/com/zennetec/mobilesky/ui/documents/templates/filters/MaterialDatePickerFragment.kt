/*
 * Shows a dialog that lets the user choose one day or a range of days for a DateFilter, and writes
 * the choice back into that filter as epoch-millisecond strings. newInstance packs the filter, the
 * picker type and the filter's current days into the arguments. onCreateView builds the
 * decorators, reads the saved state or those arguments, and sets up a MaterialCalendarView for
 * single or range selection. The calendar's selection callbacks keep selectedDateList, the header
 * texts and the day decorators in step, and decorator changes only appear after
 * invalidateDecorators. On confirm, the selection becomes filter values for the FilterListener
 * found in onAttach; onSaveInstanceState stores the same keys that readArguments restores.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData

import app.databinding.DatePickerBinding
import app.spans.CircleBackgroundSpan as CircleSpan
import app.filters.ui.FilterListener
import app.accessibility4.DrawableUtils
import app.accessibility4.IconFont
import app.resources2.DrawableIds
import app.resources2.IdResIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.safeargs.BaseDialogFragment
import app.ui.ColorUtils2.withOpacity

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.mobilesky.utils.ThemeViewUtils
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter

import theme.ThemeColors

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

class MaterialDatePickerFragment: BaseDialogFragment(), OnDateSelectedListener, OnRangeSelectedListener {

    /**
     * The four decorators are created in initDecorators, which must run before configureCalendar
     * or the selection callbacks touch them.
     */
    private lateinit var currentDateDecorator: CurrentDateDecorator
    private lateinit var rangeLeftDecorator: RangeLeftDecorator
    private lateinit var rangeRightDayDecorator: RangeRightDecorator
    private lateinit var rangeDecorator: RangeDecorator
    private lateinit var calendarView: MaterialCalendarView
    /**
     * True only when the stored "picker_type" is 2; it decides between range and single selection
     * and how confirm builds values.
     */
    private var isRangePicker = false
    /**
     * The filter being edited, taken from the arguments or the saved state. When it is null, every
     * ?. call on confirm is skipped and the listener receives null.
     */
    private var dateFilter: DateFilter? = null
    private var binding: DatePickerBinding? = null
    /**
     * Working selection shared by the callbacks, configureCalendar and onSaveInstanceState. In
     * range mode it holds [first, last]; in single mode it holds one day. It is empty after
     * selectToday.
     */
    private val selectedDateList = ArrayList<CalendarDay>()

    /**
     * Filter listener that receives the selected date filter
     */
    private var filterListener: FilterListener? = null

    /**
     * Must be assigned before onCreateView, because initDecorators, updateColors and the binding
     * all read it there.
     */
    lateinit var themeColors: ThemeColors

    /**
     * Must be assigned before onCreateView. A null value counts as light theme wherever it is
     * read.
     */
    lateinit var isDark: LiveData<Boolean>

    /**
     * Non-null only from a state restore until the first onResume, which uses it as a one-shot
     * flag.
     */
    private var restoredArgs: Bundle? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * this getter throws.
     */
    val dialogBinding: DatePickerBinding
        get() = binding!!

    /**
     * Applies one text appearance to dates, header and weekday labels. It needs calendarView, so
     * it must follow that field's assignment.
     */
    private fun updateColors() {
        val id = ThemeViewUtils.getButtonStyleRes(isDark.value == true)
        calendarView.setDateTextAppearance(id)
        calendarView.setHeaderTextAppearance(id)
        calendarView.setWeekDayTextAppearance(id)
        calendarView.setSelectionColor(themeColors.selectionColor)
    }

    private fun setClickListeners() {
        dialogBinding.confirmButton.setOnClickListener {
            // The list is rebuilt from the calendar itself, so days the callbacks stored earlier
            // do not leak into the result.
            selectedDateList.clear()
            if (isRangePicker) {
                val selectedDates = dialogBinding.calendarView.selectedDates
                // In range mode only the earliest and latest selected days are kept as bounds. With
                // fewer than two days the list stays empty and the filter is cleared on confirm.
                if (selectedDates.isNotEmpty() && selectedDates.size > 1) {
                    // minBy and maxBy make the bounds independent of the order the calendar
                    // returns the days in.
                    selectedDateList.add(selectedDates.minBy { it.toLocalDate() })
                    selectedDateList.add(selectedDates.maxBy { it.toLocalDate() })
                }
            } else {
                dialogBinding.calendarView.selectedDate?.let {
                    selectedDateList.add(it)
                }
            }
            // The filter's old values are always dropped. If nothing was picked, it is sent back
            // empty, which clears it.
            dateFilter?.clear()
            if (selectedDateList.isNotEmpty()) {
                if (isRangePicker) {
                    // For DATE_TIME filters the start is taken at DAY_START and the end at
                    // DAY_END, so the range covers both whole end days. Other types use
                    // SYSTEM_DEFAULT for both bounds.
                    val startValue = DateTimeUtils.toEpochMillis(
                        selectedDateList[0].toLocalDate(),
                        if (dateFilter?.dataType == DataType.DATE_TIME)
                            DateTimeUtils.DayBoundary.DAY_START
                        else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT
                    ).toString()
                    dateFilter?.addValue(startValue)
                    dateFilter?.selectValue(startValue)
                    val endValue = DateTimeUtils.toEpochMillis(
                        selectedDateList[selectedDateList.size - 1].toLocalDate(),
                        if (dateFilter?.dataType == DataType.DATE_TIME)
                            DateTimeUtils.DayBoundary.DAY_END
                        else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT
                    ).toString()
                    dateFilter?.addValue(endValue)
                    dateFilter?.selectValue(endValue)
                } else {
                    val value = DateTimeUtils.toEpochMillis(
                        selectedDateList[0].toLocalDate(),
                        if (dateFilter?.dataType == DataType.DATE_TIME)
                            DateTimeUtils.DayBoundary.DAY_START
                        else DateTimeUtils.DayBoundary.SYSTEM_DEFAULT
                    ).toString()
                    dateFilter?.addValue(value)
                    dateFilter?.selectValue(value)
                }
            }
            // The listener is notified even when the filter was only cleared, so the caller always
            // sees the outcome of confirm.
            filterListener?.showValues(dateFilter)
            dismiss()
        }
        dialogBinding.todayButton.setOnClickListener {
            selectToday()
        }
        dialogBinding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Range mode clears any existing selection, switches the calendar to SELECTION_MODE_RANGE and
     * adds the three range decorators. It then restores a stored range only when at least two days
     * exist; otherwise it falls back to an empty selection.
     */
    private fun configureCalendar() {
        if (isRangePicker) {
            calendarView.clearSelection()
            calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
            calendarView.setOnDateChangedListener(this)
            calendarView.setOnRangeSelectedListener(this)
            calendarView.addDecorators(
                rangeLeftDecorator,
                rangeRightDayDecorator,
                rangeDecorator
            )
            if (selectedDateList.isNotEmpty() && selectedDateList.size > 1) {
                val first = selectedDateList[0]
                val last = selectedDateList[selectedDateList.size - 1]
                calendarView.selectRange(first, last)
                selectDates(first, last)
            } else selectToday()
        } else {
            // In single mode the stored day is both selected and made the displayed page, so the
            // calendar opens on it.
            if (selectedDateList.isNotEmpty()) {
                calendarView.selectedDate = selectedDateList[0]
                calendarView.currentDate = selectedDateList[0]
                selectDates(selectedDateList[0])
            } else {
                calendarView.currentDate = CalendarDay.today()
                selectToday()
            }
            // Single mode registers only the date listener; the range listener is not needed
            // there.
            calendarView.setOnDateChangedListener(this)
        }
        dialogBinding.titleText.text = dateFilter?.title
        // NARROW produces one-letter weekday headers, such as "M" in English. material-calendarview
        // 1.4.3 names the day as a Calendar constant (SUNDAY = 1), and has no content-description
        // formatter for the days (their label is read).
        calendarView.setWeekDayFormatter { dayOfWeek ->
            DayOfWeek.of(if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1).getDisplayName(TextStyle.NARROW, Locale.getDefault())
        }
        // The today marker is added in both modes, after the mode-specific decorators.
        calendarView.addDecorator(currentDateDecorator)
    }

    /**
     * Builds the summary text from the first one or two dates and ignores any further ones. No
     * dates returns an empty string. In English, one date reads like "Mon, Mar 4" and two like
     * "Mar 4 - Apr 2". Names follow the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDateRange(vararg date: LocalDate): CharSequence {
        val formattedDate = StringBuilder()
        if (date.isEmpty()) return ""
        return if (date.size == 1) {
            // Format single date as "DayOfWeek, MonthAbbreviation Day"
            return formattedDate.append(date[0].dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                .append(", ")
                .append(date[0].month.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                .append(" ")
                .append(date[0].dayOfMonth)
                .toString()
        } else {
            // Construct range "MonthAbbreviation Day - MonthAbbreviation Day"
            return formattedDate.append(date[0].month.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                .append(" ")
                .append(date[0].dayOfMonth)
                .append(" - ")
                .append(date[1].month.getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                .append(" ")
                .append(date[1].dayOfMonth)
                .toString()
        }
    }

    /**
     * Values are appended to selectedDateList, which is expected to be empty here because this
     * runs once per view creation. A stored "picker_type" other than 2, or no stored value, gives
     * single mode.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        // Remember the restored state so onResume() can re-apply the range configuration
        restoredArgs = savedInstanceState

        // Prefer the saved instance state, fall back to the fragment arguments
        val safeArgs = safeArguments
        savedInstanceState?.let { saved ->
            isRangePicker = saved.containsKey("picker_type") && saved.getInt("picker_type") == 2
            dateFilter = if (saved.containsKey("date_filter")) saved.getParcelable<DateFilter>("date_filter") else null
            if (saved.containsKey("selected_dates")) {
                val arrayList = saved.getParcelableArrayList<CalendarDay>("selected_dates")
                selectedDateList.addAll(arrayList as List<CalendarDay>)
            }
        } ?: run {
            isRangePicker = safeArgs.containsKey("picker_type") && safeArgs.getInt("picker_type") == 2
            dateFilter = if (safeArgs.containsKey("date_filter")) safeArgs.getParcelable<DateFilter>("date_filter") else null
            if (safeArgs.containsKey("selected_dates")) {
                val arrayList = safeArgs.getParcelableArrayList<CalendarDay>("selected_dates")
                selectedDateList.addAll(arrayList as List<CalendarDay>)
            }
        }
    }

    /**
     * Endpoint and interior backgrounds use the selection color at 75 % opacity, while the
     * half-shaped endpoint drawables use the full color. In RTL layouts the left and right
     * drawables are swapped, so the start of a range is drawn on the correct side.
     */
    private fun initDecorators() {
        // Generate background drawables for calendar day decorators
        val selectionColor = withOpacity(themeColors.selectionColor, 0.75F)
        val circleBackground = createBackground(selectionColor, true)
        // The landscape dimension is chosen because day cells have a different size there;
        // createBackground uses the same check.
        val range = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            resources.getDimensionPixelSize(IdResIds.calendarDayRadiusLandscape).toFloat()
        else resources.getDimensionPixelSize(IdResIds.calendarDayRadius).toFloat()
        currentDateDecorator = CurrentDateDecorator(range, themeColors.selectionColor)
        ResourcesCompat.getDrawable(
            resources,
            if (IconFont.isRtlLayout()) DrawableIds.rangeRightBackground else DrawableIds.rangeLeftBackground,
            null
        )?.let {
            it.setTint(themeColors.selectionColor)
            // The decorator is only created if the drawable loads; configureCalendar in range mode
            // relies on it existing.
            rangeLeftDecorator = RangeLeftDecorator(circleBackground, it)
        }
        ResourcesCompat.getDrawable(
            resources,
            if (IconFont.isRtlLayout()) DrawableIds.rangeLeftBackground else DrawableIds.rangeRightBackground,
            null
        )?.let {
            it.setTint(themeColors.selectionColor)
            rangeRightDayDecorator = RangeRightDecorator(circleBackground, it)
        }
        val rectBackground = createBackground(selectionColor, false)
        // Interior days of a range get the theme's normal text color, applied through
        // RangeDecorator's span.
        val dayTextColor = ThemeViewUtils.getDefaultTextColor(isDark.value == true, requireContext())
        rangeDecorator = RangeDecorator(rectBackground, dayTextColor)
    }

    /**
     * Method to create background selector for different from day view states
     *
     * @param color to tint drawable background
     * @param isCircle if true creates circular drawable, otherwise rectangular
     * @return StateListDrawable as a background selector
     */
    private fun createBackground(@ColorInt color: Int, isCircle: Boolean): Drawable {
        val context = requireContext()
        // Shapes are sized from the same day-radius dimensions as the today marker, so selection
        // and marker line up.
        val radius: Int =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) resources.getDimensionPixelSize(
                IdResIds.calendarDayRadiusLandscape
            )
            else resources.getDimensionPixelSize(IdResIds.calendarDayRadius)
        val itemPadding = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            // A rectangle gets the tile width as its width and the day radius as its height.
            resources.getDimensionPixelSize(IdResIds.calendarTileWidthLandscape)
        else resources.getDimensionPixelSize(IdResIds.calendarTileWidth)
        val shortAnimTime = resources.getInteger(android.R.integer.config_shortAnimTime)

        // A StateListDrawable uses the first state that matches. The checked shape comes first,
        // then the pressed ripple, and the empty state set last, because that set matches every
        // state and would hide the others if it came earlier. Changes fade out over the platform's
        // short animation time.
        return StateListDrawable().apply {
            setExitFadeDuration(shortAnimTime)
            // Checked State
            addState(intArrayOf(android.R.attr.state_checked),
                if (isCircle) createCircle(context, color, radius) else createRectangle(
                    context, color, itemPadding, radius
                )
            )
            // Pressed State
            addState(intArrayOf(android.R.attr.state_pressed), RippleDrawable(
                ColorStateList.valueOf(color),
                null,
                if (isCircle) createCircle(context, Color.WHITE, radius)
                else createRectangle(context, Color.WHITE, itemPadding, radius)
            ))
            // Default state drawable (transparent)
            addState(intArrayOf(),
                if (isCircle) createCircle(context, Color.TRANSPARENT, radius)
                else createRectangle(context, Color.TRANSPARENT, itemPadding, radius)
            )
        }
    }

    private fun createCircle(ctx: Context, color: Int, radius: Int): Drawable {
        return DrawableUtils.createCircleDrawable(ctx, color, radius)
    }

    private fun createRectangle(ctx: Context, color: Int, tileWidth: Int, tileHeight: Int): Drawable {
        return DrawableUtils.createRectDrawable(ctx, color, tileWidth, tileHeight)
    }

    /**
     * Resets to no selection. The list and the calendar selection are emptied, the header shows
     * the year of the displayed month, and the summary shows the placeholder string. Decorators
     * are invalidated so the old marks vanish.
     */
    private fun selectToday() {
        selectedDateList.clear()
        dialogBinding.isRange = false
        dialogBinding.showActions = true
        dialogBinding.dateText.text = calendarView.currentDate.year.toString()
        dialogBinding.summaryText.text = getString(ResourceIds.string_multi_value_filter_summary)
        calendarView.clearSelection()
        calendarView.invalidateDecorators()
    }

    /**
     * Stores the given days as the selection and updates the header texts. With two range days in
     * different years, both years are shown joined by " - ". Otherwise the first day, or today
     * when none is given, is selected and shown.
     */
    private fun selectDates(vararg selectedDates: CalendarDay) {
        selectedDateList.clear()
        selectedDateList.addAll(selectedDates)
        dialogBinding.isRange = true
        if (isRangePicker && selectedDates.size > 1) {
            val firstDate = selectedDates[0]
            val lastDate = selectedDates[1]
            val isSameYear = firstDate.year == lastDate.year
            dialogBinding.dateText.text =  if (isSameYear) firstDate.year.toString() else "${firstDate.year} - ${lastDate.year}"
            dialogBinding.summaryText.text = formatDateRange(firstDate.toLocalDate(), lastDate.toLocalDate())
            dialogBinding.showActions = true
        } else {
            val selectedDate = selectedDates.firstOrNull() ?: CalendarDay.today()
            calendarView.selectedDate = selectedDate
            calendarView.currentDate = selectedDate
            dialogBinding.dateText.text = selectedDate.year.toString()
            dialogBinding.summaryText.text = formatDateRange(selectedDate.toLocalDate())
            // In range mode a single day is only half a range, so the actions stay hidden until a
            // second end day arrives.
            dialogBinding.showActions = !isRangePicker
        }
    }

    /**
     * Any single-day event drops the range highlight first. When a day is deselected,
     * selectedDateList keeps its previous content; confirm reads the calendar anyway.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Clear the range dates and both endpoint highlights
        rangeDecorator.clearDates()
        rangeLeftDecorator.setFirstDay(null)
        rangeRightDayDecorator.setLastDay(null)
        if (selected) selectDates(date)
        calendarView.invalidateDecorators()
    }

    /**
     * The first and last list entries become the end days. Only the days strictly between them get
     * the interior background: for five days, subList(1, 4) gives three interior days. With two
     * days there is no interior.
     */
    override fun onRangeSelected(widget: MaterialCalendarView, dates: List<CalendarDay>) {
        if (dates.isNotEmpty()) {
            // Set first and last days
            rangeLeftDecorator.setFirstDay(dates[0])
            rangeRightDayDecorator.setLastDay(dates[dates.size - 1])
            selectDates(dates[0], dates[dates.size - 1])
            // Set days in between the first and last days
            if (dates.size > 2) {
                rangeDecorator.setDates(dates.subList(1, dates.size - 1))
            }
            calendarView.invalidateDecorators()
        } else {
            // An empty range clears only the end markers; the view updates on the next
            // invalidateDecorators.
            rangeLeftDecorator.setFirstDay(null)
            rangeRightDayDecorator.setLastDay(null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Register for filter callback
        val parent = parentFragment
        // The parent fragment takes priority over the host. If neither implements FilterListener,
        // attaching fails at once instead of losing the result on confirm.
        filterListener = when {
            parent is FilterListener -> parent // Parent filter first
            context is FilterListener -> context // Context filter second
            else -> throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent; the returned root becomes the dialog's content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            ResourceIdsPrimary.layout_date_picker,
            null,
            false
        ) as DatePickerBinding?
        dialogBinding.isRange = false
        dialogBinding.showActions = false
        dialogBinding.themeColors = themeColors
        dialogBinding.setLifecycleOwner(viewLifecycleOwner)
        // The order below matters. Decorators must exist before configureCalendar, calendarView
        // before updateColors, and the arguments before the calendar is configured.
        initDecorators()
        calendarView = dialogBinding.calendarView
        updateColors()
        readArguments(savedInstanceState)
        configureCalendar()
        setClickListeners()
        calendarView.invalidateDecorators()
        val dialog = dialog
        // Window features must be requested before the window's content is set. onCreateView runs
        // before the returned view is attached to the dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes dialogBinding throw if it is used after the view is
        // gone, instead of touching a dead view.
        binding?.unbind()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the range configuration after the state was restored
        if (restoredArgs != null) {
            // Only range mode is rebuilt. Decorators are removed first because configureCalendar
            // adds them again, and it re-selects the saved [first, last] days.
            if (calendarView.selectionMode == MaterialCalendarView.SELECTION_MODE_RANGE) {
                calendarView.removeDecorators()
                configureCalendar()
                calendarView.invalidateDecorators()
            }
            restoredArgs = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the picker state so that it can be re-created
        outState.putInt("picker_type", if (isRangePicker) 2 else 1)
        outState.putParcelable("date_filter", dateFilter)
        // This saves the working list, not the filter's values, so an unconfirmed choice survives
        // recreation.
        outState.putParcelableArrayList("selected_dates", selectedDateList)
    }

    /**
     * Marks the interior days of a range: a rectangle selection background plus a text color span.
     * Days are kept in a HashSet for lookups on each shouldDecorate call.
     */
    class RangeDecorator(private val drawable: Drawable, @ColorInt textColor: Int) : DayViewDecorator {
        private val selectedDates: HashSet<CalendarDay> = HashSet()
        private val textSpan: RangeDateTextColorSpan = RangeDateTextColorSpan(textColor)
        override fun decorate(view: DayViewFacade) {
            view.addSpan(textSpan)
            view.setSelectionDrawable(drawable)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return selectedDates.contains(day)
        }

        /**
         * We're changing the internals, so make sure to invalidate the calendar decorators afterwards
         */
        fun setDates(dates: List<CalendarDay>) {
            selectedDates.clear()
            selectedDates.addAll(dates)
        }

        fun clearDates() {
            selectedDates.clear()
        }

        private class RangeDateTextColorSpan(@ColorInt color: Int) : ForegroundColorSpan(color)
    }

    /**
     * Marks only the last day of a range. It gets a circular selection drawable over a half-shaped
     * background that joins the interior days. A null lastDay matches no day.
     */
    class RangeRightDecorator(private val drawable: Drawable, private val selectedLastDayBackground: Drawable) :
        DayViewDecorator {
        private var lastDay: CalendarDay? = null

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(selectedLastDayBackground)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return lastDay != null && lastDay == day
        }

        /**
         * We're changing the internals, so make sure to invalidate the calendar decorators afterwards
         */
        fun setLastDay(lastDay: CalendarDay?) {
            this.lastDay = lastDay
        }
    }

    /**
     * The first-day counterpart of RangeRightDecorator, with the background shaped to join the
     * days after it.
     */
    class RangeLeftDecorator(private val drawable: Drawable, private val selectedFirstDayBackground: Drawable) :
        DayViewDecorator {
        private var firstDay: CalendarDay? = null

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(selectedFirstDayBackground)
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return firstDay != null && firstDay == day
        }

        /**
         * We're changing the internals, so make sure to invalidate the calendar decorators afterwards
         */
        fun setFirstDay(firstDay: CalendarDay?) {
            this.firstDay = firstDay
        }
    }

    /**
     * Draws a circle span behind today's number.
     */
    class CurrentDateDecorator(radius: Float, @ColorInt textColor: Int) :
        DayViewDecorator {
        private val circleSpan = CircleSpan(radius, textColor)

        override fun decorate(view: DayViewFacade) {
            view.addSpan(circleSpan)
        }

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            // Today is looked up on every check, so a redecorate after midnight moves the marker.
            return day != null && day == CalendarDay.today()
        }
    }

    companion object {

        /**
         * Turns the filter's millisecond values into CalendarDays. The month is moved from
         * LocalDate's 1-based value to the calendar's 0-based one, so month value 3 becomes 2.
         */
        private fun toCalendarDays(dateFilter: DateFilter): ArrayList<CalendarDay> {
            val list = ArrayList<CalendarDay>()
            dateFilter.selectedDateInLong.forEach { timestamp ->
                val day = DateTimeUtils.toLocalDate(timestamp.toLong())
                list.add(CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth))
            }
            return list
        }

        /**
         * Create new instance from arguments, so it can recreate itself automatically.
         **/
        fun newInstance(dateFilter: DateFilter): MaterialDatePickerFragment {
            val args = Bundle()
            // 2 means range and 1 means single, matching readArguments and onSaveInstanceState.
            args.putInt("picker_type", if (dateFilter.isRange) 2 else 1)
            args.putParcelable("date_filter", dateFilter)
            args.putParcelableArrayList("selected_dates", toCalendarDays(dateFilter))
            return MaterialDatePickerFragment().apply {
                safeArguments = args
            }
        }
    }

}

/** The day as a LocalDate (material-calendarview 1.4.3 counts months from 0). */
private fun CalendarDay.toLocalDate(): LocalDate = LocalDate.of(year, month + 1, day)
