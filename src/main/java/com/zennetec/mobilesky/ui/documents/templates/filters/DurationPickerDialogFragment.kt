/*
 * Lets the user pick a day/hour/minute duration and writes it into one slot of a DurationFilter's
 * selected values: slot 0 when isFromDuration is true, slot 1 otherwise. readArguments loads the
 * filter and the picker state from saved state or arguments, then parseDuration overrides
 * day/hour/minute from the filter's stored value. Picker changes update the fields and the
 * summary, and confirm writes "D H:M:0" into the filter before notifying the FilterListener found
 * in onAttach. Reset edits the filter at once. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import app.databinding.FilterDurationBinding
import app.filters.ui.FilterListener
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import res.R
import app.safeargs.BaseDialogFragment
import app.servicenow.ServiceNowManager
import theme.ThemeColors

class DurationPickerDialogFragment : BaseDialogFragment(), NumberPicker.OnValueChangeListener {

    // View binding of the dialog layout
    private var binding: FilterDurationBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so click and picker callbacks
     * must not outlive the view.
     */
    val nonNullBinding: FilterDurationBinding
        get() = binding!!

    // Listener to notify upon filter change
    private var listener: FilterListener? = null

    // The filter being changed
    private var durationFilter: DurationFilter? = null

    @Inject
    lateinit var themeColors: ThemeColors

    /**
     * Selects the slot: true works on selected index 0, false on index 1.
     */
    private var isFromDuration: Boolean = true
    @Inject
    lateinit var serviceNow: ServiceNowManager

    // Default Values for Day, Hour, Minute
    private var day = 0
    private var hour = 0
    private var minute = 0
    /**
     * True means no duration is chosen. Any user move on a picker clears it, reset sets it again,
     * and a non-empty stored value clears it in parseDuration.
     */
    private var showAny = true

    /**
     * Filled in setupPickers and used as the fallback unit text when the properties store or its
     * prefixes are null.
     */
    private lateinit var dayAbbreviation: String
    private lateinit var hourAbbreviation: String
    private lateinit var minuteAbbreviation: String

    /**
     * Applies the selected duration to the filter object
     */
    private fun applyDurationSelection() {
        // Example: day 2, hour 5, minute 30 give "2 5:30:0", with no zero padding; parseDuration
        // reads this same shape back.
        durationFilter?.let { filter ->
            val durationString = StringBuilder().apply {
                append(day.toString())
                append(" ")
                append(hour.toString())
                append(":")
                append(minute.toString())
                append(":")
                append("0")
            }

            val selectedCount = filter.selectedValues.size
            // With no selection, slot 1 can only be reached by first adding and selecting an empty
            // placeholder at slot 0.
            if (selectedCount == 0) {
                if (isFromDuration) {
                    filter.addValue(durationString.toString())
                    filter.selectValue(durationString.toString())
                } else {
                    filter.addValue("")
                    filter.selectValue("")

                    filter.addValue(durationString.toString())
                    filter.selectValue(durationString.toString())
                }

            } else if (isFromDuration) {
                // Replaces slot 0 in place: the old value is dropped from all values and from the
                // selection, and the new one is selected back at position 0, so any slot-1 value
                // keeps its place.
                filter.removeValueFromAllValues(filter.getSelectedItemPosition(0))
                filter.addValue(durationString.toString())
                filter.removeSelectedItem(0)
                filter.selectValueAtPosition(durationString.toString(), 0)

            } else {
                filter.removeValueFromAllValues(filter.getSelectedItemPosition(1))
                filter.addValue(durationString.toString())
                // Removes the old slot-1 selection only if one exists, then selects the new value.
                if (selectedCount > 1) {
                    filter.removeSelectedItem(1)
                }
                filter.selectValue(durationString.toString())
            }
        }
    }

    /**
     * Bind click listeners for confirm, cancel, and reset buttons
     */
    private fun bindClickListeners() {
        with(nonNullBinding) {
            confirmButton.setOnClickListener { v -> onConfirmClick(v) }
            cancelButton.setOnClickListener { v -> onCancelClick(v) }
            resetButton.setOnClickListener { v -> onResetClick(v) }
        }
    }

    /**
     * Handles confirm button clicks. It applies the selected duration to the filter and dismisses the fragment.
     */
    private fun onConfirmClick(v: View?) {
        // In the "any" state the filter is left as it is, which may already include reset edits,
        // but the listener is still notified.
        if (!showAny) applyDurationSelection()
        listener?.editFilter(durationFilter)
        dismiss()
    }

    /**
     * Handles cancel button clicks. Dismisses the fragment without applying changes.
     */
    private fun onCancelClick(v: View?) {
        dismiss()
    }

    /**
     * Handles reset button clicks. Resets the duration pickers and removes the selection from the filter.
     */
    private fun onResetClick(v: View?) {
        // Setting picker values in code does not fire onValueChange, so showAny is not cleared by
        // this refresh.
        day = 0
        hour = 0
        minute = 0
        updatePickerValues()

        showAny = true

        // Unlike confirm, reset changes the filter right away, and cancel does not undo it.
        durationFilter?.let { filter ->
            if (isFromDuration) {
                if (filter.selectedValues.size > 0) {
                    filter.removeValueFromAllValues(filter.getSelectedItemPosition(0))
                    // An empty string replaces slot 0 rather than removing it, so a slot-1 value
                    // stays at index 1.
                    filter.addValue("")
                    filter.removeSelectedItem(0)
                    filter.selectValueAtPosition("", 0)
                }

            } else {
                // The slot-1 value is dropped entirely, because nothing after it depends on its
                // index.
                if (filter.selectedValues.size > 1) {
                    filter.removeValueFromAllValues(filter.getSelectedItemPosition(1))
                    filter.removeSelectedItem(1)
                }
            }
        }

        updateSummaryText()
    }

    //- Number Pickers - //

    @SuppressLint("DiscouragedPrivateApi")
    private fun invokeChangeValueByOne(picker: NumberPicker) {
        try {
            // Calls NumberPicker's private changeValueByOne(true) through reflection to move the
            // picker one step; any failure is only logged.
            val method = picker.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.java)
            method.isAccessible = true
            method.invoke(picker, true)
        } catch (e: NoSuchMethodException) {
            timber.log.Timber.e(e)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.e(e)
        } catch (e: IllegalAccessException) {
            timber.log.Timber.e(e)
        } catch (e: InvocationTargetException) {
            timber.log.Timber.e(e)
        }
    }

    /**
     * Reads the arguments passed to the fragment and initializes the relevant fields
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        val args = safeArguments

        // Saved state takes priority over arguments. A missing key falls back to isFromDuration
        // false and showAny true, and day/hour/minute fall back to 0.
        if (savedInstanceState != null) {
            durationFilter = savedInstanceState.takeIf { it.containsKey(ARG_DURATION_FILTER) }?.getParcelable(ARG_DURATION_FILTER)
            isFromDuration = savedInstanceState.takeIf { it.containsKey(ARG_IS_FROM_DURATION) }?.getBoolean(ARG_IS_FROM_DURATION) ?: false
            day = savedInstanceState.takeIf { it.containsKey(ARG_DAY) }?.getInt(ARG_DAY) ?: 0
            hour = savedInstanceState.takeIf { it.containsKey(ARG_HOUR) }?.getInt(ARG_HOUR) ?: 0
            minute = savedInstanceState.takeIf { it.containsKey(ARG_MINUTE) }?.getInt(ARG_MINUTE) ?: 0
            showAny = savedInstanceState.takeIf { it.containsKey(ARG_SHOW_ANY) }?.getBoolean(ARG_SHOW_ANY) ?: true

        } else {
            durationFilter = args.takeIf { it.containsKey(ARG_DURATION_FILTER) }?.getParcelable(ARG_DURATION_FILTER)
            isFromDuration = args.takeIf { it.containsKey(ARG_IS_FROM_DURATION) }?.getBoolean(ARG_IS_FROM_DURATION) ?: false
            day = args.takeIf { it.containsKey(ARG_DAY) }?.getInt(ARG_DAY) ?: 0
            hour = args.takeIf { it.containsKey(ARG_HOUR) }?.getInt(ARG_HOUR) ?: 0
            minute = args.takeIf { it.containsKey(ARG_MINUTE) }?.getInt(ARG_MINUTE) ?: 0
            showAny = args.takeIf { it.containsKey(ARG_SHOW_ANY) }?.getBoolean(ARG_SHOW_ANY) ?: true
        }

        // Runs last, so a non-empty stored value in the filter replaces any restored
        // day/hour/minute and clears showAny.
        parseDuration()
    }

    /**
     * Configures the NumberPickers for day, hour, and minute inputs with appropriate settings.
     * Loads the unit abbreviations, sets listeners, and updates UI elements.
     */
    private fun setupPickers() {
        // load the unit abbreviations before we get started
        dayAbbreviation = resources.getString(R.string.day_abbreviation) // short
        hourAbbreviation = resources.getString(R.string.hour_abbreviation) // short
        minuteAbbreviation = resources.getString(R.string.minute_abbreviation) // short

        with(nonNullBinding) {
            dayPicker.minValue = 0
            // Ranges bound the pickers: 0–999 days, 0–23 hours, 0–59 minutes.
            dayPicker.maxValue = 999
            // Called before the listener is attached, so this step does not fire onValueChange or
            // clear showAny; updatePickerValues later overwrites the value.
            invokeChangeValueByOne(dayPicker)
            dayPicker.setOnValueChangedListener(this@DurationPickerDialogFragment)

            hourPicker.minValue = 0
            hourPicker.maxValue = 23
            invokeChangeValueByOne(hourPicker)
            hourPicker.setOnValueChangedListener(this@DurationPickerDialogFragment)

            minutePicker.minValue = 0
            minutePicker.maxValue = 59
            invokeChangeValueByOne(minutePicker)
            minutePicker.setOnValueChangedListener(this@DurationPickerDialogFragment)

            // Localization
            dayPicker.setFormatter { i -> formatDayLabel(i)
            }
            hourPicker.setFormatter { i -> formatHourLabel(i)
            }
            minutePicker.setFormatter { i -> formatMinuteLabel(i)
            }

            // Update selected day, hour, min
            updatePickerValues()
            // Update duration title label
            titleText.text = durationFilter?.title

            // update summary text with formatter strings
            updateSummaryText()


            // apply theme colors to the pickers
            removeSelectionDivider(minutePicker, this@DurationPickerDialogFragment.themeColors.dividerColor)
            // Recolours the selection divider with the theme colour rather than hiding it.
            removeSelectionDivider(hourPicker, this@DurationPickerDialogFragment.themeColors.dividerColor)
            removeSelectionDivider(dayPicker, this@DurationPickerDialogFragment.themeColors.dividerColor)

        }
    }

    /**
     *  Formats the label for the day picker (appends the day unit)
     */
    private fun formatDayLabel(i: Int): String {
        // Values above 9 take the plural prefix; 0–9 take the singular one. Both fall back to the
        // same abbreviation.
        val pattern = if (i > 9) {
            serviceNow.propertiesStore?.formattingDaysPrefix ?: dayAbbreviation
        } else {
            serviceNow.propertiesStore?.formattingDayPrefix ?: dayAbbreviation
        }
        // Example: 5 becomes "05" plus the singular prefix, and 12 becomes "12" plus the plural
        // prefix.
        return "%02d%s".format(i, pattern)
    }

    /**
     *  Formats the label for the hour picker (appends the hour unit).
     */
    private fun formatHourLabel(i: Int): String {
        val pattern = if (i > 9) {
            serviceNow.propertiesStore?.formattingHoursPrefix ?: hourAbbreviation
        } else {
            serviceNow.propertiesStore?.formattingHourPrefix ?: hourAbbreviation
        }
        return "%02d%s".format(i, pattern)
    }
    /**
     *  Formats the label for the minute picker (appends the minute unit)
     */
    private fun formatMinuteLabel(i: Int): String {
        val pattern = if (i > 9) {
            serviceNow.propertiesStore?.formattingMinutesPrefix ?: minuteAbbreviation
        } else {
            serviceNow.propertiesStore?.formattingMinutePrefix ?: minuteAbbreviation
        }
        return "%02d%s".format(i, pattern)
    }

    /**
     * Parses the selected duration from the filter and sets the day, hour, and minute values.
     */
    private fun parseDuration() {
        val durationFilter = this@DurationPickerDialogFragment.durationFilter
        durationFilter?.let { filter ->
            val value = if (isFromDuration) {
                filter.getSelectedItemPosition(0)
            } else {
                filter.getSelectedItemPosition(1)
            }

            // An empty value, such as the placeholder written by reset or by a slot-1 write,
            // leaves the current fields and showAny unchanged.
            if (value.isNotEmpty()) run {
                showAny = false
                // Example: "3 4:15:0" splits into "3" and "4:15:0", giving day 3, hour 4 and
                // minute 15; the seconds part is ignored.
                val dateTokens = value.split(*arrayOf(" "))
                day = dateTokens[0].toInt()

                val comps = dateTokens[1].split(*arrayOf(":"))
                hour = comps[0].toInt()
                minute = comps[1].toInt()
            }
        }
    }

    /**
     * Iterates through the declared fields of a NumberPicker object to locate the "mSelectionDivider" field.
     * If found, it gains access to the field and updates its value to a ColorDrawable of the
     * provided color. Handles potential exceptions such as NotFoundException, IllegalArgumentException,
     * and IllegalAccessException with appropriate logging.
     */
    private fun removeSelectionDivider(picker: NumberPicker, color: Int) {
        val pickerFields = picker.javaClass.declaredFields
        for (pf in pickerFields) {
            // Only the picker's own class is searched, so the loop does nothing if the field is
            // absent there.
            if (pf.name == "mSelectionDivider") {
                pf.isAccessible = true
                try {
                    val colorDrawable = ColorDrawable(color)
                    pf.set(picker, colorDrawable)
                } catch (exception: IllegalArgumentException) {
                    timber.log.Timber.e(exception)
                } catch (exception: Resources.NotFoundException) {
                    timber.log.Timber.e(exception)
                } catch (exception: IllegalAccessException) {
                    timber.log.Timber.e(exception)
                }
                // Stops after the first field with this name, whether the set succeeded or not.
                break
            }
        }
    }

    /**
     * Updates the picker values for day, hour, and minute based on the selected duration
     */
    private fun updatePickerValues() = with(nonNullBinding) {
        dayPicker.value = day
        hourPicker.value = hour
        minutePicker.value = minute
    }

    /**
     * Updates the summary text to display the selected duration
     */
    private fun updateSummaryText() {
        // Tells the layout binding whether a duration is set.
        nonNullBinding.setHasDuration(!showAny)

        if (showAny) {
            nonNullBinding.durationText.text = getString(R.string.any)
        } else {
            val durstring = StringBuilder().apply {
                // Unlike the picker labels, there is no zero padding: day 3, hour 12, minute 5
                // give "3"+singular day, " 12"+plural hours, " 5"+singular minute.
                append(day.toString())
                if (day > 9) {
                    append(serviceNow.propertiesStore?.formattingDaysPrefix ?: dayAbbreviation)
                } else {
                    append(serviceNow.propertiesStore?.formattingDayPrefix ?: dayAbbreviation)
                }
                append(" ")
                append(hour.toString())
                if (hour > 9) {
                    append(serviceNow.propertiesStore?.formattingHoursPrefix ?: hourAbbreviation)
                } else {
                    append(serviceNow.propertiesStore?.formattingHourPrefix ?: hourAbbreviation)
                }
                append(" ")
                append(minute.toString())
                if (minute > 9) {
                    append(serviceNow.propertiesStore?.formattingMinutesPrefix ?: minuteAbbreviation)
                } else {
                    append(serviceNow.propertiesStore?.formattingMinutePrefix ?: minuteAbbreviation)
                }
            }
            nonNullBinding.durationText.text = durstring.toString()
        }
    }

    //- Overrides - //

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked first and then the host context; if neither is a
        // FilterListener, attaching fails, so the dialog must be shown from one.
        listener = parentFragment as? FilterListener ?: (context as? FilterListener)
                ?: throw RuntimeException("FilterListener not found!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent; the fragment returns the root as its view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_duration, null, false)

        nonNullBinding.setHasDuration(false)
        // Bind the themeColors object
        nonNullBinding.setThemeColors(themeColors)

        // Must run before setupPickers, which reads the filter, day/hour/minute and showAny to set
        // values, title and summary.
        readArguments(savedInstanceState)

        // setup the duration pickers with initial values
        setupPickers()
        bindClickListeners()

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return nonNullBinding.root
    }

    override fun  onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        // Clearing the binding makes any later nonNullBinding access throw.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the working state under the same keys that readArguments checks first.
        outState.putParcelable(ARG_DURATION_FILTER, durationFilter)
        outState.putBoolean(ARG_IS_FROM_DURATION, isFromDuration)
        outState.putInt(ARG_DAY, day)
        outState.putInt(ARG_HOUR, hour)
        outState.putInt(ARG_MINUTE, minute)
        outState.putBoolean(ARG_SHOW_ANY, showAny)
    }


    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Cleared before the null check, so any change notice leaves the "any" state.
        showAny = false
        if (picker == null) return

        // Matches the picker by view id to update the right field; other ids change nothing except
        // the summary.
        when (picker.id) {
            R.id.day_picker -> { day = newVal }
            R.id.hour_picker -> { hour = newVal }
            R.id.minute_picker -> { minute = newVal }

            else -> {}
        }
        updateSummaryText()
    }

    companion object {
        private const val ARG_DURATION_FILTER = "duration_filter"
        private const val ARG_IS_FROM_DURATION = "is_from_duration"
        private const val ARG_DAY = "day"
        private const val ARG_HOUR = "hour"
        private const val ARG_MINUTE = "minute"
        private const val ARG_SHOW_ANY = "show_any"

        /**
         * Creates a new instance of the DurationPickerDialogFragment.
         */
        fun newInstance(durationFilter: DurationFilter, isFromDuration: Boolean): DurationPickerDialogFragment {

            // Only the filter and the slot flag are passed; the picker fields start from defaults
            // and parseDuration fills them from the filter.
            val args = Bundle().apply {
                putParcelable(ARG_DURATION_FILTER, durationFilter)
                putBoolean(ARG_IS_FROM_DURATION, isFromDuration)
            }

            return DurationPickerDialogFragment().apply { safeArguments = args }
        }
    }
}
