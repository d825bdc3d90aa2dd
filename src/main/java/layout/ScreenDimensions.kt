package layout

/**
 * The size of the map view that PlaceRepository.updateCoordinate takes. No file reads its members.
 */
class ScreenDimensions
