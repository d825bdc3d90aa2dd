/*
 * Turns an epoch-millisecond timestamp into display text from a fixed month/day/year pattern. When
 * ToggleSettings asks for it, the pattern is first adapted through DateFormatConverter to the
 * device's 12- or 24-hour clock. When ToggleSettings enables UTC, the text is rendered in UTC
 * instead of the default time zone.
 */
package app.datetime2

import android.content.Context
import app.settings.props.ToggleSettings
import app.visualization.DateFormatConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats a timestamp for display.
 *
 * Follows the device's 12/24-hour setting when the settings ask to honor it, and formats in UTC
 * when the settings ask for that.
 */
class TimestampFormatter(
    private val settingsPropertyProvider: ToggleSettings,
    private val context: Context
) {

    fun formatTimestamp(millis: Long): String {
        val patternWithoutHoursSpecified = DATE_FORMAT_PATTERN

        var date: Date = Date(millis)


        val patternToUse = if (settingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
            val is24HourFormat = android.text.format.DateFormat.is24HourFormat(context)
            if (is24HourFormat) {
                DateFormatConverter.toTwentyFourHourFormat(patternWithoutHoursSpecified)
            } else {
                // formatHasSeconds is false because the base pattern has no seconds field.
                DateFormatConverter.toTwelveHourFormat(
                    dateFormat = patternWithoutHoursSpecified, formatHasSeconds = false
                )
            }
        } else {
            patternWithoutHoursSpecified
        }
        val dateToUse = date

        val simpleDateFormat = SimpleDateFormat(patternToUse, Locale.getDefault())
        // Without this the default time zone applies; with it, millis 0 and the unchanged pattern
        // in an English locale give 1/1/70 12:00 AM.
        if (settingsPropertyProvider.isUtcEnabled()) {
            val timeZoneUTC = TimeZone.getTimeZone("UTC")
            simpleDateFormat.timeZone = timeZoneUTC
        }

        return simpleDateFormat.format(dateToUse)
    }


    companion object {
        const val DATE_FORMAT_PATTERN = "M/d/yy h:mm a"
    }

}
