/*
 * Turns seconds into text by truncating to whole minutes and hours, picking a TravelTimeText case
 * and handing it to the injected generator.
 */
package traveltime

import java.util.concurrent.TimeUnit

class DefaultTravelTimeFormatter(private val travelTimeTextGenerator: TravelTimeTextGenerator) :
    TravelTimeFormatter {

    override fun format(seconds: Double): String {
        val timeInMinutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
        val timeInHours = TimeUnit.SECONDS.toHours(seconds.toLong())
        // Example: 59 s gives LessThanOneMinute, 3599 s gives Minutes(59), and 3600 s gives
        // Hours(1).
        return when {
            timeInMinutes.toInt() < 1 -> travelTimeTextGenerator.format(TravelTimeText.LessThanOneMinute)
            timeInHours.toInt() < 1 -> travelTimeTextGenerator.format(TravelTimeText.Minutes(timeInMinutes))
            else -> travelTimeTextGenerator.format(TravelTimeText.Hours(timeInHours))
        }
    }
}
