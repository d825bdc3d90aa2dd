/*
 * Turns a count of seconds into localized text made of the largest nonzero unit and the unit just
 * below it. Days are not capped, while hours, minutes and seconds are remainders within their
 * larger unit. The branches are tested from days down to minutes, and anything smaller than a
 * minute, including zero, falls through to a plain seconds string.
 */
package app.chart

import android.content.Context
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class DurationFormatter3 : DurationFormatter {

    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.toDuration(DurationUnit.SECONDS)

        // Example: 90061 s gives 1 day, 1 hour (90061 mod 86400 = 3661), 1 minute and 1 second.
        val totalDays = duration.inWholeDays.toInt()
        val totalHours = (duration.inWholeHours % 24).toInt()
        val totalMinutes = (duration.inWholeMinutes % 60).toInt()
        val totalSeconds = (duration.inWholeSeconds % 60).toInt()

        return when {
            // Days and hours only; minutes and seconds are dropped, so 90061 s reads as 1 day and
            // 1 hour. The hours part is shown even when it is 0.
            totalDays > 0 -> context.getString(
                ResourceIds.durationDaysHours,
                context.resources.getQuantityString(
                    StyleResourceIds.pluralDaysAbbrev,
                    totalDays,
                    totalDays
                ),
                context.resources.getQuantityString(
                    StyleResourceIds.pluralHoursAbbrev,
                    totalHours,
                    totalHours
                )
            )
            // Example: 3725 s gives 1 hour and 2 minutes, with the 5 seconds left out.
            totalHours > 0 -> context.getString(
                ResourceIds.durationHoursMinutes,
                context.resources.getQuantityString(
                    StyleResourceIds.pluralHoursAbbrev,
                    totalHours,
                    totalHours
                ),
                context.resources.getQuantityString(
                    StyleResourceIds.pluralMinutesAbbrev,
                    totalMinutes,
                    totalMinutes
                )
            )
            // Example: 125 s gives 2 minutes and 5 seconds.
            totalMinutes > 0 -> context.getString(
                ResourceIds.durationMinutesSeconds,
                context.resources.getQuantityString(
                    StyleResourceIds.pluralMinutesAbbrev,
                    totalMinutes,
                    totalMinutes
                ),
                context.resources.getQuantityString(
                    StyleResourceIds.pluralSecondsAbbrev,
                    totalSeconds,
                    totalSeconds
                )
            )
            else -> context.resources.getQuantityString(
                StyleResourceIds.pluralSeconds,
                totalSeconds,
                totalSeconds
            )
        }
    }
}
