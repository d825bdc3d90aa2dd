/*
 * Checks that a date input's range attributes, given in days and hours from a fixed "now", set a
 * DatePicker's minimum and maximum dates. calendarFor clamps a picked date outside the range to
 * the limit it broke. The binder and a separate validator share one calendar provider, so every
 * limit comes from the same instant. A minimum after the maximum leaves no limits at all, and any
 * date validates.
 */
package app.injection.app

import android.widget.DatePicker
import org.robolectric.RuntimeEnvironment
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Provider

/**
 * Date input of a parameter form: the input's range attributes limit the picker, and a
 * picked date outside the range is clamped to the limit it broke.
 */
@RunWith(RobolectricTestRunner::class)
class DatePickerBinderTest {
    /**
     * UTC 10 January 2026, 12:30:45, with months counted from 0. Milliseconds stay at whatever
     * getInstance read, and every clone shares them.
     */
    private val now = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { set(2026, 0, 10, 12, 30, 45) }
    /**
     * Each get returns a fresh clone, so callers can change their calendar without moving "now".
     */
    private val calendars = Provider { (now.clone() as Calendar) }
    private val binder = DatePickerBinder(DateRangeValidator(calendars, DateRange(calendars)), calendars)

    private fun attributes(vararg pairs: Pair<String, Any?>) = Attributes(hashMapOf(*pairs))

    @Test
    fun rangeAttributesLimitThePickerAndClampPickedDates() {
        // The range runs from 1 day before now to 2 days and 3 hours after, with the hours under
        // the key "MaxRangeHours".
        binder.updateAttributes(attributes("minRangeDays" to "-1", "maxRangeDays" to "2", "MaxRangeHours" to "3"))
        val day = 24 * 3600_000L
        // Both limits are expected with seconds zeroed, so base is now at 12:30:00.
        val base = calendars.get().apply { set(Calendar.SECOND, 0) }.timeInMillis

        val picker = DatePicker(RuntimeEnvironment.getApplication())
        binder.applyLimits(picker)
        // 12 January 2026 at 15:30:00, which is base + 2 days + 3 hours.
        assertEquals(base + 2 * day + 3 * 3600_000L, picker.maxDate)
        // 9 January 2026 at 12:30:00.
        assertEquals(base - day, picker.minDate)

        // 1 February 2026 (month 1) is past the maximum, so it is clamped to it.
        assertEquals(base + 2 * day + 3 * 3600_000L, binder.calendarFor(2026, 1, 1, 0, 0).timeInMillis)
        // 1 December 2025 (month 11) is before the minimum, so it is raised to it.
        assertEquals(base - day, binder.calendarFor(2025, 11, 1, 0, 0).timeInMillis)
        // 11 January at 08:00 lies inside the range, so its day is kept.
        assertEquals(11, binder.calendarFor(2026, 0, 11, 8, 0).get(Calendar.DAY_OF_MONTH))
    }

    @Test
    fun minimumAfterMaximumDropsTheLimits() {
        val validator = DateRangeValidator(calendars, DateRange(calendars))
        // 3 days ahead as the minimum is after 1 day ahead as the maximum.
        validator.applyAttributes(attributes("minRangeDays" to "3", "maxRangeDays" to "1"))
        assertNull(validator.maxDate)
        assertNull(validator.minDate)
        assertEquals(DateRangeValidator.ValidationResult.Valid, validator.validate(2030, 0, 1, 0, 0))
    }
}
