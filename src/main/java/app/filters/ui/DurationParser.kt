/*
 * Reads a duration written as days, a space, then hours:minutes, and turns it into milliseconds.
 */
package app.filters.ui

import java.util.concurrent.TimeUnit

object DurationParser {

    fun getDays(duration: String): String? = duration.split(" ").let {
        if (it.isEmpty()) null else it[0]
    }

    fun getHours(duration: String): String? = splitDuration(duration)?.get(0)

    fun splitDuration(duration: String): List<String>? = duration.split(" ").let {
        if (it.size < 2) null else it[1].split(":")
    }

    fun getMinutes(duration: String): String? = splitDuration(duration)?.get(1)

    /**
     * Missing parts count as zero; for example "2 03:15" gives 172800000 + 10800000 + 900000 =
     * 184500000 ms, while a non-numeric part makes toLong throw.
     */
    fun toMillis(fromDuration: String): Long {
        val days =
            TimeUnit.DAYS.toMillis((getDays(fromDuration)?.toLong() ?: 0L))
        val hours =
            TimeUnit.HOURS.toMillis((getHours(fromDuration)?.toLong() ?: 0L))
        val min =
            TimeUnit.MINUTES.toMillis((getMinutes(fromDuration)?.toLong() ?: 0L))
        return days + hours + min
    }
}
