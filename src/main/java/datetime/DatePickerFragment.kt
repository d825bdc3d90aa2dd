package datetime

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

/**
 * A date picker for a date input. It opens on the given calendar's day and reports the picked
 * date to the fragment that shows it (a DatePickerDialog.OnDateSetListener), month zero-based.
 */
class DatePickerFragment : DialogFragment() {

    companion object {
        const val TAG = "DatePickerFragment"
        private const val ARG_TIME = "time"
        private const val ARG_TIME_ZONE = "time_zone"

        /**
         * The input's attributes are taken as the callers pass them; their min and max are not
         * read here.
         */
        @JvmStatic
        fun newInstance(calendar: Calendar, attributes: Attributes?): DatePickerFragment =
            DatePickerFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_TIME, calendar.timeInMillis)
                    putString(ARG_TIME_ZONE, calendar.timeZone.id)
                }
            }

        internal fun calendarOf(arguments: Bundle?): Calendar {
            val timeZone = arguments?.getString(ARG_TIME_ZONE)
            val calendar = if (timeZone != null) {
                Calendar.getInstance(java.util.TimeZone.getTimeZone(timeZone))
            } else {
                Calendar.getInstance()
            }
            arguments?.let { calendar.timeInMillis = it.getLong(ARG_TIME, calendar.timeInMillis) }
            return calendar
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = calendarOf(arguments)
        val listener = parentFragment as? DatePickerDialog.OnDateSetListener
            ?: activity as? DatePickerDialog.OnDateSetListener
        return DatePickerDialog(
            requireContext(),
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
