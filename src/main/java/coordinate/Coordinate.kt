package coordinate

/**
 * A point on the map: inside a building (on one of its floors) or outdoors.
 */
sealed class Coordinate {
    abstract val latitude: Double
    abstract val longitude: Double

    data class Indoor(
        override val latitude: Double,
        override val longitude: Double
    ) : Coordinate()

    data class Outdoor(
        override val latitude: Double,
        override val longitude: Double
    ) : Coordinate()
}
