package mapmodel

import app.mapstate.RouteUpdate
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import com.zennetec.mobilesky.indoorMap.domain.model.toBuilding
import coordinate.Coordinate

/** The part of the route still ahead of the user, in the building the map shows. */
data class DirectionUpdate(
    val path: List<Coordinate>,
    val building: IndoorLocation.Building
) {
    companion object {
        fun from(update: RouteUpdate, building: Place.Building): DirectionUpdate =
            DirectionUpdate(update.segment.map { Coordinate.fromMapCoordinate(it) }, building.toBuilding())
    }
}
