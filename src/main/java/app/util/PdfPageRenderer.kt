package app.util

import android.content.Context
import android.graphics.Bitmap
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import java.io.IOException

/**
 * Utility class to render pages of a PDF file to bitmaps.
 */
class PdfPageRenderer(context: Context) {
    init {
        PDFBoxResourceLoader.init(context.applicationContext)
    }

    /**
     * Render a PDF page into a bitmap
     * @param context The context used to read the display density
     * @param document The PDF document to render
     * @param pageNumber Page number
     * @return The resulting Bitmap
     */
    @Throws(IOException::class)
    fun renderPage(context: Context, document: PDDocument, pageNumber: Int): Bitmap {
        // A new renderer is built on every call.
        val renderer = PDFRenderer(document)
        // Half the screen density: on a 480 dpi screen the page renders at 240 dpi.
        val dpi = context.resources.displayMetrics.densityDpi.toFloat() / 2 // Scale by 0.5
        return renderer.renderImageWithDPI(pageNumber, dpi, ImageType.RGB)
    }
}
