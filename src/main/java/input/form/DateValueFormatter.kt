/*
 * Turns stored date input values into display strings, and into Calendar entries kept on the
 * ParameterViewModel. Both paths parse through parameterViewModel.parseDateOrDefault and switch to
 * UTC when the property provider enables it. With a null view model, formatting falls back to an
 * empty string and storing does nothing.
 */
package input.form

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import app.indoormap.parameters.InputValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import logging.Logger
import app.injection.app.ParameterViewModel
import app.settings.props.InputFormPropertyProvider
import resources.R

class DateValueFormatter(
    private val inputFormScreenPropertyProvider: InputFormPropertyProvider,
    private val parameterViewModel: ParameterViewModel?
) {
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(input: Input, value: Any, context: Context): String {
        val atString = context.resources.getString(R.string.at)

        // DATE inputs show the month, day and year only. Any other render type adds the localized
        // "at" word and the time, in 24-hour or am/pm form to follow the device setting.
        val dateFormat: SimpleDateFormat = if (input.attributes?.renderType == RenderType.DATE) {
            SimpleDateFormat("MMM d, yyyy")
        } else {
            val is24Hour = DateFormat.is24HourFormat(context)
            val timePattern = if (is24Hour) "HH:mm" else "h:mm aaa"
            // atString is quoted so its letters are taken as literal text rather than as pattern
            // letters.
            SimpleDateFormat("MMM d, yyyy '$atString' $timePattern")
        }

        if (inputFormScreenPropertyProvider.isUtcEnabled()) {
            // Without this line the formatter uses the device's default time zone.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        }

        val formattedDate = parameterViewModel?.parseDateOrDefault(value)

        // Formatting the empty fallback throws IllegalArgumentException, handled by the caller
        return dateFormat.format(formattedDate ?: "")
    }

    fun formatInputValue(inputValue: InputValue, context: Context): String {
        val input = inputValue.input
        // A null value returns "" before any formatting is attempted.
        val value = inputValue.value ?: return ""

        return try {
            formatDate(input, value, context)
        } catch (e: IllegalArgumentException) {
            Logger.tree.i("Unable to parse the date object: $value")
            ""
        }
    }

    fun storeDateValue(inputValue: InputValue) {
        val calendar = Calendar.getInstance()

        try {
            if (inputFormScreenPropertyProvider.isUtcEnabled()) {
                calendar.timeZone = TimeZone.getTimeZone("UTC")
            }

            // If the view model or the parse result is null, the method returns without storing
            // anything. If a ParseException is thrown, the method skips ahead and still stores the
            // calendar, which then holds the current time.
            val parsedDate = parameterViewModel?.parseDateOrDefault(inputValue.value) ?: return
            calendar.time = parsedDate
        } catch (e: ParseException) {
            Logger.tree.d("Unable to parse dateString in saveCurrentDateTimeToMap")
        }

        // Entries are keyed by input name. Inputs without a name share the empty key and overwrite
        // each other.
        parameterViewModel?.calendarValues?.set(inputValue.input.name ?: "", calendar)
    }
}
