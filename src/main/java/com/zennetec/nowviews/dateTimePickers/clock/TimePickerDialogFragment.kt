/*
 * Builds a time picker for a caller. The listener is set as a plain field, and the 24-hour flag
 * goes into arguments, where onCreateDialog reads it under KEY_24_HOUR.
 */
package com.zennetec.nowviews.dateTimePickers.clock

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Builds the themed time picker dialog for a time question.
 */
class TimePickerDialogFragment : ThemeableTimePickerDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            onTimeSet: (dialog: DialogFragment?, hourOfDay: Int, minute: Int, second: Int) -> Unit,
            is24Hour: Boolean
        ): TimePickerDialogFragment =
            TimePickerDialogFragment().also {
                it.onTimeSet = onTimeSet
                // The fragment's arguments are restored with it when the system re-creates the
                // fragment, so the 24-hour choice survives.
                it.arguments = Bundle().apply { putBoolean(ThemeableTimePickerDialogFragment.KEY_24_HOUR, is24Hour) }
            }
    }
}
