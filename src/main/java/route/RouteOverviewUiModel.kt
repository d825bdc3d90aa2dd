package route

import com.zennetec.mobilesky.indoorMap.presentation.editStartLocation.model.LocationName

/**
 * Passive data class representing the starting point of a route overview.
 */
data class RouteOverviewUiModel(
    val fromName: LocationName,
    val fromStartingFloor: String?,
    val fromBuilding: String?
)
