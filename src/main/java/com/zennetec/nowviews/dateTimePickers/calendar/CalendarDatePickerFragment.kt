package com.zennetec.nowviews.dateTimePickers.calendar

import androidx.fragment.app.DialogFragment

/**
 * Builds the themed date picker dialog for a date question.
 */
class CalendarDatePickerFragment : ThemeableDatePickerDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            onDateSet: (dialog: DialogFragment?, year: Int, month: Int, dayOfMonth: Int) -> Unit
        ): CalendarDatePickerFragment =
            CalendarDatePickerFragment().also { it.onDateSet = onDateSet }
    }
}
