/*
 * Renders a list of report filter models in a RecyclerView, picking one of nine view holders from
 * each model's runtime class through getViewType. setItems diffs the new list against the current
 * one, swaps it into the shared item list and dispatches the changes; onCreateViewHolder inflates
 * the matching data-binding layout, and onBindViewHolder casts holder and model to the same pair
 * and binds them with theme colors, the context and the performance tracker. Every bind opens with
 * startTrace and closes with endTrace, and all but the fallback holder then report through
 * setLoading whether any filter in the list has a non-empty selected value. The boolean radio
 * group writes its choice back through applySelection and the slider through onRangeChanged, and
 * both reach the host through the context when it implements FilterListener. The item list, server
 * properties and number formatting helpers live in the FilterHelper companion, so every adapter
 * instance shares them.
 */
package app.filters.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.TextWatcher
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityUtils
import app.databinding.BooleanFilterBinding
import app.databinding.BoxFilterBinding
import app.databinding.DateFilterBinding
import app.databinding.DurationFilterBinding
import app.databinding.FallbackFilterBinding
import app.databinding.ListFilterBinding
import app.databinding.SliderFilterBinding
import app.databinding.SortingFilterBinding
import app.databinding.TextFilterBinding
import javax.inject.Provider
import app.injection3.PerformanceTrackerFacade
import app.listeners.FilterClickListener
import logging.Logger
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.settings.props.FilterPropertyProvider
import theme.ThemeColors
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory
import diff.IdentifiableDiffCallback as DiffCallback
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.nowchat.R
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.filters.BooleanFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import com.zennetec.sdk.rest.models.application.report.documents.filters.ItemSorting
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import java.text.DecimalFormat
import java.text.Format
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

/**
 * The context is handed to every bind and, when it implements FilterListener, also receives
 * callbacks. serverPropertiesRepo is copied into the companion in init so that the static helpers
 * can read the formatting locale and the duration labels from it.
 */
