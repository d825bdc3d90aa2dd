package app.indoormap

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import mapmodel.RouteDirection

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
) {
    companion object {
        fun from(step: RouteDirection.Step, building: IndoorLocation.Building?): DirectionStep =
            DirectionStep(step.instruction, step.shortInstruction, building, step.floor?.let { Floor(it.name) }, step.icon)
    }
}
