package app.imaging

import android.graphics.Bitmap

/**
 * Decodes the indoor map's named images (direction step icons, route preference images) into
 * bitmaps.
 */
interface BitmapDecoder {
    fun decode(imageName: String): Bitmap
}
