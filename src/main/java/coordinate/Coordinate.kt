package coordinate

import com.zennetec.mobilesky.indoorMap.domain.model.IndoorLocation
import mapmodel.MapCoordinate

/**
 * A point on the map: inside a building (on one of its floors) or outdoors.
 */
sealed class Coordinate {
    abstract val latitude: Double
    abstract val longitude: Double

    data class Indoor(
        override val latitude: Double,
        override val longitude: Double,
        val floor: IndoorLocation.Floor
    ) : Coordinate()

    data class Outdoor(
        override val latitude: Double,
        override val longitude: Double
    ) : Coordinate()

    companion object {
        /** A map point on a floor is indoors; one without a floor is outdoors. */
        fun fromMapCoordinate(mapCoordinate: MapCoordinate): Coordinate = if (mapCoordinate.floor != null) {
            Indoor(mapCoordinate.latitude, mapCoordinate.longitude, IndoorLocation.Floor(mapCoordinate.floor.sysId))
        } else {
            Outdoor(mapCoordinate.latitude, mapCoordinate.longitude)
        }

        fun fromLocation(location: MapCoordinate): Coordinate = fromMapCoordinate(location)

        fun toMapCoordinate(coordinate: Coordinate): MapCoordinate = MapCoordinate(coordinate.latitude, coordinate.longitude, null)
    }
}
