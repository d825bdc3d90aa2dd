/*
 * Contract for rendering a TravelTimeText case as a display string.
 */
package traveltime

interface TravelTimeTextGenerator {

    fun format(travelTimeText: TravelTimeText): String
}
