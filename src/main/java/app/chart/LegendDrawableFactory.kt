package app.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import theme.ThemeColors

/**
 * Draws the fill patterns that tell chart series apart without colour (for accessibility): a tile
 * per 1-based pattern index (diagonal, horizontal and vertical lines, crossed lines, dots), drawn
 * in light strokes on a dark theme and dark strokes on a light one, repeating over the shape it
 * fills. Legend tiles are drawn smaller than bar and slice fills.
 */
class LegendDrawableFactory(
    private val context: Context,
    private val isLegend: Boolean = false,
    private val isDarkTheme: Boolean = false,
) {
    constructor(context: Context, isDarkTheme: Boolean) : this(context, false, isDarkTheme)

    private val tileSize: Int
        get() = (context.resources.displayMetrics.density * if (isLegend) 6 else 10).toInt().coerceAtLeast(4)

    /** The tile of the pattern at index, filled with transparent where no stroke is. */
    private fun createBitmap(index: Int, strokeColor: Int): Bitmap {
        val size = tileSize
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = strokeColor
            strokeWidth = size / 5f
            style = Paint.Style.STROKE
        }
        val s = size.toFloat()
        when (Math.floorMod(index - 1, PATTERN_COUNT)) {
            0 -> canvas.drawLine(0f, s, s, 0f, paint)
            1 -> canvas.drawLine(0f, s / 2, s, s / 2, paint)
            2 -> canvas.drawLine(s / 2, 0f, s / 2, s, paint)
            3 -> {
                canvas.drawLine(0f, s, s, 0f, paint)
                canvas.drawLine(0f, 0f, s, s, paint)
            }
            else -> {
                paint.style = Paint.Style.FILL
                canvas.drawCircle(s / 2, s / 2, s / 5, paint)
            }
        }
        return bitmap
    }

    private val strokeColor: Int
        get() = if (isDarkTheme) Color.argb(170, 255, 255, 255) else Color.argb(140, 0, 0, 0)

    private fun tiled(bitmap: Bitmap): BitmapDrawable =
        BitmapDrawable(context.resources, bitmap).apply { setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }

    /** The pattern at index as a repeating drawable. */
    fun createDrawable(index: Int): BitmapDrawable = tiled(createBitmap(index, strokeColor))

    /** The pattern of a series at dataSetIndex (0-based). */
    fun getPattern(dataSetIndex: Int): BitmapDrawable? = createDrawable(dataSetIndex + 1)

    /** The pattern at index as a repeating shader. */
    fun createPatternShader(index: Int): BitmapShader =
        BitmapShader(createBitmap(index, strokeColor), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    /** The first pattern drawn in the theme's separator colour, for a report that has a single series. */
    fun getReportPattern(reportType: ReportType, themeColors: ThemeColors?): Drawable =
        tiled(createBitmap(1, themeColors?.separatorPrimary ?: strokeColor))

    /** The first pattern as a shader in the theme's separator colour, for a report that has a single series. */
    fun createReportPattern(reportType: ReportType, themeColors: ThemeColors?): Shader =
        BitmapShader(createBitmap(1, themeColors?.separatorPrimary ?: strokeColor), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)

    companion object {
        private const val PATTERN_COUNT = 5
    }
}
