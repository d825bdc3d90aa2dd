/*
 * Stand-in for the indoor map SDK (com.zennetec.indoormap and its model packages), which is the
 * maker's map engine and is not in this tree: only the members the app's callers use.
 * The map layers the SDK's server sends, told apart by their "content_type" (raster_tiles, geojson).
 */
package com.zennetec.indoormap.data.model

abstract class LayerEntity

class RasterLayerEntity : LayerEntity()

class GeojsonLayerEntity : LayerEntity()
