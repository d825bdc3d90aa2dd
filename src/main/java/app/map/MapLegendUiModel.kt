/*
 * UI model pairing a legend title with how its image is shown. fromLegendSource copies the source
 * title and wraps the source's raw image data as MapLegendImageType.Image.
 */
package app.map

import legend.LegendSource

data class MapLegendUiModel(
    val title: String,
    val imageType: MapLegendImageType
) {
    companion object {
        fun fromLegendSource(
            legendSource: LegendSource
        ): MapLegendUiModel {
            return MapLegendUiModel(
                title = legendSource.title,
                imageType = MapLegendImageType.Image(
                    imageData = legendSource.imageData
                )
            )
        }
    }
}
