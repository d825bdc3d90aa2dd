package app.util

import android.content.Context
import android.graphics.Bitmap
import java.io.IOException

/**
 * Utility class to render pages of a PDF file to bitmaps.
 */
class PdfPageRenderer(context: Context) {
    init {
        `as`.b.b(context.applicationContext)
    }

    /**
     * Render a PDF page into a bitmap
     * @param context The context used to read the display density
     * @param document The PDF document to render
     * @param pageNumber Page number
     * @return The resulting Bitmap
     */
    @Throws(IOException::class)
    fun renderPage(context: Context, document: ms.d, pageNumber: Int): Bitmap {
        // A new renderer is built on every call.
        val renderer = lt.d(document)
        // Half the screen density: on a 480 dpi screen the page renders at 240 dpi.
        val dpi = context.resources.displayMetrics.densityDpi.toFloat() / 2 // Scale by 0.5
        return renderer.g(pageNumber, dpi, lt.c_2.RGB)
    }
}
