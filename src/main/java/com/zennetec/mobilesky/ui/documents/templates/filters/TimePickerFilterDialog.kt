/*
 * Lets the user pick an hour and minute for one end of a date filter's selected range, then writes
 * that time back into the filter. A DateFilter and two flags arrive through the factory's
 * arguments or through saved state. restoreArguments derives the starting hour and minute from the
 * chosen timestamp, and setupTimePicker builds a themed picker showing them. OK merges the picked
 * time into that same timestamp and passes the filter to the FilterListener found in onAttach.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TimePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding.TimePickerDialogBinding
import app.safeargs.BaseDialogFragment
import app.filters.ui.FilterListener
import app.resources2.ResourceIdsPrimary
import com.zennetec.mobilesky.utils.ThemeViewUtils
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import theme.ThemeColors
import java.util.Calendar

class TimePickerFilterDialog : BaseDialogFragment() {

    private lateinit var _binding: TimePickerDialogBinding
    val binding: TimePickerDialogBinding
        get() = _binding
    private var filterListener: FilterListener? = null
    private var dateFilter: DateFilter? = null
    /**
     * Chooses which end of selectedDateInLong is edited: true means the first entry, false means
     * the last.
     */
    private var isFromTime: Boolean = true

    private var is24HourView: Boolean = false
    /**
     * Hold the working time; they are filled from the filter before the picker is built and read
     * back from the picker on OK.
     */
    private var hour: Int = 0
    private var minute: Int = 0
    private lateinit var timePicker: TimePicker

    /**
     * Both must be assigned before onCreateView runs, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var themeColors: ThemeColors
    lateinit var isDark: LiveData<Boolean>

    private fun setupClickListeners() {
        binding.btnOk.setOnClickListener { onOkClicked(it) }
        binding.btnCancel.setOnClickListener { onCancelClicked(it) }
    }

    private fun onOkClicked(view: View) {
        // The picker's values are copied into the fields first because saveTimeToFilter reads the
        // fields, not the picker.
        hour = timePicker.hour
        minute = timePicker.minute
        saveTimeToFilter()
        filterListener?.showValues(dateFilter)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun restoreArguments(savedInstanceState: Bundle?) {
        val args = safeArguments
        // Saved state takes priority over the creation arguments; both use the keys written by
        // newInstance and onSaveInstanceState.
        savedInstanceState?.let { bundle ->
            dateFilter = if (bundle.containsKey("date_filter")) bundle.getParcelable<DateFilter>("date_filter") else null
            isFromTime = if (bundle.containsKey("is_from_time")) bundle.getBoolean("is_from_time") else false
            is24HourView = if (bundle.containsKey("is_24_hour_view")) bundle.getBoolean("is_24_hour_view") else false
        } ?: run {
            dateFilter = if (args.containsKey("date_filter")) args.getParcelable<DateFilter>("date_filter") else null
            isFromTime = if (args.containsKey("is_from_time")) args.getBoolean("is_from_time") else false
            is24HourView = if (args.containsKey("is_24_hour_view")) args.getBoolean("is_24_hour_view") else false
        }

        loadTimeFromFilter()
    }

    private fun calendarFromMillis(dateInMilliseconds: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMilliseconds
        return calendar
    }

    private fun setupTimePicker(is24HourView: Boolean) {
        val context = requireContext()
        timePicker = ThemeViewUtils.createTimePicker(isDark.value ?: false, context)
        ThemeViewUtils.applyTimePickerColors(timePicker, themeColors, context)
        ThemeViewUtils.adjustTimePickerLayout(timePicker, binding.btnOk, context)

        binding.timePickerContainer.addView(timePicker)

        timePicker.setIs24HourView(is24HourView)
        timePicker.hour = hour
        timePicker.minute = minute
    }

    private fun loadTimeFromFilter() {
        dateFilter?.let { filter ->
            val dates = filter.selectedDateInLong
            // Expects at least one timestamp; with a single entry, both the from end and the to
            // end read the same value.
            val timeToUse = if (isFromTime) dates[0] else dates[dates.size - 1]
            val calendar = calendarFromMillis(timeToUse)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
    }

    private fun saveTimeToFilter() {
        dateFilter?.let { filter ->
            val dates = filter.selectedDateInLong
            val index = if (isFromTime) 0 else dates.size - 1
            val originalTime = dates[index]
            val calendar = calendarFromMillis(originalTime)
            // Only hour and minute change, so the original timestamp keeps its date, seconds and
            // milliseconds; e.g. a from-time of 09:15:42 on some day, set to 14:30, becomes
            // 14:30:42 on that same day.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)

            // The old timestamp's string is swapped for the new one in the full value list. The
            // selection slot at index is then cleared before the new value is selected.
            filter.removeValueFromAllValues(originalTime.toString())
            filter.addValue(calendar.timeInMillis.toString())

            filter.removeSelectedItem(index)

            // The from-time is reinserted at position 0 so it stays first; the to-time goes
            // through selectValue.
            if (isFromTime) {
                filter.selectValueAtPosition(calendar.timeInMillis.toString(), 0)
            } else {
                filter.selectValue(calendar.timeInMillis.toString())
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that is a listener wins over the host activity; with neither, the
        // dialog fails at attach time rather than when OK is pressed.
        filterListener = when {
            parentFragment is FilterListener -> parentFragment as FilterListener
            context is FilterListener -> context
            else -> throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdsPrimary.dialog_time_picker, null, false)

        // Must run before setupTimePicker so that hour and minute already come from the filter
        // when the picker is filled.
        restoreArguments(savedInstanceState)

        setupTimePicker(is24HourView)
        setupClickListeners()

        binding.themeColors = themeColors
        val window = dialog?.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where onCreateView never assigned the binding.
        if (this::_binding.isInitialized) {
            binding.unbind()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("date_filter", dateFilter)
        outState.putBoolean("is_from_time", isFromTime)
        outState.putBoolean("is_24_hour_view", is24HourView)
    }

    companion object Factory {
        /**
         * Writes the arguments under the same keys that restoreArguments reads.
         */
        fun newInstance(dateFilter: DateFilter, isFromTime: Boolean, is24HourView: Boolean) = TimePickerFilterDialog().apply {
            val args = Bundle().apply {
                putParcelable("date_filter", dateFilter)
                putBoolean("is_from_time", isFromTime)
                putBoolean("is_24_hour_view", is24HourView)
            }
            safeArguments = args
        }
    }
}
