package app.layers

import com.mapbox.geojson.FeatureCollection

/**
 * A layer of polygons (GeoJSON) drawn over the campus or building map: filled and outlined with its
 * own colours and opacities, between its zoom limits.
 */
data class PolygonLayer(
    override val sysId: String,
    override val order: Int,
    val features: FeatureCollection,
    val fillColor: String,
    val fillOpacity: Float,
    val lineColor: String,
    val lineOpacity: Float,
    val lineWidth: Float,
    val minZoom: Float,
    val maxZoom: Float
) : MapLayer
