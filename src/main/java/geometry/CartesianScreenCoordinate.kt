package geometry

/**
 * A point on the map view, in screen pixels (the indoor map delegate reads x and y).
 */
class CartesianScreenCoordinate(val x: Float, val y: Float)
