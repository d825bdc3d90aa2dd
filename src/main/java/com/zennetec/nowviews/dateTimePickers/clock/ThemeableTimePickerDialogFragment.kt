/*
 * Shows the platform TimePickerDialog opened at the current hour and minute and forwards the
 * chosen time to onTimeSet. The 24-hour choice comes from arguments or the device setting, and the
 * buttons get the injected theme colour once the dialog is shown.
 */
package com.zennetec.nowviews.dateTimePickers.clock

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import dagger.android.support.DaggerDialogFragment
import theme.ThemeColors
import java.util.Calendar
import javax.inject.Inject

/**
 * A time picker dialog whose buttons take the theme's primary colour. The picked time goes to
 * [onTimeSet] as hour of day, minute and second (always 0: the picker has no seconds).
 */
open class ThemeableTimePickerDialogFragment : DaggerDialogFragment() {

    @Inject lateinit var themeColors: ThemeColors

    /**
     * If this is null, the listener's ?. call drops the chosen time silently.
     */
    var onTimeSet: ((dialog: DialogFragment?, hourOfDay: Int, minute: Int, second: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // The device setting is used only when arguments is null. A Bundle without KEY_24_HOUR
        // yields getBoolean's default, false, which means 12-hour.
        val is24Hour = arguments?.getBoolean(KEY_24_HOUR) ?: DateFormat.is24HourFormat(requireContext())
        // hourOfDay arrives as 0–23 even in 12-hour mode, so picking 2:05 PM gives (this, 14, 5,
        // 0).
        return TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute -> onTimeSet?.invoke(this, hourOfDay, minute, 0) },
            now.get(Calendar.HOUR_OF_DAY),
            now.get(Calendar.MINUTE),
            is24Hour
        )
    }

    /**
     * The colours are set after super.onStart(), which shows the dialog and creates its buttons.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? TimePickerDialog)?.let { picker ->
            picker.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(themeColors.primary)
            picker.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(themeColors.primary)
        }
    }

    companion object {
        /**
         * TimePickerDialogFragment.newInstance writes the flag under this key and onCreateDialog
         * reads it, so both sides must use this constant.
         */
        const val KEY_24_HOUR = "is24Hour"
    }
}
