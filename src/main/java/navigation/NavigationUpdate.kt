package navigation

import directions.DirectionResult

/** A recomputed route of the navigation under way. */
data class NavigationUpdate(val route: DirectionResult)
