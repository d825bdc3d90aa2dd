/*
 * Builds the legend entry from a localized title and an image chosen by the map-patterns
 * accessibility preference.
 */
package app.mapmenu

import android.content.Context
import app.indoorMap.R
import app.map.MapLegendImageType
import app.map.MapLegendUiModel
import app.settings.AccessibilityPreferences

class LegendProviderImpl(
    private val context: Context,
    private val indoorMapPersistence: AccessibilityPreferences
) : LegendProvider {

    /**
     * Recomputed on every read, so a changed preference shows up on the next access without
     * rebuilding the provider.
     */
    override val legendItem: MapLegendUiModel
        get() {
            val imageResource = if (indoorMapPersistence.isMapPatternsEnabled) R.drawable.ic_accessibility_legend_accessible else R.drawable.ic_accessibility_legend_default

            return MapLegendUiModel(
                title = context.getString(R.string.map_legend_available_title),
                imageType = MapLegendImageType.ImageResource(imageResource)
            )
        }
}
