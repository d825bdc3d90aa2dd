package com.zennetec.nowviews.dateTimePickers.calendar

import androidx.fragment.app.DialogFragment

/**
 * Builds the themed date picker dialog for a date question.
 */
class CalendarDatePickerFragment private constructor() {
    companion object {
        @JvmStatic
        fun newInstance(
            onDateSet: (dialog: DialogFragment?, year: Int, month: Int, dayOfMonth: Int) -> Unit
        ): ThemeableDatePickerDialogFragment =
            ThemeableDatePickerDialogFragment().also { it.onDateSet = onDateSet }
    }
}
