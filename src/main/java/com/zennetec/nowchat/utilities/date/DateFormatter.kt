/*
 * Turns an epoch-millisecond timestamp into a date-and-time string for the configured locale and
 * time zone. Each call to format rebuilds the pattern. A year-first or weekday-first pattern is
 * chosen by locale, then switched to a 24-hour clock when the callback asks to honor the device
 * setting and the device uses 24-hour time.
 */
package com.zennetec.nowchat.utilities.date

import android.content.Context
import android.text.format.DateFormat
import com.zennetec.nowchat.NowChat
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class DateFormatter(
    private val localeProvider: LocaleProvider,
    private val nowChat: NowChat,
    private val context: Context) {

    private fun getDateFormatStringFromLocale(): String {
        // Locales are matched by equality with the listed constants, so any other locale gets the
        // weekday-first pattern.
        val dateFormat = when (localeProvider.locale) {
            Locales.ALBANIA, Locales.BULGARIA, Locales.BOSNIA_AND_HERZEGOVINA, Locales.HUNGARY,
            Locales.LATVIA, Locales.LITHUANIA, Locales.SOUTH_AFRICA, Locales.SWEDEN, Locales.TAIWAN,
            Locale.JAPAN, Locale.KOREA, Locale.CHINA, Locale.CANADA -> "yyyy, MMM dd, EEE, h:mm a"
            else -> "EEE, MMM dd, yyyy, h:mm a"
        }
        return if (nowChat.nowChatCallback.shouldHonorDeviceTimeFormat() && DateFormat.is24HourFormat(context)) {
            replace12HourFormatWith24HourFormat(dateFormat)
        } else {
            dateFormat
        }
    }

    /**
     * For example, "EEE, MMM dd, yyyy, h:mm a" becomes "EEE, MMM dd, yyyy, HH:mm".
     */
    private fun replace12HourFormatWith24HourFormat(dateFormat: String): String {
        // Replace 'h' or 'hh' at a word boundary with 'HH'
        val timeLocaleReplacement = dateFormat.replace(Regex("\\bhh?"), "HH")

        // Remove the AM/PM marker 'a' together with any whitespace before it
        return timeLocaleReplacement.replace(Regex("\\s*a"), "")
    }

    /**
     * The pattern is read at every call, so a change to the device's 24-hour setting shows on the
     * next call.
     */
    fun format(value: Long): String {
        return LocalDateTime.ofInstant(
            Instant.ofEpochMilli(value), localeProvider.timeZone
        ).format(
            DateTimeFormatter.ofPattern(getDateFormatStringFromLocale(), localeProvider.locale)
        )
    }
}
