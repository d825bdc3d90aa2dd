/*
 * Formats a count of seconds as spelled-out plural units, starting from the largest non-zero unit
 * and always carrying every smaller unit down to seconds.
 */
package app.chart

import android.content.Context
import app.resources2.StyleResourceIds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class LongDurationFormatter : DurationFormatter {
    /**
     * getQuantityString uses the count both to pick the plural form and as its format argument.
     */
    private fun formatDays(d: Int, context: Context) =
        context.resources.getQuantityString(StyleResourceIds.days, d, d)

    private fun formatHours(hr: Int, context: Context) =
        context.resources.getQuantityString(StyleResourceIds.hours, hr, hr)

    private fun formatMinutes(min: Int, context: Context) =
        context.resources.getQuantityString(StyleResourceIds.minutes, min, min)

    private fun formatSeconds(sec: Int, context: Context) =
        context.resources.getQuantityString(StyleResourceIds.seconds, sec, sec)

    override fun format(yValue: Long, context: Context): String {
        // yValue is read as seconds.
        val duration = yValue.toDuration(DurationUnit.SECONDS)

        // Days are not reduced, while the smaller units are taken modulo their next unit. For
        // example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        val days = duration.inWholeDays.toInt()
        val hours = (duration.inWholeHours % 24).toInt()
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()

        return when {
            days > 0 -> {
                val daysString = formatDays(days, context)
                val hoursString = formatHours(hours, context)
                val minutesString = formatMinutes(minutes, context)
                val secondsString = formatSeconds(seconds, context)
                "$daysString $hoursString $minutesString $secondsString"
            }

            // Smaller units are printed even when zero, so 3600 yields three parts: 1 hour, 0
            // minutes and 0 seconds.
            hours > 0 -> {
                val hoursString = formatHours(hours, context)
                val minutesString = formatMinutes(minutes, context)
                val secondsString = formatSeconds(seconds, context)
                "$hoursString $minutesString $secondsString"
            }

            minutes > 0 -> {
                val minutesString = formatMinutes(minutes, context)
                val secondsString = formatSeconds(seconds, context)
                "$minutesString $secondsString"
            }

            else -> {
                val secondsString = formatSeconds(seconds, context)
                secondsString
            }
        }
    }
}