class FilterCellAdapter(
    private val themeColorsProvider: Provider<ThemeColors>,
    private var context: Context,
    private val performanceTraceRepository: PerformanceTrackerFacade,
    private val serverPropertiesRepo: ServerPropertiesPreferences?,
    private val filterPropertyProvider: FilterPropertyProvider,
    private val dateFilterTimeFormat: TimeFormatter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setItemClickListener is called. Holders capture the value they are given at
     * bind time, so a listener set later reaches only rows that are bound afterwards.
     */
    private var itemClickListener: FilterClickListener<CellFilter>? = null

    init {
        // The companion field is shared, so the most recently constructed adapter decides it for
        // all instances. A null repo makes getLocale use the device default and makes the duration
        // labels use string resources.
        FilterHelper.serverProperties = serverPropertiesRepo
    }

    override fun getItemCount(): Int {
        // Reads the companion list, which setItems keeps up to date.
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type comes from the model's class, not from its displayType, so
        // onCreateViewHolder and onBindViewHolder agree for any model.
        return getViewType(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The theme is fetched from the provider on every bind, so a rebind picks up the current
        // colors.
        val color = themeColorsProvider.get()
        val filter = items[position]
        // Dispatches on getViewType again rather than on holder.itemViewType. The casts below hold
        // because onCreateViewHolder built the holder for the same type code.
        when (getViewType(filter)) {
            TEXT_FILTER_VIEW_TYPE -> (holder as TextFilterViewHolder).bind(
                filter as TextFilter,
                color,
                context,
                performanceTraceRepository)
            // Slider, list and sorting holders receive the callback object ready-made from
            // asCallbacks; the other holders look it up themselves with getCallbacks.
            SLIDER_FILTER_VIEW_TYPE -> (holder as SliderFilterViewHolder).bind(
                filter as SliderFilter,
                color,
                context,
                asCallbacks(context),
                performanceTraceRepository)
            // Only the date holder needs the property provider, which decides whether the device
            // 24-hour setting is honored, and the time formatter for the time part of the pattern.
            DATE_FILTER_VIEW_TYPE -> (holder as DateFilterViewHolder).bind(
                filter as DateFilter,
                itemClickListener,
                color,
                context,
                performanceTraceRepository,
                filterPropertyProvider,
                dateFilterTimeFormat)
            BOX_FILTER_VIEW_TYPE -> (holder as BoxFilterViewHolder).bind(
                filter as BoxFilter,
                color,
                context,
                performanceTraceRepository)
            LIST_FILTER_VIEW_TYPE -> (holder as ListFilterViewHolder).bind(
                filter as ListFilter,
                itemClickListener,
                color,
                asCallbacks(context),
                context,
                performanceTraceRepository)
            DURATION_FILTER_VIEW_TYPE -> (holder as DurationFilterViewHolder).bind(
                filter as DurationFilter,
                itemClickListener,
                color,
                context,
                performanceTraceRepository)
            BOOLEAN_FILTER_VIEW_TYPE -> (holder as BooleanFilterViewHolder).bind(
                filter as BooleanFilter,
                color,
                context,
                performanceTraceRepository)
            ITEM_SORTING_VIEW_TYPE -> (holder as SortingViewHolder).bind(
                filter as ItemSorting,
                itemClickListener,
                color,
                asCallbacks(context),
                context,
                performanceTraceRepository)
            else -> (holder as FallbackFilterViewHolder).bind(
                filter,
                itemClickListener,
                color,
                performanceTraceRepository)
        }
    }

    /**
     * Each branch inflates with attachToRoot false, as RecyclerView requires, and casts to the
     * binding class generated for that layout resource. A layout that produced a different binding
     * would fail at the cast.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TEXT_FILTER_VIEW_TYPE -> return TextFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.textFilter,
                    parent,
                    false
                ) as TextFilterBinding)
            SLIDER_FILTER_VIEW_TYPE -> return SliderFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.sliderFilter,
                    parent,
                    false
                ) as SliderFilterBinding)
            DATE_FILTER_VIEW_TYPE -> return DateFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.dateFilter,
                    parent,
                    false
                ) as DateFilterBinding)
            BOX_FILTER_VIEW_TYPE -> return BoxFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.boxFilter,
                    parent,
                    false
                ) as BoxFilterBinding)
            LIST_FILTER_VIEW_TYPE -> return ListFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.listFilter,
                    parent,
                    false
                ) as ListFilterBinding)
            DURATION_FILTER_VIEW_TYPE -> return DurationFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.durationFilter,
                    parent,
                    false
                ) as DurationFilterBinding)
            BOOLEAN_FILTER_VIEW_TYPE -> return BooleanFilterViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.booleanFilter,
                    parent,
                    false
                ) as BooleanFilterBinding)
            ITEM_SORTING_VIEW_TYPE -> return SortingViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    ResourceIdsPrimary.sortingFilter,
                    parent,
                    false
                ) as SortingFilterBinding)
        }
        // Reached for FALLBACK_FILTER_VIEW_TYPE and for any code that no branch above matched.
        return FallbackFilterViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                ResourceIdsPrimary.fallbackFilter,
                parent,
                false
            ) as FallbackFilterBinding)
    }

    fun setItems(filterItems: List<CellFilter>) {
        // The diff is computed synchronously while items still holds the old entries. Clearing
        // first would make DiffUtil compare against an empty list and report every row as
        // inserted.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(items, filterItems))
        items.clear()
        items.addAll(filterItems)
        // Dispatching after the list has been replaced means the rebinds that follow read the new
        // models.
        diffResult.dispatchUpdatesTo(this)
    }

    fun refresh() {
        // Rebinds every row without diffing, for changes that setItems would not report.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: FilterClickListener<CellFilter>) {
        itemClickListener = listener
    }

    /**
     * Returns the context as a FilterListener when it implements the interface, and null
     * otherwise, including for a null context.
     */
    private fun asCallbacks(context: Context?): FilterListener? {
        if (context is FilterListener) {
            return context as FilterListener?
        }
        return null
    }

    /**
     * Shows a single free-text value kept in slot 0 of the filter; typing is forwarded to a
     * BaseFilterCell watcher.
     */
    class TextFilterViewHolder(private val binding: TextFilterBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(
            textFilter: TextFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade) {
            startTrace(performanceTraceRepository,
                    textFilter.displayType.name,
                    textFilter.id)
            binding.bindFilter(textFilter)
            binding.bindTheme(themeColors)

            // The placeholder comes from the filter's operator and is null when the filter has no
            // operator.
            binding.setPlaceholder(textFilter.operator?.placeholder)
            binding.textInput.contentDescription = textFilter.title
            // The text is set before the watcher is attached, so restoring the saved value is not
            // reported back as an edit.
            binding.textInput.setText(textFilter.getSelectedItemPosition(0))
            val watcher = createWatcher(
                    context,
                    textFilter,
                    0,
                    themeColors)
            // The watcher is attached only while the field has focus, so setText calls made during
            // later rebinds do not reach it. Each bind replaces this listener and builds a new
            // watcher.
            binding.textInput.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    binding.textInput.addTextChangedListener(watcher)
                } else {
                    binding.textInput.removeTextChangedListener(watcher)
                }
            }

            // The loading state reflects every filter in the shared list, not only this one.
            getCallbacks(context)?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }
    }

    /**
     * Edits a min and max pair held in slots 0 and 1 of the filter. Both fields show the formatted
     * number while idle and the plain number while being edited.
     */
    class BoxFilterViewHolder(private val binding: BoxFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun formatField(editText: EditText, model: BoxFilter) {
            // When nothing is selected the field is left as typed, so an empty box stays empty.
            if (model.selectedValues.isEmpty()) {
                return
            }
            editText.setText(formatValue(editText.text.toString(), model))
        }

        private fun unformatField(editText: EditText, model: BoxFilter) {
            editText.setText(unformatValue(editText.text.toString(), model))
        }

        fun bind(
            boxFilter: BoxFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade) {
            startTrace(performanceTraceRepository,
                    boxFilter.displayType.name,
                    boxFilter.id)
            binding.bindFilter(boxFilter)
            binding.bindTheme(themeColors)
            // The fractional data types accept a decimal point; every other type accepts signed
            // whole numbers only.
            when (boxFilter.dataType) {
                DataType.FLOATING_POINT,
                DataType.CURRENCY,
                DataType.PRICE,
                DataType.DOUBLE,
                DataType.DECIMAL -> {
                    binding.searchBoxMin.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    binding.searchBoxMax.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                else -> {
                    binding.searchBoxMin.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                    binding.searchBoxMax.inputType = InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                }
            }

            // Slot 0 holds the lower bound and slot 1 the upper bound, matching the index given to
            // each BoxFilterCell below.
            val min = boxFilter.getSelectedItemPosition(0)
            val max = boxFilter.getSelectedItemPosition(1)
            binding.searchBoxMin.setText(formatValue(min, boxFilter))
            binding.searchBoxMax.setText(formatValue(max, boxFilter))

            val boxFilterCellMin = BoxFilterCell(context, boxFilter, 0, themeColors, binding)
            val boxFilterCellMax = BoxFilterCell(context, boxFilter, 1, themeColors, binding)
            // On focus gain the text is unformatted before the watcher is added, and on focus loss
            // the watcher is removed before the text is reformatted. Both orders keep the
            // program's own setText out of the watcher, so only the user's typing is saved.
            binding.searchBoxMin.setOnFocusChangeListener { v: View?, s: Boolean ->
                if (s) {
                    unformatField(binding.searchBoxMin, boxFilter)
                    binding.searchBoxMin.addTextChangedListener(boxFilterCellMin)
                } else {
                    binding.searchBoxMin.removeTextChangedListener(boxFilterCellMin)
                    formatField(binding.searchBoxMin, boxFilter)
                }
            }
            binding.searchBoxMax.setOnFocusChangeListener { v: View?, s: Boolean ->
                if (s) {
                    unformatField(binding.searchBoxMax, boxFilter)
                    binding.searchBoxMax.addTextChangedListener(boxFilterCellMax)
                } else {
                    binding.searchBoxMax.removeTextChangedListener(boxFilterCellMax)
                    formatField(binding.searchBoxMax, boxFilter)
                }
            }
            // A non-blank currency symbol is shown as a label on both sides; otherwise both labels
            // are removed from the layout.
            if (!boxFilter.format.currencySymbol.isBlank()) {
                binding.currencyStart.text = boxFilter.format.currencySymbol
                binding.currencyEnd.text = boxFilter.format.currencySymbol
                binding.currencyStart.visibility = View.VISIBLE
                binding.currencyEnd.visibility = View.VISIBLE
            } else {
                binding.currencyStart.visibility = View.GONE
                binding.currencyEnd.visibility = View.GONE
            }
            getCallbacks(context)?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }
    }

    class DateFilterViewHolder(private val binding: DateFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Builds the summary as the first date or as "first - last" for a range, and puts the
         * matching time strings into the start and end views. With a formatString of "dd/MM/yyyy
         * HH:mm", the split gives the date pattern "dd/MM/yyyy", and the time formatter derives
         * the time pattern from the token list.
         */
        private fun bindSelectedDates(context: Context, filter: DateFilter, timeFormatter: TimeFormatter) {
            var noneText: CharSequence = context.resources.getString(ResourceIds.any_date)
            if (!filter.selectedValues.isEmpty()) {
                val sb = StringBuilder()
                val longValues = filter.selectedDateInLong
                val formatString: CharSequence = filter.format.formatString
                var dateFormat: String? = null
                var timeFormat: String? = null
                // With an empty formatString both patterns stay null and DateTimeUtils applies its
                // own handling.
                if (formatString.length > 0) {
                    val formats = formatString.split(" ")
                    if (!formats.isEmpty()) {
                        dateFormat = formats[0]
                        timeFormat = timeFormatter.formatTimePart(formats, context)
                    }
                }
                // Assumes selectedDateInLong has at least one element whenever selectedValues is
                // non-empty.
                sb.append(DateTimeUtils.formatDate(longValues[0], dateFormat))
                val startTime: String = DateTimeUtils.formatTime(longValues[0], timeFormat)
                binding.startDate.text = startTime
                binding.startDate.contentDescription = String.format(
                    "%s, %s",
                    itemView.resources.getString(ResourceIds.a11y_fl_start_time),
                    startTime)
                // The end uses the last element, so a list with more than two values still shows
                // its first and last dates.
                if (filter.isRange) {
                    sb.append(" - ")
                    sb.append(DateTimeUtils.formatDate(longValues[longValues.size - 1], dateFormat))
                    val endTime: String = DateTimeUtils.formatTime(longValues[longValues.size - 1], timeFormat)
                    binding.endDate.text = endTime
                    binding.endDate.contentDescription = String.format(
                        "%s, %s",
                        itemView.resources.getString(ResourceIds.a11y_fl_end_time),
                        endTime)
                }
                noneText = sb.toString()
            }
            // An empty summary falls back to the any-date label.
            binding.summary.text = if (noneText.length > 0) noneText else context.resources.getString(ResourceIds.any_date)
            // Matching the any-date label is treated as no selection: the time views are emptied
            // and their accessibility text goes back to the bare start and end labels.
            if (noneText == context.resources.getString(ResourceIds.any_date)) {
                binding.setDateSelected(false)
                binding.startDate.text = ""
                binding.endDate.text = ""
                binding.startDate.contentDescription = itemView.resources.getString(ResourceIds.a11y_fl_start_time)
                binding.endDate.contentDescription = itemView.resources.getString(ResourceIds.a11y_fl_end_time)
            } else {
                binding.setDateSelected(true)
            }
        }

        fun bind(
            dateFilter: DateFilter,
            itemClickListener: FilterClickListener<CellFilter>?,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade,
            filterPropertyProvider: FilterPropertyProvider,
            dateFilterTimeFormat: TimeFormatter) {
            startTrace(performanceTraceRepository,
                    dateFilter.displayType.name,
                    dateFilter.id)
            binding.bindFilter(dateFilter)
            // The range flag is bound before bindSelectedDates so that the end views exist in the
            // layout state that method fills in.
            binding.bindRange(dateFilter.isRange)
            binding.bindTheme(themeColors)
            val defaultText = "--none"
            binding.bindDefaultText(defaultText)
            bindSelectedDates(context, dateFilter, dateFilterTimeFormat)
            // Tapping the summary row opens the date picker through the item click listener.
            binding.selectorView.setOnClickListener { view: View? ->
                itemClickListener?.onFilterClicked(dateFilter)
            }
            // The boolean passed to updateFilterState marks the start side. The 24-hour flag
            // follows the device setting only when the provider asks for it; otherwise it is true.
            binding.startDate.setOnClickListener { view: View? ->
                getCallbacks(context)?.updateFilterState(
                    dateFilter,
                    true,
                    if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true)
            }
            binding.endDate.setOnClickListener { view: View? ->
                getCallbacks(context)?.updateFilterState(
                    dateFilter,
                    false,
                    if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) DateFormat.is24HourFormat(context) else true)
            }
            // Time views are shown only for DATE_TIME filters; plain DATE filters hide them.
            if (dateFilter.dataType === DataType.DATE_TIME) {
                binding.timeView.visibility = View.VISIBLE
            } else {
                binding.timeView.visibility = View.GONE
            }
            getCallbacks(context)?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }
    }

    class DurationFilterViewHolder(private val binding: DurationFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Turns a stored duration into "days | hours | minutes" text. It returns null for blank
         * input so that the caller falls back to the range default, and "0" as soon as any part
         * cannot be parsed. For example, 12 days, 3 hours and 45 minutes give "12" plus the plural
         * day label, " | 3" plus the singular hour label, and " | 45" plus the plural minute
         * label.
         */
        private fun formatDuration(value: String, context: Context): String? {
            if (value.isBlank()) {
                return null
            }
            val sbd = StringBuilder()
            val days = DurationParser.getDays(value)
            val startText: String?
            val endText: String?
            if (days == null) {
                return "0"
            }
            sbd.append(days)
            // Values above 9 use the plural server label and 9 or below use the singular one, so
            // 10 takes the plural and 2 the singular. Without a server label, both cases use the
            // same string resource.
            if (days.toInt() > 9) {
                startText = if (serverProperties?.formattingDaysPrefix != null) serverProperties?.formattingDaysPrefix else context.resources.getString(
                    ResourceIds.fl_filters_days)
            } else {
                startText = if (serverProperties?.formattingDayPrefix != null) serverProperties?.formattingDayPrefix else context.resources.getString(
                    ResourceIds.fl_filters_days)
            }
            sbd.append(startText)
            sbd.append(" | ")
            val hours = DurationParser.getHours(value)
            if (hours == null) {
                return "0"
            }
            sbd.append(hours)
            if (hours.toInt() > 9) {
                endText = if (serverProperties?.formattingHoursPrefix != null) serverProperties?.formattingHoursPrefix else context.resources.getString(
                    ResourceIds.fl_filters_hours)
            } else {
                endText = if (serverProperties?.formattingHourPrefix != null) serverProperties?.formattingHourPrefix else context.resources.getString(
                    ResourceIds.fl_filters_hours)
            }
            sbd.append(endText)
            // For minutes the null check runs before the separator is appended, whereas for hours
            // the separator is appended first. Either way a failed part returns "0".
            val minutes = DurationParser.getMinutes(value)
                    ?: return "0"
            sbd.append(" | ")
            sbd.append(minutes)
            if (minutes.toInt() > 9) {
                sbd.append(if (serverProperties?.formattingMinutesPrefix != null) serverProperties?.formattingMinutesPrefix else context.resources.getString(
                    ResourceIds.fl_filters_minutes))
            } else {
                sbd.append(if (serverProperties?.formattingMinutePrefix != null) serverProperties?.formattingMinutePrefix else context.resources.getString(
                    ResourceIds.fl_filters_minutes))
            }
            return sbd.toString()
        }

        fun bind(
            durationFilter: DurationFilter, itemClickListener: FilterClickListener<CellFilter>?,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade) {
            startTrace(performanceTraceRepository,
                    durationFilter.displayType.name,
                    durationFilter.id)
            binding.bindFilter(durationFilter)
            binding.bindTheme(themeColors)
            // Without a selected value the range's default is shown, and the text is null when the
            // filter has no range.
            val startDate = formatDuration(durationFilter.getSelectedItemPosition(0), context)
                    ?: durationFilter.range?.from?.defaultValue
            val endDate = formatDuration(durationFilter.getSelectedItemPosition(1), context)
                    ?: durationFilter.range?.to?.defaultValue
            binding.startValue.setText(startDate)
            binding.endValue.setText(endDate)
            binding.startValue.contentDescription = String.format(
                "%s, %s",
                itemView.resources.getString(ResourceIds.a11y_fl_start_time),
                startDate)
            binding.endValue.contentDescription = String.format(
                "%s, %s",
                itemView.resources.getString(ResourceIds.a11y_fl_end_time),
                endDate)
            // The container announces a single sentence built from the duration_filter_item format
            // with the title, start and end values. Those values are captured at bind time.
            ViewCompat.setAccessibilityDelegate(binding.container, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val editValueAccessibilityLabel = context.getString(ResourceIds.duration_filter_item)
                    info.text = String.format(
                        Locale.getDefault(),
                        editValueAccessibilityLabel,
                        durationFilter.title,
                        startDate,
                        endDate)
                }
            })
            // showFilter receives a clone rather than the bound model, and the boolean selects the
            // start (true) or end (false) side.
            binding.startValue.setOnClickListener { view: View? -> getCallbacks(context)?.showFilter(durationFilter.clone(), true) }
            binding.endValue.setOnClickListener { view: View? -> getCallbacks(context)?.showFilter(durationFilter.clone(), false) }
            getCallbacks(context)?.setLoading(isAnySelected())
            // The cell is built for index 0 only to call refresh and is not attached to a field.
            val textWatcher = DurationFilterCell(context, durationFilter, 0, themeColors, binding)
            textWatcher.refresh()
            endTrace(performanceTraceRepository)
        }
    }

    class ListFilterViewHolder(private val binding: ListFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            listFilter: ListFilter, listener: FilterClickListener<CellFilter>?,
            themeColors: ThemeColors,
            callbacks: FilterListener?,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade) {
            startTrace(performanceTraceRepository,
                    listFilter.displayType.name,
                    listFilter.id)
            binding.bindFilter(listFilter)
            binding.bindTheme(themeColors)

            binding.valueText.visibility = View.VISIBLE
            // A selected list shows its selected items joined by getSelectedItemsString with an
            // empty-string argument; otherwise it shows the display-all label.
            binding.valueText.setText(if (listFilter.isSelected) listFilter.getSelectedItemsString("") else context.getString(ResourceIds.fl_display_all))
            binding.root.setOnClickListener { view: View? -> listener?.onFilterClicked(listFilter) }

            callbacks?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }
    }

    /**
     * Drives a two-thumb range slider. The last snapped thumb positions are kept locally so that
     * applyStep can move them one step at a time, and value changes are accepted only while the
     * slider is focused and still shows the same filter.
     */
    class SliderFilterViewHolder(private val binding: SliderFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * leftProgress and rightProgress are the baselines for applyStep. They are seeded from the
         * filter on bind and resynced when a touch drag ends.
         */
        private var leftProgress = 0f
        private var rightProgress = 0f
        /**
         * Despite its name, this flag holds which thumb is active: true means the left thumb and
         * false the right one. It is set from onThumbSelected(isLeftThumb) and from onStopTrackingTouch(isLeft).
         */
        private var isDragging = false
        /**
         * Checked in onRangeChanged. It is set by the focus listener and again when a touch drag
         * ends.
         */
        private var isFocused = false
        /**
         * Receives thumb selections from the key listener, so arrow-key moves set the active-thumb
         * flag before the range changes.
         */
        private val sliderListener: SliderListener = object : SliderListener {
            override fun onThumbSelected(isLeftThumb: Boolean) {
                setDragging(isLeftThumb)
            }
        }

        /**
         * Formats the left value for the accessibility announcement, using the same pattern,
         * locale and currency as the visible label. Currency.getInstance expects an ISO 4217 code
         * and throws IllegalArgumentException for an unknown one.
         */
        private fun formatLeftValue(filter: SliderFilter): String {
            var formatter: NumberFormat = NumberFormat.getNumberInstance(getLocale())

            // format for TextField
            try {
                (formatter as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (ex: IllegalArgumentException) {
                // a pattern that cannot be applied falls back to the default formatter
                formatter = DecimalFormat(patternFor())
                Logger.e(ex)
            }
            if (filter.format.currencyCode.length > 0) {
                formatter.currency = Currency.getInstance(filter.format.currencyCode)
            }

            // get the formatted string
            return formatter.format(filter.leftProgress) ?: filter.leftProgress.toString()
        }
        /**
         * Same as formatLeftValue, for the right thumb.
         */
        private fun formatRightValue(filter: SliderFilter): String {
            var formatter: NumberFormat = NumberFormat.getNumberInstance(getLocale())

            // format for TextField
            try {
                (formatter as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (ex: IllegalArgumentException) {
                // a pattern that cannot be applied falls back to the default formatter
                formatter = DecimalFormat(patternFor())
                Logger.e(ex)
            }
            if (filter.format.currencyCode.length > 0) {
                formatter.currency = Currency.getInstance(filter.format.currencyCode)
            }

            // get the formatted string
            return formatter.format(filter.rightProgress) ?: filter.rightProgress.toString()
        }

        /**
         * Moves the stored progress of one thumb at most one step toward the raw value, and only
         * when the raw value is at least half a step away. With step 5 and leftProgress 10: a
         * value of 13 gives 15, a value of 12 leaves 10, and a value of 30 still gives only 15 on
         * this call. With step 0 the raw value is returned and the stored progress is left
         * unchanged.
         */
        private fun applyStep(value: Float, step: Float, isThumbLeftSide: Boolean = true): Float {
            if (step == 0f) {
                return value
            }


            if (isThumbLeftSide) {
                // Check left thumb
                if (Math.abs(value - leftProgress) >= (step / 2)) {
                    leftProgress += if (value > leftProgress) {
                        step
                    } else if (value < leftProgress) {
                        (-step)
                    } else {
                        0f
                    }
                }
                return leftProgress
            } else {
                // Check right thumb
                if (Math.abs(rightProgress - value) >= (step / 2)) {
                    rightProgress += if (value > rightProgress) {
                        step
                    } else if (value < rightProgress) {
                        (-step)
                    } else {
                        0f
                    }
                }
                return rightProgress
            }
        }

        /**
         * Writes "left - right" into the label. With the pattern "#,##0.#", left 1234.5 and right
         * 5000 show as "1,234.5 - 5,000" in an English locale.
         */
        private fun updateLabel(filter: SliderFilter) {
            var formatter: NumberFormat = NumberFormat.getNumberInstance(getLocale())

            // format for TextField
            try {
                (formatter as DecimalFormat).applyPattern(filter.indicatorTextDecimalFormat)
            } catch (ex: IllegalArgumentException) {
                // a pattern that cannot be applied falls back to the default formatter
                formatter = DecimalFormat(patternFor())
                Logger.e(ex)
            }
            if (filter.format.currencyCode.length > 0) {
                formatter.currency = Currency.getInstance(filter.format.currencyCode)
            }

            // get the formatted string
            val leftProgress =
                formatter.format(filter.leftProgress) ?: filter.leftProgress.toString()
            val rightProgress =
                formatter.format(filter.rightProgress) ?: filter.rightProgress.toString()

            binding.valueText.text = "$leftProgress - $rightProgress"
        }

        fun bind(
            sliderFilter: SliderFilter,
            themeColors: ThemeColors,
            context: Context,
            callbacks: FilterListener?,
            performanceTraceRepository: PerformanceTrackerFacade) {
            startTrace(performanceTraceRepository,
                    sliderFilter.displayType.name,
                    sliderFilter.id)
            binding.bindFilter(sliderFilter)
            binding.bindTheme(themeColors)

            binding.slider.setProgressColor(themeColors.primaryColor)
            // The tag is compared in onRangeChanged so that callbacks from a view now showing
            // another filter's id are ignored.
            binding.slider.tag = sliderFilter.id

            // setRange is called only for a proper range where min is below max.
            if (sliderFilter.min < sliderFilter.max) {
                // When min is not below max, setRange is skipped and the slider keeps the range it
                // already had.
                binding.slider.setRange(sliderFilter.min, sliderFilter.max)
            }

            // Seeds the applyStep baselines from the model before the thumbs are placed.
            this.leftProgress = sliderFilter.leftProgress
            this.rightProgress = sliderFilter.rightProgress

            binding.slider.setProgress(sliderFilter.leftProgress, sliderFilter.rightProgress)
            // The drawn steps come from the filter's sliderStepSize, while the key listener and
            // onRangeChanged use the range's sliderStepSize, which is 0 when the range is null.
            binding.slider.setSteps(sliderFilter.sliderStepSize)
            updateLabel(sliderFilter)

            // A tap takes focus, which sets isFocused through the listener below; onRangeChanged
            // requires that flag.
            binding.slider.setOnClickListener { it.requestFocus() }

            // On focus gain the left thumb is drawn as selected. The key listener reads that
            // drawable to decide which thumb the arrows move, so keyboard control starts on the
            // left thumb.
            binding.slider.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
                if (hasFocus) {
                    isFocused = true
                    // Set left thumb to selected background
                    binding.slider.leftSeekBar.setThumbDrawableId(DrawableIds.selectedThumb)
                } else {
                    isFocused = false
                    binding.slider.leftSeekBar.setThumbDrawableId(DrawableIds.unselectedThumb)
                    binding.slider.rightSeekBar.setThumbDrawableId(DrawableIds.unselectedThumb)
                }
            }

            // With no range the step is 0, so an arrow press computes the current position and the
            // thumb does not move.
            val stepSize = if (sliderFilter.range != null) sliderFilter.range.sliderStepSize else 0.0
            binding.slider.setOnKeyListener(
                RangeSeekBarKeyListener(binding.slider,
                    sliderListener,
                    stepSize.toFloat())
            )
            binding.slider.setOnRangeChangedListener(object : OnRangeChangedListener {
                override fun onStartTrackingTouch(
                    view: RangeSeekBar?,
                    isLeft: Boolean) {
                    // The announcement follows the stored active-thumb flag from the previous
                    // selection, not the isLeft argument of this touch.
                    if (AccessibilityUtils.isAccessibilityEnabled(context)) {
                        // BEGIN A11Y SUPPORT
                        val isDragging = isDragging()
                        if (isDragging) {
                            AccessibilityUtils.announce(context, formatLeftValue(sliderFilter))
                        } else if (!isDragging) {
                            AccessibilityUtils.announce(context, formatRightValue(sliderFilter))
                        }
                        // END A11Y SUPPORT
                    }
                }

                override fun onRangeChanged(
                    view: RangeSeekBar?,
                    leftValue: Float,
                    rightValue: Float, isFromUser: Boolean) {
                    // Both checks must pass: the view must still carry this filter's id, and the
                    // slider must be focused.
                    if ((view != null) && ((view.tag == sliderFilter.id) && isFocused())) {

                        onRangeChanged(sliderFilter, leftValue, rightValue, callbacks, isDragging())
                    }
                }

                // After a drag the baselines are resynced from the model that onRangeChanged
                // wrote, the touched thumb becomes the active one, and focus is forced on so that
                // later callbacks are accepted.
                override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
                    setLeftProgress(sliderFilter.leftProgress)
                    setRightProgress(sliderFilter.rightProgress)
                    setDragging(isLeft)
                    setFocused(true)
                }
            })

            callbacks?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }

        fun isDragging(): Boolean {
            return isDragging
        }

        fun setFocused(isFocused: Boolean) {
            this.isFocused = isFocused
        }

        fun isFocused(): Boolean {
            return isFocused
        }

        /**
         * Steps only the active thumb and reads the other side back from the filter with getValue,
         * then rewrites the filter's values. With min 0, max 100, step 10, the left thumb active
         * at a baseline of 20 and a raw left value of 26, the left value becomes 30. With the
         * right side read as 80, the values stored are "30.0" and "80.0".
         */
        fun onRangeChanged(
            sliderFilter: SliderFilter,
            leftValue: Float,
            rightValue: Float,
            callbacks: FilterListener?,
            isDragging: Boolean) {
            val min = sliderFilter.min
            val max = sliderFilter.max
            val sliderStepSize = if (sliderFilter.range != null) sliderFilter.range.sliderStepSize else 0.0
            val left: Float = if (isDragging) applyStep(leftValue, sliderStepSize.toFloat()) else sliderFilter.getValue()
            val right: Float =
                    if (isDragging) sliderFilter.getValue(false) else applyStep(rightValue, sliderStepSize.toFloat(), false)

            // The old values are cleared because the pair below replaces them entirely.
            sliderFilter.clear()

            // If the above steps calculated value is outside min/max range provided by the filter, use min/max values from the filter
            val leftText = if (left <= min) min.toString() else left.toString()
            // Only the left value is clamped at min and only the right value at max;
            // Float.toString gives text such as "0.0".
            val rightText = if (right >= max) max.toString() else right.toString()

            sliderFilter.addValue(leftText)
            sliderFilter.addValue(rightText)
            // The test uses the raw thumb values, not the stepped ones. A slider left at its full
            // range stores both values without selecting them, so isAnySelected does not count it.
            if (leftValue > min || rightValue < max) {
                sliderFilter.selectValue(leftText)
                sliderFilter.selectValue(rightText)
            }
            // The host is told through removeFilter, then the loading state and the label are
            // refreshed from the rewritten model.
            callbacks?.removeFilter(sliderFilter)
            callbacks?.setLoading(isAnySelected())
            updateLabel(sliderFilter)
        }

        fun setDragging(isDragging: Boolean) {
            this.isDragging = isDragging
        }

        fun setLeftProgress(leftProgress: Float) {
            this.leftProgress = leftProgress
        }

        fun setRightProgress(rightProgress: Float) {
            this.rightProgress = rightProgress
        }

    }

    /**
     * Maps three radio buttons to the stored values "", "true" and "false", where "" means All and
     * leaves the filter without a value.
     */
    class BooleanFilterViewHolder(private val binding: BooleanFilterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            booleanFilter: BooleanFilter,
            themeColors: ThemeColors,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade
        ) {
            startTrace(performanceTraceRepository, booleanFilter.displayType.name, booleanFilter.id)
            binding.label.text = booleanFilter.title
            binding.bindViewModel(themeColors)
            binding.radio0.text = binding.root.context.getString(ResourceIds.fl_display_all)
            binding.radio1.text = binding.root.context.getString(ResourceIds.fl_value_true)
            binding.radio2.text = binding.root.context.getString(R.string.no)

            // The old listener is removed before the checked states are restored, so rebinding a
            // recycled row does not write the previous filter's choice through applySelection.
            binding.radioGroup1.setOnCheckedChangeListener(null)
            if (booleanFilter.selectedValues.size != 0) {
                // Only the first component of the first selected value is compared; any other
                // stored value leaves all three buttons unchecked.
                binding.radio0.isChecked =
                    booleanFilter.selectedValues[0]?.first.equals("")
                binding.radio1.isChecked =
                    booleanFilter.selectedValues[0]?.first.equals("true")
                binding.radio2.isChecked =
                    booleanFilter.selectedValues[0]?.first.equals("false")
            } else {
                // initialize to 'All'
                binding.radio0.isChecked = true
            }

            applyRadioColors(binding, themeColors)
            applyTint(binding, themeColors)

            // selectedValueFor maps the checked id to a value by child position. Text colors are
            // reapplied because tintRadioButton reads the checked state only when it is called.
            binding.radioGroup1.setOnCheckedChangeListener { _, selectedId ->
                applySelection(booleanFilter, selectedValueFor(selectedId, binding.radioGroup1), "", 0, context)
                applyRadioColors(binding, themeColors)
            }

            getCallbacks(context)?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }

        /**
         * Uses a single-color state list, so the color is fixed at call time and must be set again
         * after the checked state changes.
         */
        fun tintRadioButton(radioButton: RadioButton, themeColors: ThemeColors) {
            if (radioButton.isChecked) { // Selected color
                radioButton.setTextColor(ColorStateList.valueOf(themeColors.selectedTextColor))
            } else {
                // Non-selected color
                radioButton.setTextColor(ColorStateList.valueOf(themeColors.unselectedTextColor))
            }
        }

        /**
         * Unlike the text colors, this tint is a state list keyed on state_checked, so unchecked
         * buttons get uncheckedTint and checked ones the primary color without being reapplied.
         */
        fun applyTint(binding: BooleanFilterBinding, themeColors: ThemeColors) {
            val states =
                ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                    intArrayOf(themeColors.uncheckedTint, themeColors.primaryColor)
                )
            binding.radio0.backgroundTintList = states
            binding.radio1.backgroundTintList = states
            binding.radio2.backgroundTintList = states

        }

        fun applyRadioColors(binding: BooleanFilterBinding, themeColors: ThemeColors) {
            tintRadioButton(binding.radio0, themeColors)
            tintRadioButton(binding.radio1, themeColors)
            tintRadioButton(binding.radio2, themeColors)
        }
    }

    /**
     * Moves the slider thumbs with the arrow keys and switches the selected thumb with tab, up and down.
     */
    private class RangeSeekBarKeyListener(
        private val seekBar: RangeSeekBar,
        private val listener: SliderListener,
        private val sliderStepSize: Float) : View.OnKeyListener {

        private val left = seekBar.leftSeekBar
        private val right = seekBar.rightSeekBar

        /**
         * Acts on key down (action 0, KeyEvent.ACTION_DOWN) but returns true for both down and up,
         * so neither event of a handled key reaches default handling.
         */
        override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
            val action = event.action
            when (keyCode) {
                KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (action == 0) {
                        // When the left thumb is selected, tab or down moves the selection to the
                        // right thumb. Otherwise focus is cleared, and the slider's focus listener
                        // then draws both thumbs as unselected.
                        if (left.getThumbDrawableId() == DrawableIds.selectedThumb) {
                            left.setThumbDrawableId(DrawableIds.unselectedThumb)
                            right.setThumbDrawableId(DrawableIds.selectedThumb)
                            left.resetThumb()
                            right.resetThumb()
                        } else {
                            seekBar.clearFocus()
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (action == 0) {
                        if (left.getThumbDrawableId() == DrawableIds.selectedThumb) {
                            val nextLeft = left.getProgress() - sliderStepSize
                            // A step that would cross the bar's minimum is rejected rather than
                            // shortened. With min 0, progress 3 and step 5, the next value of -2
                            // fails the test and the thumb stays at 3.
                            if (seekBar.minProgress <= nextLeft) {
                                // onThumbSelected runs before setProgress, so the holder's active-thumb flag
                                // already names this thumb when the range moves.
                                listener.onThumbSelected(true)
                                seekBar.setProgress(nextLeft, right.getProgress())
                            }
                        } else {
                            val nextRight = right.getProgress() - sliderStepSize
                            if (seekBar.minProgress <= nextRight) {
                                listener.onThumbSelected(false)
                                seekBar.setProgress(left.getProgress(), nextRight)
                            }
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (action == 0) {
                        if (left.getThumbDrawableId() == DrawableIds.selectedThumb) {
                            val nextLeft = left.getProgress() + sliderStepSize
                            // Mirrors the left-arrow case against maxProgress.
                            if (seekBar.maxProgress >= nextLeft) {
                                listener.onThumbSelected(true)
                                seekBar.setProgress(nextLeft, right.getProgress())
                            }
                        } else {
                            val nextRight = right.getProgress() + sliderStepSize
                            if (seekBar.maxProgress >= nextRight) {
                                listener.onThumbSelected(false)
                                seekBar.setProgress(left.getProgress(), nextRight)
                            }
                        }
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (action == 0) {
                        // Up reverses tab and down: it moves the selection from the right thumb
                        // back to the left, or clears focus when the left thumb is already
                        // selected.
                        if (right.getThumbDrawableId() == DrawableIds.selectedThumb) {
                            left.setThumbDrawableId(DrawableIds.selectedThumb)
                            right.setThumbDrawableId(DrawableIds.unselectedThumb)
                            left.resetThumb()
                            right.resetThumb()

                        } else {
                            seekBar.clearFocus()
                        }
                    }
                    return true
                }
                else -> return false
            }
        }
    }

    /**
     * Binds any model with no dedicated holder; the cast requires that the model is a
     * FiltersModel.
     */
    class FallbackFilterViewHolder(private val binding: FallbackFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            filtersModel: CellFilter,
            listener: FilterClickListener<CellFilter>?,
            themeColors: ThemeColors,
            performanceTraceRepository: PerformanceTrackerFacade) {
            // Traces under the UNKNOWN display type name. Unlike the other holders, it does not
            // report a loading state.
            startTrace(performanceTraceRepository, DisplayType.UNKNOWN.name, filtersModel.id)
            binding.bindFilter(filtersModel as FiltersModel)
            binding.bindTheme(themeColors)
            val defaultText = "--none"
            binding.bindDefaultText(defaultText)
            binding.root.setOnClickListener { view: View? -> listener?.onFilterClicked(filtersModel) }
            endTrace(performanceTraceRepository)
        }
    }

    class SortingViewHolder(private val binding: SortingFilterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            itemSorting: ItemSorting, listener: FilterClickListener<CellFilter>?,
            themeColors: ThemeColors,
            callbacks: FilterListener?,
            context: Context,
            performanceTraceRepository: PerformanceTrackerFacade) {
            // Sorting rows are traced with an empty type name and take their title from a fixed
            // string resource.
            startTrace(performanceTraceRepository, "", itemSorting.id)
            binding.bindTitle(context.getString(ResourceIds.fl_sorting))
            binding.bindFilter(itemSorting)
            binding.bindTheme(themeColors)

            binding.indicator.visibility = View.VISIBLE
            binding.root.setOnClickListener { view: View? -> listener?.onFilterClicked(itemSorting) }

            callbacks?.setLoading(isAnySelected())
            endTrace(performanceTraceRepository)
        }
    }

    /**
     * State here is shared by every adapter instance and read by the holders' static helpers.
     */
    companion object FilterHelper {
        /**
         * RecyclerView view types; the codes must be distinct because onCreateViewHolder and
         * onBindViewHolder branch on them.
         */
        private const val TEXT_FILTER_VIEW_TYPE = 0
        private const val DATE_FILTER_VIEW_TYPE = 1
        private const val SLIDER_FILTER_VIEW_TYPE = 2
        private const val BOX_FILTER_VIEW_TYPE = 3
        private const val LIST_FILTER_VIEW_TYPE = 4
        private const val DURATION_FILTER_VIEW_TYPE = 5
        private const val BOOLEAN_FILTER_VIEW_TYPE = 6
        private const val ITEM_SORTING_VIEW_TYPE = 7
        private const val FALLBACK_FILTER_VIEW_TYPE = 8

        /**
         * The single list behind getItemCount, binding and isAnySelected. Only setItems changes
         * it.
         */
        private val items = ArrayList<CellFilter>()

        /**
         * Set from the adapter's init, and read for the formatting locale and the duration labels.
         */
        private var serverProperties: ServerPropertiesPreferences? = null

        /**
         * Re-renders a plain number with the model's pattern after removing the currency
         * placeholder from it. For the pattern "¤#,##0.00", the input "1234.5" becomes "1,234.50"
         * in an English locale. Parsing uses the device default locale while formatting uses
         * getLocale. Input that does not begin with a number is returned unchanged, and
         * NumberFormat.parse stops at trailing text, so "12abc" is read as 12.
         */
        private fun formatValue(value: String, model: FiltersModel): String {
            if (value.isEmpty() || model.format.formatString.isEmpty()) {
                return value
            }
            val inputValue: Number?
            try {
                inputValue = NumberFormat.getNumberInstance().parse(value)
            } catch (ex: ParseException) {
                Logger.e(ex)
                return value
            }
            val formatString: String = model.format.formatString.replace("\u00a4", "")
            var formatter: Format = NumberFormat.getNumberInstance(getLocale())
            try {
                (formatter as DecimalFormat).applyPattern(formatString.trim())
            } catch (ex: IllegalArgumentException) {
                // a pattern that cannot be applied falls back to the default formatter
                formatter = DecimalFormat(patternFor())
                Logger.e(ex)
            }
            if (inputValue != null) {
                return formatter.format(inputValue) ?: value
            }
            return value
        }

        /**
         * A null filter path is traced as an empty string.
         */
        private fun startTrace(
            performanceTraceRepository: PerformanceTrackerFacade?,
            filterType: String,
            filterPath: String?) {
            performanceTraceRepository?.sendMetadataBundle(
                TraceMetadataFactory.createFilterTrace(filterType, filterPath.orEmpty()))
        }

        /**
         * Every row reports the same trace name, whatever its type.
         */
        private fun endTrace(performanceTraceRepository: PerformanceTrackerFacade?) {
            performanceTraceRepository?.sendPerformanceTrace(PerformanceTrace2.RenderBackendFilterItemUI)
        }

        private fun patternFor(): String {
            // The fallback pattern groups thousands and keeps one fraction digit: 1234.56 formats
            // as "1,234.6" in an English locale.
            return "#,##0.#"
        }

        private fun getCallbacks(context: Context): FilterListener? {
            return if (context is FilterListener) context else null
        }

        /**
         * Returns true as soon as any filter of a listed type has a selected value whose first
         * component is non-empty. Fallback models are not listed and never count, and an empty
         * string stored by a text or boolean filter counts as unselected.
         */
        private fun isAnySelected(): Boolean {
            for (filter in items) {
                when (getViewType(filter)) {
                    TEXT_FILTER_VIEW_TYPE,
                    DATE_FILTER_VIEW_TYPE,
                    SLIDER_FILTER_VIEW_TYPE,
                    BOX_FILTER_VIEW_TYPE,
                    LIST_FILTER_VIEW_TYPE,
                    DURATION_FILTER_VIEW_TYPE,
                    BOOLEAN_FILTER_VIEW_TYPE,
                    ITEM_SORTING_VIEW_TYPE -> for (values in filter.selectedValues) {
                        val value = values?.first
                        if (value != null && !value.isEmpty()) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        private fun getViewType(filter: CellFilter): Int {
            // The first matching branch wins, so if one model class extended another, the earlier
            // branch would take it.
            return when (filter) {
                is BoxFilter -> BOX_FILTER_VIEW_TYPE
                is SliderFilter -> SLIDER_FILTER_VIEW_TYPE
                is TextFilter -> TEXT_FILTER_VIEW_TYPE
                is ListFilter -> LIST_FILTER_VIEW_TYPE
                is DateFilter -> DATE_FILTER_VIEW_TYPE
                is DurationFilter -> DURATION_FILTER_VIEW_TYPE
                is BooleanFilter -> BOOLEAN_FILTER_VIEW_TYPE
                is ItemSorting -> ITEM_SORTING_VIEW_TYPE
                else -> FALLBACK_FILTER_VIEW_TYPE
            }
        }

        private fun getLocale(): Locale {
            // Server codes are used only when both language and country are non-empty. ("de",
            // "DE") gives Locale("de", "DE"), while "de" with an empty country falls back to the
            // device default.
            val p: ServerPropertiesPreferences? = serverProperties
            var loc: Locale? = null
            if (p != null) {
                val lang = p.formattingLocaleLanguageCode ?: ""
                val country = p.formattingLocaleCountryCode ?: ""
                loc = if (lang.isNotEmpty() && country.isNotEmpty()) {
                    Locale(lang, country)
                } else {
                    Locale.getDefault()
                }
            }
            if (loc == null) {
                loc = Locale.getDefault()
            }
            return loc
        }

        /**
         * Maps by child position, not by fixed ids, and any unmatched id maps to "", the same as
         * All. The group needs a child at every position the when reaches.
         */
        fun selectedValueFor(id: Int, radioGroup: RadioGroup): String =
            when (id) {
                radioGroup.getChildAt(0).id -> ""
                radioGroup.getChildAt(1).id -> "true"
                radioGroup.getChildAt(2).id -> "false"
                else -> ""
            }

        fun createWatcher(
            context: Context,
            cellFilter: CellFilter,
            position: Int,
            themeColors: ThemeColors): TextWatcher {
            // Each call creates a new watcher bound to the given filter and slot.
            return BaseFilterCell(context, cellFilter, position, themeColors)
        }

        /**
         * Turns a formatted number back into plain text for editing. An accounting form
         * "(1,234.50)" is rewritten to "-1,234.50" and parsed with the model's pattern to the
         * Double -1234.5, giving "-1234.5". A whole value such as "1,234" parses to the Long 1234
         * and gives "1234".
         */
        fun unformatValue(formattedValue: String, filtersModel: FiltersModel): String {
            if (formattedValue.isEmpty() || filtersModel.format.formatString.isEmpty()) {
                return formattedValue
            }
            val valueTemp =
                    if (formattedValue.startsWith("(")) {
                        formattedValue.replace("(", "-").replace(")", "")
                    } else {
                        formattedValue
                    }
            val formatString: String = filtersModel.format.formatString.replace("\u00a4", "")
            var formatter: NumberFormat = NumberFormat.getNumberInstance(getLocale())
            try {
                (formatter as DecimalFormat).applyPattern(formatString.trim())
            } catch (ex: IllegalArgumentException) {
                // a pattern that cannot be applied falls back to the default formatter
                formatter = DecimalFormat(patternFor())
                Logger.e(ex)
            }
            // If parsing fails, the text is returned as it was, so the field keeps what it
            // displayed.
            try {
                return formatter.parse(valueTemp)?.toString() ?: formattedValue
            } catch (pe: ParseException) {
                Logger.e(pe)
            }
            return formattedValue
        }

        /**
         * Handles [BoxFilter],
         * [TextFilter] and
         * [BooleanFilter] for applying/selecting values
         */
        fun applySelection(
            cellFilter: CellFilter,
            valueToSave: String,
            SecondvalueToSave: String,
            position: Int,
            context: Context
        ) {
            when (cellFilter) {
                is BoxFilter -> {

                    // Slot 0 is replaced: the old first selection is removed before the new value
                    // is added and selected at position 0.
                    if (position == 0) {
                        if (cellFilter.selectedValues.size > 0) {
                            cellFilter.removeSelectedItem(0)
                        }
                        cellFilter.addValue(valueToSave)
                        cellFilter.selectValueAtPosition(valueToSave, 0)
                    }
                    // Setting the end value while nothing is selected first puts valueToSave into
                    // slot 0, so the second value lands in slot 1. For example, an empty start and
                    // "50" give slot 0 "" and slot 1 "50". An existing second selection is removed
                    // before the new one is appended.
                    if (position == 1) {
                        if (cellFilter.selectedValues.size == 0) {
                            cellFilter.addValue(valueToSave)
                            cellFilter.selectValueAtPosition(valueToSave, 0)
                        } else {
                            // For when the selected values contain value when selecting end value
                            if (cellFilter.selectedValues.size > 1) {
                                cellFilter.removeSelectedItem(1)
                            }
                        }

                        cellFilter.addValue(SecondvalueToSave)
                        cellFilter.selectValue(SecondvalueToSave)
                    }
                    getCallbacks(context)?.removeFilter(cellFilter)
                }
                is TextFilter -> {
                    // A text filter keeps exactly one value, even an empty one; isAnySelected
                    // treats an empty value as unselected.
                    cellFilter.clear()
                    cellFilter.addValue(valueToSave)
                    cellFilter.selectValue(valueToSave)
                    getCallbacks(context)?.removeFilter(cellFilter)
                }
                is BooleanFilter -> {
                    cellFilter.clear()
                    // The All choice stores nothing, which leaves the boolean filter unselected.
                    if (valueToSave != "") {
                        cellFilter.addValue(valueToSave)
                        cellFilter.selectValue(valueToSave)
                    }
                    getCallbacks(context)?.removeFilter(cellFilter)
                }
            }
            // Runs for every model type, including types with no branch above, so the loading
            // state is refreshed even when nothing changed.
            getCallbacks(context)?.setLoading(isAnySelected())
        }
    }
}
