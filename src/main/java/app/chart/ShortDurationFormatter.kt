/*
 * Formats a count of seconds as its two largest units in compact letter form, or as seconds alone.
 * For example, 90061 gives "1D 1H", 3725 gives "1H 2M" and 59 gives "59S".
 */
package app.chart

import android.content.Context
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ShortDurationFormatter : DurationFormatter {

    override fun format(yValue: Long, context: Context): String {
        val duration = yValue.toDuration(DurationUnit.SECONDS)

        val days = duration.inWholeDays.toInt()
        val hours = (duration.inWholeHours % 24).toInt()
        val minutes = (duration.inWholeMinutes % 60).toInt()
        val seconds = (duration.inWholeSeconds % 60).toInt()

        return when {
            // Lower units are dropped, not rounded.
            days > 0 -> "${days}D ${hours}H"

            hours > 0 -> "${hours}H ${minutes}M"

            minutes > 0 -> "${minutes}M ${seconds}S"

            else -> "${seconds}S"

        }
    }
}
