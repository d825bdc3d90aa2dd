/*
 * Supplies the date-time pattern on each read. The base pattern is 12-hour. It is converted to
 * follow the device clock setting only when the settings say to honor the device format.
 */
package app.datetime

import android.content.Context
import android.text.format.DateFormat
import app.settings.props.ExtraTimeSettings
import app.visualization.DateFormatConverter

class DateTimePatternProvider(
    private val offlineSettingsPropertyProvider: ExtraTimeSettings,
    private val context: Context
) {

    val dateTimePattern: String
        get() {
            val baseDateTimePattern = "yyyy-MM-dd h:mm a"
            return if (offlineSettingsPropertyProvider.shouldHonorDeviceTimeFormat()) {
                if (DateFormat.is24HourFormat(context)) {
                    // For example, "yyyy-MM-dd h:mm a" becomes "yyyy-MM-dd HH:mm".
                    DateFormatConverter.toTwentyFourHourFormat(baseDateTimePattern)
                } else {
                    // For the base pattern this conversion returns "yyyy-MM-dd h:mm a" unchanged.
                    DateFormatConverter.toTwelveHourFormat(baseDateTimePattern, false)
                }
            } else {
                baseDateTimePattern
            }
        }
}
