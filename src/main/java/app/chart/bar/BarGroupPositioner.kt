/*
 * Places the bars of one data set across unit-wide slots by a justify mode. computeGroupOffsets
 * picks a start offset and extra spacing, groupedBarX turns a bar index into an x value, and
 * applyGroupOffsets writes those x values back into the entries.
 */
package app.chart.bar

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

// Returns the start offset of a bar group and the spacing between its bars.
fun computeGroupOffsets(justifyContent: Int, size: Int, barWidthHalf: Float, offset: Float): Pair<Float, Float> {
    // Mode 3 spreads the spare slot width between bars: 4 bars with offset 0.4 give spacing 0.4/3,
    // about 0.133, starting at -0.5.
    return when (justifyContent) {
        0 -> -0.5f to 0f
        1 -> offset - barWidthHalf to 0f
        3 -> {
            val spacer = if (size > 1) offset / (size - 1) else 0f
            -0.5f to spacer
        }
        else -> -barWidthHalf to 0f
    }
}

fun groupedBarX(start: Float, index: Int, barWidthHalf: Float, spacer: Float): Float {
    // Start -0.5, half width 0.3, index 2 and no spacing give x = -0.5 + 0.3 + 2 = 1.8.
    return start + barWidthHalf + index + index * spacer
}

fun applyGroupOffsets(dataSet: IBarDataSet, justifyContent: Int, barDataProvider: BarDataProvider) {
    val groupCount = dataSet.getEntryCount()
    // A data set with a single entry keeps its x.
    if (groupCount > 1) {
        for (j in 0 until dataSet.getEntryCount()) {
            val barWidth = barDataProvider.getBarData().getBarWidth()
            val barWidthHalf = barWidth / 2f
            // The offset passed is the part of each unit slot the bar does not fill, 1 minus the
            // bar width.
            val (start, spacer) = computeGroupOffsets(justifyContent, groupCount, barWidthHalf, 1f - barWidth)
            val x = groupedBarX(start, j, barWidthHalf, spacer)
            dataSet.getEntryForIndex(j).setX(x)
        }
    }
}
