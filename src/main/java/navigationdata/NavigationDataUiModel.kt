package navigationdata

import app.quadatec.DirectionUiModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor

/**
 * What live navigation shows: the remaining steps, distance and arrival time, and where the user
 * is (no building or floor outside).
 */
data class NavigationDataUiModel(
    val directions: List<DirectionUiModel>,
    val remainingDistance: String,
    val estimatedTimeOfArrival: String,
    val floor: Floor?,
    val building: IndoorLocation.Building?
)
