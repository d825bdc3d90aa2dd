/*
 * Formats a UTC date or date-time value for display. getText picks the parse pattern from the
 * value's length, then builds the display pattern from the three flags the app sets.
 */
package com.zennetec.sdk.rest.models.sgv.cells

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A date or date-time, sent in UTC as "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss", and shown in the
 * device's time zone (or in UTC), with or without seconds, in 12- or 24-hour time.
 */
open class DateCell : TextValueCell() {

    /**
     * Gson skips transient fields, so these flags keep their defaults until code sets them.
     */
    @Transient
    var shouldShowInUTC: Boolean = false

    @Transient
    var shouldShowSeconds: Boolean = true

    @Transient
    var shouldShowTimeIn24HourFormat: Boolean = false

    override fun getText(context: Context?): CharSequence? {
        val raw = value ?: return null
        // Anything longer than the ten characters of yyyy-MM-dd counts as a date-time, so a
        // 19-character value is parsed with the seconds pattern.
        val hasTime = raw.trim().length > DATE_PATTERN.length
        val parser = SimpleDateFormat(if (hasTime) DATE_TIME_PATTERN else DATE_PATTERN, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val date = try {
            parser.parse(raw.trim())
        } catch (e: ParseException) {
            null
        } ?: return raw
        if (!hasTime) return SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).apply { timeZone = parser.timeZone }.format(date)
        // For example, 12-hour time without seconds gives hh:mm a, and 24-hour time with seconds
        // gives HH:mm:ss.
        val time = (if (shouldShowTimeIn24HourFormat) "HH:mm" else "hh:mm") + (if (shouldShowSeconds) ":ss" else "") +
            (if (shouldShowTimeIn24HourFormat) "" else " a")
        val formatter = SimpleDateFormat("$DATE_PATTERN $time", Locale.getDefault())
        formatter.timeZone = if (shouldShowInUTC) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
        return formatter.format(date) + if (shouldShowInUTC) " UTC" else ""
    }

    private companion object {
        const val DATE_PATTERN = "yyyy-MM-dd"
        const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
