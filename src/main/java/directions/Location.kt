package directions

import coordinate.Coordinate
import mapmodel.Location2
import mapmodel.MapCoordinate

/** An end of a route: a place on the map (by its sys id) or a point. */
sealed class Location {
    data class Place(val sysId: String) : Location()

    data class Point(val coordinate: Coordinate) : Location()

    companion object {
        fun from(location: Location2): Location? = when (location) {
            is mapmodel.Place -> Place(location.sysId)
            is MapCoordinate -> Point(Coordinate.fromMapCoordinate(location))
            else -> null
        }
    }
}
