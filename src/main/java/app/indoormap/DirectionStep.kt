package app.indoormap

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor

/**
 * One turn-by-turn step of a route: its instruction, where it is (no building or floor outside)
 * and the name of its icon image.
 */
data class DirectionStep(
    val instruction: String,
    val shortInstruction: String?,
    val building: IndoorLocation.Building?,
    val floor: Floor?,
    val icon: String
)
