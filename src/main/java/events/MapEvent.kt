package events

/**
 * A selection event of the indoor map that PlaceRepository streams: the place tapped on the map.
 */
class MapEvent(val placeId: String)
