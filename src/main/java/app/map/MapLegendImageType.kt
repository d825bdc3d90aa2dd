package app.map

import androidx.annotation.DrawableRes

/**
 * The image of a legend entry: image data from the map's legend, or one of the app's drawables.
 */
sealed class MapLegendImageType {
    data class Image(val imageData: String) : MapLegendImageType()

    data class ImageResource(@DrawableRes val resId: Int) : MapLegendImageType()
}
