package app.accessibility3

/**
 * The content description template for route preference related information.
 */
data class RoutePreferenceContentDescription(
    val routePreferenceContentDescriptionTemplate: Int,
    val estimatedTravelTime: String,
    val remainingTravelDistance: String,
    val estimatedTimeOfArrival: String
)
