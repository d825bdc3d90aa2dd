package app.map3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.graphics.PathParser
import kotlin.math.roundToInt

/**
 * The bitmaps the map registers as images: a route marker drawn from its vector path, and an icon
 * read from its file.
 */
object MapMarkerBitmaps {
    private const val VIEWPORT = 24f

    /**
     * Draws the path (vector path data in a 24 x 24 box) in the given colour. The map shows the image
     * at the marker's scale, so it is drawn 1/scale times larger than 24dp to come out at 24dp.
     */
    fun createDirectionBitmap(context: Context, path: String, scale: Float, color: Color): Bitmap {
        val side = (VIEWPORT * context.resources.displayMetrics.density / scale).roundToInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(side / VIEWPORT, side / VIEWPORT)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color.toArgb() }
        canvas.drawPath(PathParser.createPathFromPathData(path), paint)
        return bitmap
    }

    /** The icon stored at the path, or null when it can't be read. */
    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
