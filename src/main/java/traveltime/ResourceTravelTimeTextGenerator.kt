/*
 * Renders TravelTimeText from Android resources. The under-a-minute case uses a plain string,
 * while hours and minutes use plural resources, with the count passed both to choose the plural
 * form and as the format argument.
 */
package traveltime

import android.content.res.Resources
import app.resources2.ResourceIds
import app.resources2.StyleResourceIds

class ResourceTravelTimeTextGenerator(private val resources: Resources) :
    TravelTimeTextGenerator {

    private fun formatQuantity(pluralRes: Int, quantity: Long): String {
        // getQuantityString takes Int counts, so the Long is narrowed here.
        val qty = quantity.toInt()
        return resources.getQuantityString(pluralRes, qty, qty)
    }

    override fun format(travelTimeText: TravelTimeText): String {
        return when (travelTimeText) {
            TravelTimeText.LessThanOneMinute -> resources.getString(ResourceIds.travel_time_less_than_one_minute)
            is TravelTimeText.Hours -> formatQuantity(
                StyleResourceIds.travel_time_hours,
                travelTimeText.timeInHours
            )
            is TravelTimeText.Minutes -> formatQuantity(
                StyleResourceIds.travel_time_minutes,
                travelTimeText.timeInMinutes
            )
        }
    }
}
