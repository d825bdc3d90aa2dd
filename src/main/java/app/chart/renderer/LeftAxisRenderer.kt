/*
 * Sizes and draws x-axis labels for bar and line charts. Width comes from the axis's longest label
 * and height from the tallest formatted axis entry, and both plain and rotated sizes are written
 * back to the axis. When the chart's renderer is a HighlightBarRenderer, each drawLabels pass
 * first replaces the axis entries with the first data set's x values. Labels rotated by exactly
 * -46 degrees get their anchor changed before drawing.
 */
package app.chart.renderer

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt

/**
 * [XAxisRenderer] that sizes its labels from the formatted axis entries.
 */
class LeftAxisRenderer(
    private val chart: BarLineChartBase<*>
) : XAxisRenderer(
    chart.viewPortHandler,
    chart.xAxis,
    chart.getTransformer(YAxis.AxisDependency.LEFT)
) {
    override fun computeSize() {
        val longest = mXAxis.longestLabel

        // The paint takes the axis typeface and text size before measuring, so the computed sizes
        // match the drawn labels.
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize

        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width
        var labelHeight = 0f

        // With no axis entries the label height stays 0.
        val len = mXAxis.mEntries.size
        for (i in 0 until len) {
            val text = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i])
            labelHeight = labelHeight.coerceAtLeast(Utils.calcTextHeight(mAxisLabelPaint, text).toFloat())
        }

        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth,
            labelHeight,
            mXAxis.labelRotationAngle
        )

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        mXAxis.mLabelRotatedHeight = labelRotatedSize.height.roundToInt()

        FSize.recycleInstance(labelRotatedSize)

        FSize.recycleInstance(labelSize)
    }

    override fun drawLabel(
        c: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // labels rotated by -46 degrees are anchored at the end of their text
        if (mXAxis.labelRotationAngle == -46f) {
            // The anchor object passed in is changed in place, so the new values stay on it after
            // this call.
            anchor?.x = 1f
            anchor?.y = 0f
        }
        super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // with [HighlightBarRenderer] the axis entries are taken from the x values of the first data set
        if (chart.renderer is HighlightBarRenderer) {
            // No data or no data sets leaves the entries null and the count 0; a data set with x
            // values 0, 1, 2 gives entries [0, 1, 2] and a count of 3.
            mXAxis.mEntries = chart.data?.dataSets?.getOrNull(0)?.let { dataSet ->
                val entries = FloatArray(dataSet.entryCount)
                for (j in 0 until dataSet.entryCount) {
                    entries[j] = (dataSet.getEntryForIndex(j)).x
                }
                entries
            }
            mXAxis.mEntryCount = mXAxis.mEntries?.size ?: 0
        }

        super.drawLabels(c, pos, anchor)
    }
}
