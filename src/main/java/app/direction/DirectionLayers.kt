/*
 * Draws a route on a Mapbox style as one GeoJSON source shown by three stacked line layers: a 7 px
 * base in mainColor, a 6 px white middle line, and a 6 px top line whose color fades in along the
 * route. The constructor adds the source and all three layers to the given style at once, so that
 * style must be ready to take them. mergeFeatures then feeds the source, joining touching line
 * pieces before replacing its data.
 */
package app.direction

import android.graphics.Color
import com.mapbox.mapboxsdk.style.expressions.Expression as ExpressionBuilder
import app.map3.MapHelpers
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.mapboxsdk.maps.Style as a0
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory as c_2
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal class DirectionLayers(
    style: a0,
    mainColor: Color
) {

    companion object {
        private const val SOURCE_ID = "direction-source"
        private const val DIRECTION_BACKGROUND_LAYER_ID = "direction-background-layer"
        private const val DIRECTION_MIDDLE_LAYER_ID = "direction-middle-layer"
        private const val DIRECTION_FOREGROUND_LAYER_ID = "direction-foreground-layer"
        private const val BELOW_LAYER_ID = "building-places-symbol-layer"
    }

    /**
     * Line metrics are turned on because the foreground layer's lineGradient is driven by
     * lineProgress, which Mapbox only computes for sources created with this option.
     */
    private val source: GeoJsonSource = GeoJsonSource(SOURCE_ID, GeoJsonOptions().withLineMetrics(true))

    private val backgroundLayer: LineLayer
    private val middleLayer: LineLayer
    private val foregroundLayer: LineLayer

    init {
        val alphaColor = MapHelpers.scaleColorAlpha(mainColor.toArgb(), 0.4f)
        style.addSource(source)
        backgroundLayer = LineLayer(DIRECTION_BACKGROUND_LAYER_ID, SOURCE_ID)
            .apply {
                setProperties(
                    c_2.lineWidth(7.0f),
                    c_2.lineJoin("miter"),
                    c_2.lineCap("square"),
                    c_2.lineColor(ExpressionBuilder.color(mainColor.toArgb()))
                )
            }
        // Each later layer is inserted directly above the previous one, so the order is base, then
        // white, then gradient on top. The 7 px base stays visible as a 0.5 px edge on each side
        // of the 6 px lines.
        style.addLayerAbove(backgroundLayer, BELOW_LAYER_ID)
        middleLayer = LineLayer(DIRECTION_MIDDLE_LAYER_ID, SOURCE_ID)
            .apply {
                setProperties(
                    c_2.lineWidth(6.0f),
                    c_2.lineJoin("miter"),
                    c_2.lineCap("square"),
                    c_2.lineColor(ExpressionBuilder.color(Color.WHITE))
                )
            }
        style.addLayerAbove(middleLayer, DIRECTION_BACKGROUND_LAYER_ID)
        foregroundLayer = LineLayer(DIRECTION_FOREGROUND_LAYER_ID, SOURCE_ID)
            .apply {
                // Linear gradient over line progress: at 0 it is alphaColor, at 0.05 halfway
                // between alphaColor and mainColor, and from 0.1 to the end solid mainColor. Where
                // alphaColor is translucent, the white middle layer shows through.
                setProperties(
                    c_2.lineWidth(6.0f),
                    c_2.lineJoin("miter"),
                    c_2.lineCap("square"),
                    c_2.lineGradient(
                        ExpressionBuilder.interpolate(
                            ExpressionBuilder.linear(),
                            ExpressionBuilder.lineProgress(),
                            ExpressionBuilder.stop(0f, ExpressionBuilder.color(alphaColor)),
                            ExpressionBuilder.stop(0.1f, ExpressionBuilder.color(mainColor.toArgb())),
                            ExpressionBuilder.stop(1.0f, ExpressionBuilder.color(mainColor.toArgb())),
                        )
                    )
                )
            }
        style.addLayerAbove(
            foregroundLayer,
            DIRECTION_MIDDLE_LAYER_ID
        )
    }

    // Joins each line feature onto the previous one when it starts where the previous one ends.
    fun mergeFeatures(featureCollection: FeatureCollection) {
        // A geometry that is neither null nor a LineString makes these casts throw
        // ClassCastException. A null features() list leaves merged null, so the source is cleared
        // with an empty collection.
        val merged = featureCollection.features()?.fold<Feature, MutableList<Feature>?>(mutableListOf(), { acc, feature ->
            val lastPoint = (acc?.lastOrNull()?.geometry() as LineString?)?.coordinates()?.lastOrNull()

            if (lastPoint == null) {
                acc?.add(feature)
                return@fold acc
            }

            val start = (feature.geometry() as LineString?)?.coordinates()?.firstOrNull()
            // Endpoints must match exactly as doubles. For example, A ends at p2, B starts at p2
            // and C starts at p4: B's coordinates are added into A's coordinate list, and C stays
            // a separate feature.
            if (start != null && start.latitude() == lastPoint.latitude() && start.longitude() == lastPoint.longitude()) {
                (acc?.last()?.geometry() as LineString).coordinates().addAll((feature.geometry() as LineString?)?.coordinates().orEmpty())
            } else {
                acc?.add(feature)
            }

            acc
        })

        source.setGeoJson(FeatureCollection.fromFeatures(merged ?: emptyList()))
    }
}
