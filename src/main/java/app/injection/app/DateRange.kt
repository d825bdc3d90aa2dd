/*
 * Turns day and hour offsets from Attributes into minimum and maximum epoch-millisecond bounds,
 * counted from the calendar the provider supplies. Both bounds are recomputed on every read of
 * maxDate or minDate. applyAttributes stores the offsets and sets valid, which switches off both
 * bounds when the minimum lies after the maximum.
 */
package app.injection.app

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.util.Calendar

class DateRange(private val calendarProvider: javax.inject.Provider<Calendar>) {
    private var minDays: Int? = null
    private var minHours: Int? = null
    private var maxDays: Int? = null
    private var maxHours: Int? = null
    private var valid: Boolean = true

    /**
     * Zeroes the seconds so bounds sit on whole minutes, as validate does for picked values.
     * Milliseconds are left as supplied.
     */
    private fun newCalendar(): Calendar {
        val calendar = calendarProvider.get()
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }

    val maxDate: Long?
        get() {
            if (!valid || (maxDays == null && maxHours == null)) {
                return null
            }
            val calendar = newCalendar()
            // Days are added before hours, so maxDays 1 and maxHours 3 give the base time plus 27
            // hours.
            maxDays?.let { calendar.add(Calendar.DAY_OF_MONTH, it) }
            maxHours?.let { calendar.add(Calendar.HOUR_OF_DAY, it) }
            return calendar.timeInMillis
        }

    val minDate: Long?
        get() {
            if (!valid || (minDays == null && minHours == null)) {
                return null
            }
            val calendar = newCalendar()
            minDays?.let { calendar.add(Calendar.DAY_OF_MONTH, it) }
            minHours?.let { calendar.add(Calendar.HOUR_OF_DAY, it) }
            return calendar.timeInMillis
        }

    fun applyAttributes(attributes: Attributes?) {
        if (attributes == null) {
            return
        }
        maxDays = attributes.maxRangeDays?.toInt()
        maxHours = attributes.maxRangeHours?.toInt()
        minDays = attributes.minRangeDays?.toInt()
        minHours = attributes.minRangeHours?.toInt()

        // Limits are only applied while the minimum does not exceed the maximum
        valid = true
        val max = maxDate
        val min = minDate

        valid = (max == null || min == null || min <= max)
    }
}
