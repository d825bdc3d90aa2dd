package floors

/**
 * A change of the floor shown, as PlaceRepository streams it. No file reads its members.
 */
class FloorChange
