/*
 * Checks a picked date and time against the bounds of a shared DateRange. It reports whether the
 * moment falls before the minimum, after the maximum or inside, and carries the crossed bound so
 * callers can clamp to it.
 */
package app.injection.app

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

class DateRangeValidator(private val calendarProvider: javax.inject.Provider<Calendar>, private val dateRange: DateRange) {

    val maxDate: Long?
        get() = dateRange.maxDate

    val minDate: Long?
        get() = dateRange.minDate

    fun applyAttributes(attributes: Attributes?) {
        dateRange.applyAttributes(attributes)
    }

    sealed class ValidationResult {
        object Valid: ValidationResult()
        class TooEarly(val minRangeDate: Long): ValidationResult()
        class TooLate(val maxRangeDate: Long): ValidationResult()
    }

    fun validate(year: Int, month: Int, day: Int, hour: Int, minute: Int): ValidationResult {
        val minDate = dateRange.minDate
        val maxDate = dateRange.maxDate

        val calendar = calendarProvider.get()
        // Seconds are zeroed to match DateRange, and month is zero-based as in Calendar.
        calendar.set(year, month, day, hour, minute, 0)
        val calendarValue = calendar.timeInMillis

        // The minimum is checked first, and a missing bound never rejects a value.
        when {
            minDate != null && minDate > calendarValue -> return ValidationResult.TooEarly(minDate)
            maxDate != null && maxDate < calendarValue -> return ValidationResult.TooLate(maxDate)
            else -> {
                return ValidationResult.Valid
            }
        }
    }
}
