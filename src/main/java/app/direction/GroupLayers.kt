/*
 * Building an instance adds its source and then its layer to the style, once; afterwards only
 * updateFeatures changes what is drawn. Both ids are constants, so each style takes one instance.
 */
package app.direction

import android.graphics.Color
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * Groups of places shown as one symbol (the group's icon and its title in mainColor): one source and
 * one symbol layer; a feature without icon_scale gets symbolIconPx.
 */
internal class GroupLayers(style: Style, symbolIconPx: Float, mainColor: Color) {
    private val source = GeoJsonSource(SOURCE_ID)

    init {
        style.addSource(source)
        // A feature with icon_scale 0.5 draws at 0.5, and one without it at symbolIconPx. The
        // title sits to the right of the icon, one text size away, and may be dropped when it
        // collides while the icon stays.
        style.addLayer(
            SymbolLayer(LAYER_ID, SOURCE_ID).withProperties(
                PropertyFactory.iconImage(Expression.get("icon_name")),
                PropertyFactory.iconSize(Expression.coalesce(Expression.get("icon_scale"), Expression.literal(symbolIconPx))),
                PropertyFactory.textField(Expression.get("title")),
                PropertyFactory.textColor(Expression.color(mainColor.toArgb())),
                PropertyFactory.textAnchor("left"),
                PropertyFactory.textOffset(arrayOf(1f, 0f)),
                PropertyFactory.textOptional(true)
            )
        )
    }

    /**
     * The new collection replaces all earlier features, so an empty one clears every group.
     */
    fun updateFeatures(featureCollection: FeatureCollection) {
        source.setGeoJson(featureCollection)
    }

    private companion object {
        const val SOURCE_ID = "group-source"
        const val LAYER_ID = "group-layer"
    }
}
