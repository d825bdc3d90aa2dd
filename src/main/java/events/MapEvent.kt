package events

/**
 * A selection event of the indoor map that PlaceRepository streams: the place tapped on the map, by its sys_id.
 */
class MapEvent(val placeSysId: String)
