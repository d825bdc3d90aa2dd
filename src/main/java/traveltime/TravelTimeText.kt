/*
 * Travel-time categories to render: under a minute, whole minutes, or whole hours.
 */
package traveltime

sealed class TravelTimeText {
    object LessThanOneMinute : TravelTimeText()
    data class Minutes(val timeInMinutes: Long) : TravelTimeText()
    data class Hours(val timeInHours: Long) : TravelTimeText()
}
