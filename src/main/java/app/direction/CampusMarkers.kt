package app.direction

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * The campus markers (a destination's pin and its title): one source and one symbol layer on top of
 * the map, drawn from each feature's marker_icon_name and title; a feature without
 * marker_icon_scale gets iconPx.
 */
internal class CampusMarkers(style: Style, iconPx: Float) {
    private val source = GeoJsonSource(SOURCE_ID)

    init {
        style.addSource(source)
        style.addLayer(
            SymbolLayer(LAYER_ID, SOURCE_ID).withProperties(
                PropertyFactory.iconImage(Expression.get("marker_icon_name")),
                PropertyFactory.iconSize(Expression.coalesce(Expression.get("marker_icon_scale"), Expression.literal(iconPx))),
                PropertyFactory.iconAllowOverlap(true),
                PropertyFactory.iconIgnorePlacement(true),
                PropertyFactory.textField(Expression.get("title")),
                PropertyFactory.textAnchor("left"),
                PropertyFactory.textOffset(arrayOf(1f, 0f)),
                PropertyFactory.textOptional(true)
            )
        )
    }

    fun updateFeatures(featureCollection: FeatureCollection) {
        source.setGeoJson(featureCollection)
    }

    private companion object {
        const val SOURCE_ID = "campus-markers-source"
        const val LAYER_ID = "campus-markers-layer"
    }
}
