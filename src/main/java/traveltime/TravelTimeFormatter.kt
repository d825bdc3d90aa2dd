/*
 * Contract for turning a duration in seconds into display text.
 */
package traveltime

interface TravelTimeFormatter {

    fun format(seconds: Double): String
}
