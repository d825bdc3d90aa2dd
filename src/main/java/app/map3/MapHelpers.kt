/*
 * Stateless helpers: one tells whether the map view and controller are usable, the other rescales
 * a colour's alpha.
 */
package app.map3

import android.graphics.Color
import app.indoor.Destroyable
import app.indoor.MapController
import kotlin.math.roundToInt

/**
 * Map utility helpers.
 */
object MapHelpers {
  fun isMapUnavailable(mapView: Destroyable?, mapboxMap: MapController?): Boolean {
    // A null controller or null view also counts as unavailable, since `?.isDestroyed != false` is
    // true for null.
    return mapboxMap?.style == null || mapView?.isDestroyed != false
  }

  fun scaleColorAlpha(color: Int, factor: Float): Int {
    // Example: alpha 200 with factor 0.5 gives 100, and the RGB channels are kept.
    val scaledAlpha = (Color.alpha(color) * factor).roundToInt().coerceAtMost(255)
    return Color.argb(scaledAlpha, Color.red(color), Color.green(color), Color.blue(color))
  }
}
