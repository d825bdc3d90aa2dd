/*
 * Draws a line chart's x-axis labels centered on their positions. A label is skipped when its left
 * edge falls left of the content area or before the previous drawn label's end plus a spacing, and
 * it is ellipsized when it runs past the content's right edge. lastLabelEnd carries that end
 * between drawLabel calls and is cleared at the start of each drawLabels pass. computeSize takes
 * label width from the longest label and height from the string "Q" alone.
 */
package app.chart.renderer

import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import kotlin.math.roundToInt
import ui.R

class EllipsizedLabelRenderer(private val chart: LineChart) : XAxisRenderer(
    chart.viewPortHandler,
    chart.xAxis,
    chart.getTransformer(YAxis.AxisDependency.LEFT)
) {
    private val labelSpacing = chart.resources.getDimension(R.dimen.chart_label_spacing)
    private var lastLabelEnd: Float? = null
    /**
     * Labels with at least this many characters are dropped when their ellipsized form is shorter;
     * null turns the check off.
     */
    private var minLabelLength: Int? = 4

    /**
     * Created on first use as a copy of the axis label paint, so ellipsizing measures with the
     * paint settings as they were at that moment.
     */
    private val textPaint = lazy {
        TextPaint(mAxisLabelPaint)
    }

    override fun computeSize() {
        val longest = mXAxis.longestLabel

        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()

        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelWidth, labelHeight, mXAxis.labelRotationAngle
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
        val labelLength = mAxisLabelPaint.measureText(label)
        val labelStart = x - labelLength / 2

        // Derived center-aligned label is partially outside the view
        if (labelStart < mViewPortHandler.contentLeft()) {
            return
        }

        // Derived label start is inside of previous label
        if (lastLabelEnd != null && labelStart < lastLabelEnd!!) {
            return
        }

        lastLabelEnd = labelStart + labelLength + labelSpacing

        var drawnLabel: String = label
        // ellipsize if partially beyond the right axis limit
        if (lastLabelEnd!! > mViewPortHandler.contentRight()) {
            // The available width is the label's width minus how far its end, spacing included,
            // passes contentRight: an 80 px label starting at 300 with spacing 8 ends at 388, and
            // with contentRight 370 it is cut to 80 - 18 = 62.
            drawnLabel = ellipsizeLabel(label, labelLength - ((lastLabelEnd ?: 0f) - mViewPortHandler.contentRight()))
        }
        super.drawLabel(c, drawnLabel, x, y, anchor, angleDegrees)
    }

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        // nullify to avoid bleeding logic over to next call of the method
        lastLabelEnd = null
        super.drawLabels(c, pos, anchor)
    }

    /**
     * Ellipsize label within a defined width
     *
     * @param label       label / text that should be ellipsized if it is too long
     * @param labelLength width the label is ellipsized to
     */
    fun ellipsizeLabel(label: String, labelLength: Float): String {
        var ellipsized = TextUtils.ellipsize(label, textPaint.value, labelLength, TextUtils.TruncateAt.END).toString()
        // With the default of 4, a six-letter label cut to two letters plus an ellipsis is 3
        // characters long, so it becomes empty and no text is drawn.
        minLabelLength?.let { minLength ->
            if (label.length >= minLength && ellipsized.length < minLength) {
                ellipsized = ""
            }
        }

        return ellipsized
    }
}
