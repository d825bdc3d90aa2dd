/*
 * Converts server date and time strings into text in the injected locale and time zone. They are
 * read in UTC with fixed US-locale patterns, parse builds the Date, and format renders it; the
 * epoch variant skips parsing.
 */
package com.zennetec.nowchat.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shows the server's dates and times (UTC, "yyyy-MM-dd", "HH:mm:ss", epoch milliseconds) in the
 * device's locale and time zone.
 */
class DateFormatUtils(
    private val locale: Locale,
    private val timeZone: TimeZone
) {
    /**
     * "2024-03-05" is read as midnight UTC and formatted in MEDIUM style, so in a zone behind UTC
     * that instant shows as 4 March. Unparseable input gives null.
     */
    fun formatServerDateToClientDate(serverDate: String): String? =
        parse(serverDate, SERVER_DATE_FORMAT, UTC)?.let { format(it, java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, locale)) }

    /**
     * "13:45:00" is read as 13:45 UTC on 1 January 1970, so in a UTC+2 zone it shows as 15:45 in
     * SHORT style.
     */
    fun formatServerTimeToClientTime(serverTime: String): String? =
        parse(serverTime, SERVER_TIME_FORMAT, UTC)?.let { format(it, java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, locale)) }

    fun formatServerDateTimeToClientDateTime(epochMillis: Long): String =
        format(Date(epochMillis), java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT, locale))

    /**
     * A new SimpleDateFormat is built on each call, so no parser is shared between calls or
     * threads. Locale.US keeps pattern parsing independent of the device locale.
     */
    private fun parse(value: String, pattern: String, zone: TimeZone): Date? = try {
        SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = zone }.parse(value)
    } catch (e: ParseException) {
        null
    }

    /**
     * Sets the injected zone on the formatter before formatting, so the output follows that zone
     * and not the formatter's default.
     */
    private fun format(date: Date, format: java.text.DateFormat): String =
        format.apply { this.timeZone = this@DateFormatUtils.timeZone }.format(date)

    companion object {
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
        const val SERVER_TIME_FORMAT = "HH:mm:ss"
        private val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
