package events

/**
 * A selection event of the indoor map that PlaceRepository streams. No file reads its members.
 */
class MapEvent
