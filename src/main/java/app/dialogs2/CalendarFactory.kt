/*
 * Creates Calendar instances set to UTC when the input-form settings report UTC enabled, and to
 * the device's default time zone otherwise. The setting is read again on every call.
 */
package app.dialogs2

import app.settings.props.InputFormPropertyProvider
import java.util.Calendar
import java.util.TimeZone

class CalendarFactory(private val inputFormScreenPropertyProvider: InputFormPropertyProvider) {
    // Timezone depending on settings
    fun createCalendar(): Calendar {
        return Calendar.getInstance(
            if (inputFormScreenPropertyProvider.isUtcEnabled()) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        )
    }
}
