/*
 * Shows a dialog where the user picks a dismiss duration from a fixed list of options and saves it
 * to the banner preferences. onCreateView inflates and themes the binding, then configures the
 * number picker. The picker's value is a position in DurationPickerOptions.getDurationOptions(),
 * not the duration itself. The stored dismissTime is turned into a position when the dialog opens,
 * and Save turns the position back into the option value before writing it, while Cancel only
 * closes the dialog.
 */
package favorites

import app.accessibility4.AccessibilityUtils
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import dagger.android.support.DaggerDialogFragment as d
import app.databinding.DurationPickerBinding
import resources.R
import app.storage.BannerPreferences
import theme.ThemeColors
import app.ui.DimensionUtils
import app.util.FontScale

class DurationPickerDialogFragment : d() {

    lateinit var themeColors: ThemeColors
    lateinit var isDark: @JvmSuppressWildcards LiveData<Boolean>
    lateinit var preferences: BannerPreferences
    private lateinit var timeSetListener: TimePickerDialog.OnTimeSetListener

    private lateinit var binding: DurationPickerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the parent fragment if it implements OnTimeSetListener,
        // otherwise from the attached context, and attaching fails with a RuntimeException if
        // neither does; no lookup happens when there is no parent fragment.
        parentFragment?.run {
            timeSetListener =
                (this as? TimePickerDialog.OnTimeSetListener) ?: (context as? TimePickerDialog.OnTimeSetListener)
                        ?: throw RuntimeException("OnTimeSetListener not found!")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.duration_picker, container, false)
        binding.theme = themeColors
        binding.isDark = isDark
        val title = getString(R.string.display_duration_message)
        dialog?.apply {
            setTitle(title)
        }
        binding.headerText.contentDescription = title

        // The binding must be assigned and themed before these calls, since both read it.
        setupNumberPicker()
        setupClickListeners()
        return binding.root
    }

    private fun setupNumberPicker() {
        // Number Picker selector setup
        binding.picker.minValue = 0
        // Picker values are positions in the list, so with three options the range is 0 to 2.
        binding.picker.maxValue = DurationPickerOptions.getDurationOptions().size - 1
        binding.picker.value = indexOfValue(preferences.dismissTime)

        binding.headerText.setTextColor(if (isDark.value == true) {
            themeColors.darkTextColor
        } else {
            themeColors.lightTextColor
        })

        binding.picker.displayedValues = DurationPickerOptions.getDurationOptions().map {
            String.format(binding.root.context.resources.getString(R.string.duration_picker_entry), it)
        }.toTypedArray()

        // Looks up the picker's internal text field by its framework id name; the nullable cast
        // skips the block when no such field is found, and otherwise the field gets numeric input
        // and the accessibility hook.
        val findViewById = binding.picker.findViewById(resources.getIdentifier("android:id/numberpicker_input", "id", binding.picker.context.packageName)) as EditText?
        findViewById?.apply {
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            setupAccessibility(this)
        }

        // Above the largest supported font scale, the picker column gets a fixed width taken from
        // a dimension resource.
        context?.takeIf { it.applicationContext.resources.configuration.fontScale > FontScale.Largest.value }?.apply {
            val columnWidth = DimensionUtils.convertDpToPixel(resources.getDimension(R.dimen.margin_extra_extra_large), this).toInt()
            binding.picker.layoutParams.width = columnWidth
        }
    }

    private fun setupAccessibility(inputEditText : EditText) {
        val currentContext = context
        if (currentContext != null && AccessibilityUtils.isAccessibilityEnabled(currentContext)) {
            AccessibilityUtils.setAccessibilityNodeInfo(inputEditText) {
                // The spoken text is replaced only when the dismiss time was never set and the
                // picker sits on the option equal to 10; it then uses the accessibility format
                // string filled with that option.
                if (preferences.isDismissTimeUnset && binding.picker.value == DurationPickerOptions.getDurationOptions().indexOf(10)) {
                    val string = binding.root.context.resources.getString(R.string.duration_picker_accessibility_entry)
                    text = String.format(string, DurationPickerOptions.getDurationOptions()[binding.picker.value])
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.saveButton.setOnClickListener(this::onSaveClicked)
        binding.cancelButton.setOnClickListener(this::onCancelClicked)
    }

    private fun onSaveClicked(view: View) {
        // Turns the selected position back into its duration value before saving.
        preferences.setDismissTime(DurationPickerOptions.getDurationOptions()[binding.picker.value])
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Returns the position of value in the options list, or 0 when indexOf gives -1 because the
     * value is not listed.
     */
    private fun indexOfValue(value: Int) : Int {
        val selectedValue = DurationPickerOptions.getDurationOptions().indexOf(value)
        if (selectedValue > -1) { return selectedValue }
        return 0
    }
}
