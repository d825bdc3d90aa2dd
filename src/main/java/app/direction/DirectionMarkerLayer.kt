/*
 * Shows direction markers as one Mapbox symbol layer over its own GeoJSON source, and the
 * constructor adds both to the style. Each feature styles itself through properties such as
 * marker_icon_name, title and marker_font_size, and the layer uses fixed defaults for any property
 * a feature lacks. updateFeatures replaces the whole source content, so callers pass every marker
 * each time.
 */
package app.direction

import com.mapbox.mapboxsdk.style.expressions.Expression as ExpressionBuilder
import app.map3.MapStyleDefaults
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style as a0
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory as c_2
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal class DirectionMarkerLayer(
    style: a0,
    px: Float
) {
    private val IS_ALLOW_OVERLAP = true
    private val IS_IGNORE_PLACEMENT = true
    private val DEFAULT_LABEL_COLOR = "white"
    private val DEFAULT_MARKER_FONT_SIZE = 12.0f
    private val DEFAULT_LABEL_ELEVATION = 1f
    private val SOURCE_ID = "direction_marker_symbol_source"
    /**
     * DirectionLayers anchors its route stack above this same layer id. addLayerAbove inserts
     * directly above it, so the class built later sits just above this layer and beneath the other
     * class's layers.
     */
    private val BELOW_LAYER_ID = "building-places-symbol-layer"
    private  val LAYER_ID = "direction_marker_layer"

    private val source:GeoJsonSource
    init {
        source = GeoJsonSource(SOURCE_ID).also {
            style.addSource(it)
        }

        SymbolLayer(LAYER_ID, SOURCE_ID)
            .apply {
                // The overlap and placement flags are all true, so markers draw even when they
                // collide with other symbols. viewport-y ordering draws symbols lower on the
                // screen above higher ones. coalesce supplies the defaults: a feature without
                // marker_font_size gets 12, one with 16 gets 16, and icon size falls back to the
                // constructor's px.
                setProperties(
                    c_2.textOptional(IS_ALLOW_OVERLAP),
                    c_2.symbolZOrder("viewport-y"),
                    c_2.iconIgnorePlacement(IS_ALLOW_OVERLAP),
                    c_2.iconAllowOverlap(IS_IGNORE_PLACEMENT),
                    c_2.textAllowOverlap(IS_ALLOW_OVERLAP),
                    c_2.iconImage(ExpressionBuilder.get("marker_icon_name")),
                    c_2.iconSize(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_icon_scale"), ExpressionBuilder.literal(px))),
                    c_2.iconAnchor(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_icon_anchor"), ExpressionBuilder.literal("center"))),
                    c_2.textField(ExpressionBuilder.get("title")),
                    c_2.textAnchor(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_anchor"), ExpressionBuilder.literal("left"))),
                    c_2.textSize(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_font_size"), ExpressionBuilder.literal(DEFAULT_MARKER_FONT_SIZE))),
                    c_2.textColor(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_title_color"), ExpressionBuilder.literal("#000000"))),
                    c_2.iconOffset(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_icon_offset"), ExpressionBuilder.literal(MapStyleDefaults.zeroOffsets))),
                    c_2.textOffset(ExpressionBuilder.coalesce(ExpressionBuilder.get("marker_offset"), ExpressionBuilder.literal(MapStyleDefaults.unitScaleOffsets))),
                    c_2.textHaloColor(DEFAULT_LABEL_COLOR),
                    c_2.textHaloWidth(DEFAULT_LABEL_ELEVATION),
                    c_2.textFont(MapStyleDefaults.boldFontNames)
                )
            }.also {
                style.addLayerAbove(it, BELOW_LAYER_ID)
            }
    }

    fun updateFeatures(featureCollection: FeatureCollection) {
        source.setGeoJson(featureCollection)
    }
}
