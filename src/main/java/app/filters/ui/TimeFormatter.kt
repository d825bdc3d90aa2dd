package app.filters.ui

import android.content.Context
import android.text.format.DateFormat
import app.settings.props.FilterPropertyProvider
import app.visualization.DateFormatConverter

/**
 * Picks the time portion of a date format that has already been split in two, optionally converted
 * to the device's 12 or 24 hour setting.
 */
class TimeFormatter(private val filterPropertyProvider: FilterPropertyProvider) {

    fun formatTimePart(splitFormatString: List<String>, context: Context): String {
        // Only the second element is used; a list with one element, date only, yields an empty
        // string.
        return if (splitFormatString.size > 1) {
            if (filterPropertyProvider.shouldHonorDeviceTimeFormat()) {
                if (DateFormat.is24HourFormat(context)) {
                    DateFormatConverter.toTwentyFourHourFormat(splitFormatString[1])
                } else {
                    DateFormatConverter.toTwelveHourFormat(splitFormatString[1], true)
                }
            } else {
                splitFormatString[1]
            }
        } else {
            ""
        }
    }
}
