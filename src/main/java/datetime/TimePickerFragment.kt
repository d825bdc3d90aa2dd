package datetime

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

/**
 * A date and time picker for a date-time input: the day first, then the time of day, both opening
 * on the given calendar. The picked values go to the Listener that shows it.
 */
class TimePickerFragment : DialogFragment() {

    interface Listener {
        /** month is zero-based, as the date picker reports it. */
        fun onDateTimeSet(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int)
    }

    companion object {
        const val TAG = "TimePickerFragment"
        private const val ARG_24_HOUR = "is_24_hour"

        /**
         * The input's attributes are taken as the callers pass them; their min and max are not
         * read here.
         */
        @JvmStatic
        fun newInstance(calendar: Calendar, is24HourFormat: Boolean, attributes: Attributes?): TimePickerFragment =
            TimePickerFragment().apply {
                arguments = DatePickerFragment.newInstance(calendar, attributes).arguments?.apply {
                    putBoolean(ARG_24_HOUR, is24HourFormat)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = DatePickerFragment.calendarOf(arguments)
        val is24HourFormat = arguments?.getBoolean(ARG_24_HOUR) ?: false
        val listener = parentFragment as? Listener ?: activity as? Listener
        val context = requireContext()
        return DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                TimePickerDialog(
                    context,
                    { _, hourOfDay, minute -> listener?.onDateTimeSet(year, month, dayOfMonth, hourOfDay, minute) },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    is24HourFormat
                ).show()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
