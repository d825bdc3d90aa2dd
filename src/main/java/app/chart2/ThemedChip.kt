/*
 * Themed filter chip sized for charts: the attribute and the theme-colors LiveData go to
 * ThemedFilterChip unchanged. Construction applies the same 16 dp icon, horizontal padding and
 * text-based minimum height as the other chart chips.
 */
package app.chart2

import android.content.Context
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.utils.measureTextHeight
import app.resources2.IdResIds
import theme.ThemeColors
import ui.filterchip.ThemedFilterChip
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

class ThemedChip(
    context: Context,
    color: Int,
    title: String,
    isLineVisible: Boolean,
    attribute: Int,
    themeColorsLiveData: LiveData<ThemeColors>,
) : ThemedFilterChip(
    context,
    color,
    title,
    isLineVisible,
    attribute,
    themeColorsLiveData
) {
    init {
        chipIconSize = Utils.convertDpToPixel(16f)
        setChipStartPaddingResource(IdResIds.chip_horizontal_padding)
        setChipEndPaddingResource(IdResIds.chip_horizontal_padding)
        val textHeight = paint.measureTextHeight("ABCDEFGHIGQLMNOPQRSTUVWXYZ")
        // Rounded once, so the float chipMinHeight and the integer minHeight hold the same pixel
        // count.
        chipMinHeight = (textHeight + context.resources.getDimension(IdResIds.small_spacing) * 2).roundToInt().toFloat()
        minHeight = chipMinHeight.roundToInt()
    }
}
