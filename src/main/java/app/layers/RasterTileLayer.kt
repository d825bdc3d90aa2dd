package app.layers

/**
 * A layer of raster tiles drawn over the campus or building map: the tiles of a view type within
 * its bounds and tile zooms, shown between its layer zooms.
 */
data class RasterTileLayer(
    override val sysId: String,
    override val order: Int,
    val viewTypeId: String,
    val west: Float,
    val south: Float,
    val east: Float,
    val north: Float,
    val tileMinZoom: Float,
    val tileMaxZoom: Float,
    val layerMinZoom: Float,
    val layerMaxZoom: Float
) : MapLayer
