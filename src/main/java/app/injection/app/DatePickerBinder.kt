/*
 * Applies the bounds held by a DateRangeValidator to a DatePicker and to picked values.
 * applyLimits copies the current bounds onto the picker, calendarFor clamps a picked moment to
 * them, and updateAttributes replaces them. The limits are read at call time, so call
 * updateAttributes before applyLimits.
 */
package app.injection.app

import android.widget.DatePicker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

class DatePickerBinder(private val dateRangeValidator: DateRangeValidator, private val calendarProvider: javax.inject.Provider<Calendar>) {

    fun applyLimits(datePicker: DatePicker) {
        dateRangeValidator.maxDate?.let {
            datePicker.maxDate = it
        }
        dateRangeValidator.minDate?.let {
            datePicker.minDate = it
        }
    }

    fun calendarFor(year: Int, month: Int, day: Int, hour: Int, min: Int): Calendar {
        val calendar = calendarProvider.get()
        val result = dateRangeValidator.validate(year, month, day, hour, min)
        // A pick outside the range snaps to the crossed bound itself. For example, with a minimum
        // of base time plus 2 days, any earlier pick becomes exactly that instant.
        when (result) {
            is DateRangeValidator.ValidationResult.TooLate -> calendar.timeInMillis = result.maxRangeDate
            is DateRangeValidator.ValidationResult.TooEarly -> calendar.timeInMillis = result.minRangeDate
            is DateRangeValidator.ValidationResult.Valid -> calendar.set(year, month, day, hour, min)
        }
        return calendar
    }

    fun updateAttributes(attributes: Attributes?) {
        dateRangeValidator.applyAttributes(attributes)
    }
}
