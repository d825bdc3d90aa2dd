/*
 * Shows a dialog where the user picks a duration of 1 to 23 hours or turns on a no-limit switch,
 * then reports the choice through a TimePickerDialog.OnTimeSetListener. onAttach finds that
 * listener on the parent fragment or the hosting context. onCreateView inflates the layout, fills
 * the picker and switch from GeolocationPreferences, and wires the buttons. Save sends the hours,
 * or 0 for no limit, to the listener and closes the dialog; cancel only closes it.
 */
package geolocation

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.accessibility4.AccessibilityUtils
import app.databinding.GeolocationTimeBinding
import app.geolocation.GeolocationPreferences
import app.resources2.R
import theme.ThemeColors
import com.zennetec.mobilesky.utils.DateTimeUtils
import dagger.android.support.DaggerAppCompatDialogFragment as d
import javax.inject.Inject

class GeolocationTimeDialog : d() {
    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var isDark: LiveData<Boolean>

    @Inject
    lateinit var geolocationPreferences: GeolocationPreferences

    private lateinit var binding: GeolocationTimeBinding

    /**
     * Set in onAttach before any view exists; onSaveClicked relies on it being initialized.
     */
    private lateinit var listener: TimePickerDialog.OnTimeSetListener

    private fun bindClickListeners() {
        binding.saveButton.setOnClickListener { onSaveClicked(it) }
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins when it implements the listener; otherwise the context is
        // tried, and if neither does, attaching fails with a RuntimeException. A null parent falls
        // through to the context check.
        parentFragment.let {
            listener = when (it) {
                is TimePickerDialog.OnTimeSetListener -> it
                else -> if (context is TimePickerDialog.OnTimeSetListener) {
                    context
                } else {
                    throw RuntimeException("OnTimeSetListener not found!")
                }
            }
        }
    }

    private fun onSaveClicked(view: View) {
        val hoursToReturn = when {
            binding.noLimitSwitch.isChecked -> {
                // setting the hours to zero means default (no limit) was set
                0
            } else -> {
                binding.hoursPicker.value
            }
        }
        // Hours go in the hour slot, minutes are fixed at 0 and no picker view is passed; a value
        // of 0 tells the listener there is no limit.
        listener.onTimeSet(null, hoursToReturn, 0)
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun setUpPickers() {
        binding.titleView.apply {
            contentDescription = getString(R.string.geolocation_time_title) + getString(R.string.geolocation_time_title_suffix)
        }

        // The optional cast means that if the first child is not an EditText, nothing changes;
        // otherwise its input filters are replaced by an empty array.
        binding.hoursPicker.apply {
            // The range starts at 1; 0 is only ever sent through the no-limit switch.
            minValue = 1
            maxValue = 23
            setFormatter { formatHourLabel(it) }
            // Each change is announced for accessibility as the new hours text, the word
            // "replace", then the old hours text.
            setOnValueChangedListener { picker, oldVal, newVal ->
                onHourChanged(picker, oldVal, newVal)
            }
            (getChildAt(0) as? EditText)?.filters = arrayOf<InputFilter>()
        }

        // The stored duration is divided by 60 to give the picker value, e.g. 180 shows 3; 0 means
        // no limit and leaves the picker at its minimum.
        val currentHours = geolocationPreferences.manualTrackingDuration
        if (currentHours != 0) {
            binding.hoursPicker.value = currentHours / 60
        }

        binding.noLimitSwitch.apply {
            setTextColor(if (isDark.value == true) themeColors.darkTextColor else themeColors.lightTextColor)
            // The listener is set before isChecked, so turning the switch on here fires
            // onNoLimitToggled and disables the picker; for a non-zero stored value the switch
            // stays off and no callback runs.
            setOnCheckedChangeListener { button, isNoLimit -> onNoLimitToggled(button, isNoLimit) }
            isChecked = currentHours == 0
        }
    }

    /**
     * The plain %s format leaves the label equal to DateTimeUtils.getHoursText for that value.
     */
    private fun formatHourLabel(hours: Int) = String.format("%s", DateTimeUtils.getHoursText(resources, hours))

    private fun onHourChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        AccessibilityUtils.announceText(context, "${DateTimeUtils.getHoursText(resources, newVal)} replace ${DateTimeUtils.getHoursText(resources, oldVal)}")
    }

    private fun onNoLimitToggled(button: CompoundButton, isNoLimit: Boolean) {
        binding.hoursPicker.isEnabled = !isNoLimit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without a parent and not attached; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.geolocation_time, null, false)
        // Runs before the theme bindings are set; setUpPickers reads isDark directly for the
        // switch text color.
        setUpPickers()
        bindClickListeners()
        binding.setThemeColors(themeColors)
        binding.setIsDark(isDark)
        dialog?.apply {
            setTitle(getString(R.string.geolocation_time_title) + getString(R.string.geolocation_time_title_suffix))
        }
        // Requests a window without a title bar, so the title set just above is not drawn as a
        // header.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }
}
