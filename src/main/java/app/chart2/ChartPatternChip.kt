/*
 * Pattern chip sized for charts, with a 16 dp icon, shared horizontal padding and a minimum height
 * taken from text height; its applyChipLayout override has no body and no super call, so the
 * PatternChip version is not run here.
 */
package app.chart2

import android.content.Context
import com.zennetec.mobilesky.utils.measureTextHeight
import app.resources2.IdResIds
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

class ChartPatternChip(
    context: Context,
    color: Int,
    patternIndex: Int,
    title: String,
    isLineVisible: Boolean,
    isDarkTheme: Boolean,
) : ui.filterchip.PatternChip(
    context,
    color,
    patternIndex,
    title,
    isLineVisible,
    isDarkTheme
) {
    init {
        chipIconSize = Utils.convertDpToPixel(16f)
        setChipStartPaddingResource(IdResIds.chip_horizontal_padding)
        setChipEndPaddingResource(IdResIds.chip_horizontal_padding)
        val textHeight = paint.measureTextHeight("ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        // Minimum height is the text height plus small_spacing above and below, rounded to whole
        // pixels: 12.4 + 2 × 8 = 28.4 gives 28.
        chipMinHeight = (textHeight + context.resources.getDimension(IdResIds.small_spacing) * 2).roundToInt().toFloat()
        minHeight = chipMinHeight.roundToInt()
    }

    override fun applyChipLayout() {
        // Intentionally empty.
    }
}
