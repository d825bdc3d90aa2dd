/*
 * Shows the platform DatePickerDialog opened on today's date and forwards the chosen date to
 * onDateSet. Once the dialog is on screen, its buttons are recoloured with the injected
 * ThemeColors.
 */
package com.zennetec.nowviews.dateTimePickers.calendar

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import dagger.android.support.DaggerDialogFragment
import theme.ThemeColors
import java.util.Calendar
import javax.inject.Inject

/**
 * A date picker dialog whose buttons take the theme's primary colour. The picked date goes to
 * [onDateSet] as year, month (0 = January) and day of month.
 */
open class ThemeableDatePickerDialogFragment : DaggerDialogFragment() {

    /**
     * DaggerDialogFragment's injection sets this during attach, so it is ready by onStart; reading
     * it before attach throws, because it is an uninitialised lateinit.
     */
    @Inject lateinit var themeColors: ThemeColors

    var onDateSet: ((dialog: DialogFragment?, year: Int, month: Int, dayOfMonth: Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar.getInstance() uses the default time zone. Its MONTH is 0-based like the
        // picker's, so 5 March opens with month 2.
        val today = Calendar.getInstance()
        return DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth -> onDateSet?.invoke(this, year, month, dayOfMonth) },
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * The buttons exist only after super.onStart() has shown the dialog (getButton() returns null
     * before that), so the colours are set after that call.
     */
    override fun onStart() {
        super.onStart()
        (dialog as? DatePickerDialog)?.let { picker ->
            picker.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(themeColors.primary)
            picker.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(themeColors.primary)
        }
    }
}
