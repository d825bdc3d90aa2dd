package app.layers

/**
 * A layer of the campus or building map (RasterTileLayer, PolygonLayer); the layer comparators
 * sort by order, higher first.
 */
interface MapLayer {
    val order: Int

    /** The layer's id, also the id of its source and map layers. */
    val sysId: String
}
