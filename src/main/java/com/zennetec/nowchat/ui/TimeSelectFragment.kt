/*
 * Builds the date or time picker dialog for an inline selection control and turns the picker's raw
 * fields into a value for a DateTimeControl handler. The view model and the handler live in the
 * fragment's arguments under fixed keys, not in fields. newInstance picks the dialog from the
 * control's type, and its callbacks build a calendar, zero the fields the picker does not set, and
 * pass the result on.
 */
package com.zennetec.nowchat.ui

import app.safeargs.BaseDialogFragment
import com.zennetec.nowchat.ui.controls.inline.DatePickerControl
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.nowchat.ui.controls.inline.ListSelectInlineControl
import com.zennetec.nowchat.ui.controls.inline.TimePickerControl
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowviews.dateTimePickers.calendar.CalendarDatePickerFragment
import com.zennetec.nowviews.dateTimePickers.clock.TimePickerDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

abstract class TimeSelectFragment: BaseDialogFragment() {
    val calendar: GregorianCalendar = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())


    /**
     * Returns null when nothing is stored under KEY_VIEW_MODEL or the stored value is not a
     * SelectOptionViewModel.
     */
    var datePickerViewModel: SelectOptionViewModel?
        get() = (safeArguments.getSerializable(KEY_VIEW_MODEL) as? SelectOptionViewModel)
        set(viewModel) {
            // The changed bundle is assigned back to safeArguments, so the value is stored whether
            // or not the getter handed out a shared bundle.
            val arguments = safeArguments
            arguments.putSerializable(KEY_VIEW_MODEL, viewModel)
            safeArguments = arguments
        }


    protected var dateSelectedHandler: DateTimeControl?
        get() = (safeArguments.getSerializable(KEY_CONTROLLER_TYPE) as? DateTimeControl)
        set(controllerType) {
            val arguments = safeArguments
            arguments.putSerializable(KEY_CONTROLLER_TYPE, controllerType)
            safeArguments = arguments
        }

    companion object {

        private const val KEY_VIEW_MODEL = "vm"

        const val KEY_CONTROLLER_TYPE = "controllerType"


        fun newInstance(viewModel: SelectOptionViewModel, control: ListSelectInlineControl,
                        dateTimeHandler: DateTimeControl): dagger.android.support.DaggerDialogFragment {
            // Date and date-time controls both get the calendar picker and time controls get the
            // clock picker. Any other control throws.
            return when (control) {
                is DateTimePickerControl, is DatePickerControl -> {
                    CalendarDatePickerFragment.newInstance { dialogFragment, year, month, dayMonth ->
                        dialogFragment?.context?.let {
                            // The result is midnight of the chosen day in the local zone. The
                            // handler runs only while the dialog still has a context, but the
                            // dialog is dismissed either way.
                            val c: Calendar = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())
                            c.set(year, month, dayMonth, 0, 0,0)
                            c.set(Calendar.MILLISECOND, 0)

                            dateTimeHandler.onDateSelected(c.time, it)

                        }
                        dialogFragment?.dismiss()
                    }
                }
                is TimePickerControl -> {
                    // The picker's seconds value is ignored. Counting from the epoch in UTC leaves
                    // only the time of day, so 14:30 gives 14*3600000 + 30*60000 = 52200000 ms.
                    TimePickerDialogFragment.newInstance({ dialogFragment, hour, minute, second ->
                        val c: Calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))

                        // Reseting calendar to set the value of calendar to Jan 1, 1970 to pick only time field from time picker
                        c.time = Date(0)

                        c.set(Calendar.HOUR_OF_DAY, hour)
                        c.set(Calendar.MINUTE, minute)
                        c.set(Calendar.SECOND, 0)
                        c.set(Calendar.MILLISECOND, 0)

                        dialogFragment?.dismiss()
                        dateTimeHandler.onTimeSelected(c.time.time)
                    }, false)
                }
                else -> throw Exception("Unexpected control type when trying to create a date picker fragment: $control")
            }
        }
    }
}
