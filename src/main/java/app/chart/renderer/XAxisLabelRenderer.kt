/*
 * Measures and draws bar-chart x-axis labels on top of the labeled x-axis renderer it extends.
 * Width comes from the axis's longest label and height from the tallest supplied label string, and
 * both plain and rotated sizes are written back to the axis. A label is drawn through the parent
 * unless it is null or, centered on x, would start left of the content area.
 */
package app.chart.renderer

import android.content.Context
import android.graphics.Canvas
import app.chart.bar.LabeledXAxisRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt
import theme.ThemeColors

/**
 * Extended version of [LabeledXAxisRenderer]
 * Doesn't draw X axis labels that start left of the content area
 */
class XAxisLabelRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>,
    minLabelLength: Int?
) : LabeledXAxisRenderer(
    barChart,
    context,
    themeColors,
    viewPortHandler,
    xAxis,
    trans,
    labels,
    minLabelLength
) {
    override fun computeSize() {
        val longest = mXAxis.longestLabel

        // Measuring uses the axis typeface and text size, so the stored sizes match the drawn
        // text.
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize

        val labelSize: FSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = labelSize.width

        var labelHeight = 0f
        // Heights come from the supplied labels, not the axis entries; an empty list leaves the
        // height at 0.
        labels.forEach {
            labelHeight = labelHeight.coerceAtLeast(Utils.calcTextHeight(mAxisLabelPaint, it).toFloat())
        }

        val labelRotatedSize: FSize = Utils.getSizeOfRotatedRectangleByDegrees(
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
        label: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        if (label == null) {
            return
        }
        // Derived center-aligned label is partially outside the view
        if (x - mAxisLabelPaint.measureText(label) / 2 < mViewPortHandler.contentLeft()) {
            // For example, a 60 px label at x 40 starts at 10, which is left of a content edge at
            // 15, so it is skipped.
            return
        }
        super.drawLabel(c, label, x, y, anchor, angleDegrees)
    }
}
