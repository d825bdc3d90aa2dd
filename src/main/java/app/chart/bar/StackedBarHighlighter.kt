/*
 * Converts a touch on a stacked bar into a highlight that names the closest stack segment. For a
 * non-stacked entry it returns the incoming highlight as it is. For a stacked entry with ranges it
 * builds a new Highlight that keeps the entry's x and y and adds the converted position and the
 * stack index.
 */
package app.chart.bar

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointD
import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider

/**
 * Bar highlighter that resolves the touched stack of stacked bar entries.
 */
class StackedBarHighlighter(chart: BarDataProvider) : BarHighlighter(chart) {
    override fun getStackedHighlight(high: Highlight?, set: IBarDataSet?, xVal: Float, yVal: Float): Highlight? {
        // The set must not be null. When no entry is found at the touch, no highlight is produced.
        val entry = set!!.getEntryForXValue(xVal, yVal) ?: return null
        if (entry.yVals == null) return high!!

        var pos: MPPointD
        val ranges = entry.ranges
        if (ranges != null && ranges.isNotEmpty()) {
            // Chooses the range that contains yVal, or the closest one.
            val stackIndex = getClosestStackIndex(ranges, yVal)
            val trans = mChart.getTransformer(set.axisDependency)
            pos = trans.getValuesByTouchPoint(high!!.x, ranges[stackIndex].to)
            val result =
                Highlight(
                    entry.x,
                    entry.y,
                    pos.x.toFloat(),
                    pos.y.toFloat(),
                    high.dataSetIndex,
                    stackIndex,
                    high.axis,
                )
            // Returns the pooled point only after its values have been copied into the highlight.
            MPPointD.recycleInstance(pos)
            return result
        }
        // A stacked entry with no ranges yields no highlight.
        return null
    }
}
