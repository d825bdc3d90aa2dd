/*
 * Dashed-line chip sized for charts: the color, stroke width and dash effect pass straight to
 * DashedLineChip, and construction sets a 16 dp icon, shared horizontal padding and a minimum
 * height from the text height.
 */
package app.chart2

import android.content.Context
import android.graphics.DashPathEffect
import com.zennetec.mobilesky.utils.measureTextHeight
import app.resources2.IdResIds
import ui.filterchip.DashedLineChip
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

class DashedPatternChip(
    context: Context,
    color: Int,
    strokeWidth: Float,
    dashPathEffect: DashPathEffect,
    title: String,
    isLineVisible: Boolean
) : DashedLineChip(
    context,
    color,
    strokeWidth,
    dashPathEffect,
    title,
    isLineVisible
) {
    init {
        chipIconSize = Utils.convertDpToPixel(16f)
        setChipStartPaddingResource(IdResIds.chip_horizontal_padding)
        setChipEndPaddingResource(IdResIds.chip_horizontal_padding)
        val textHeight = paint.measureTextHeight("ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        // The text height plus small_spacing top and bottom is rounded once, so chipMinHeight and
        // minHeight agree on whole pixels.
        chipMinHeight = (textHeight + context.resources.getDimension(IdResIds.small_spacing) * 2).roundToInt().toFloat()
        minHeight = chipMinHeight.roundToInt()
    }
}
