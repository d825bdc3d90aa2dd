/*
 * Formats a count of seconds as localized plural strings for days, hours, minutes and seconds,
 * joined by spaces. The largest non-zero unit decides where the text starts, every smaller unit
 * down to minutes is kept even when zero, and seconds appear only when non-zero.
 */
package app.chart

import android.content.Context
import app.resources2.StyleResourceIds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationFormatter2 : DurationFormatter {
    override fun format(durationInSeconds: Long, context: Context): String {
        val resources = context.resources
        val durationInMilliseconds = durationInSeconds.toDuration(
            unit = DurationUnit.SECONDS
        )

        val daysPart = durationInMilliseconds.inWholeDays.toInt()
        val hoursPart = (durationInMilliseconds.inWholeHours % 24).toInt()
        val minutesPart = (durationInMilliseconds.inWholeMinutes % 60).toInt()
        val secondsPart = (durationInMilliseconds.inWholeSeconds % 60).toInt()

        val day = resources.getQuantityString(StyleResourceIds.durationDays, daysPart, daysPart)
        val hour = resources.getQuantityString(StyleResourceIds.durationHours, hoursPart, hoursPart)
        val minute = resources.getQuantityString(StyleResourceIds.durationMinutes, minutesPart, minutesPart)
        val second = if (secondsPart == 0) "" else " " + resources.getQuantityString(StyleResourceIds.durationSeconds, secondsPart, secondsPart)

        var outputString = second
        // For example, 90061 s gives all four parts, and 3600 s gives the hour plus a zero-minute
        // part. 45 s falls to else and keeps the seconds part's leading space, while 0 s returns
        // an empty string.
        outputString = when {
            daysPart > 0 -> {
                "$day $hour $minute$outputString"
            }

            hoursPart > 0 -> {
                "$hour $minute$outputString"
            }

            minutesPart > 0 -> {
                "$minute$outputString"
            }

            else -> {
                outputString
            }
        }

        return outputString
    }
}
