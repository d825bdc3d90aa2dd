package app.layers

/**
 * A layer of the campus or building map (RasterTileLayer, PolygonLayer); the layer comparators
 * sort by order, higher first.
 */
interface MapLayer {
    val order: Int
}
