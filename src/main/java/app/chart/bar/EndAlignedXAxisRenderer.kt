/*
 * Positions x-axis labels the same way as LabeledXAxisRenderer, except for the last label. That
 * label's available width is measured up to the right edge of the chart content area, minus
 * padding, so it ellipsizes against the edge instead of against the bar's own width. It also moves
 * labels down by a dimension resource and uses a fixed padding of 10 in place of the padding
 * derived from bar width.
 */
package app.chart.bar

import android.content.Context
import android.graphics.RectF
import app.R
import theme.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis

open class EndAlignedXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>,
) : LabeledXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {
    /**
     * The base class result is used for every label except the last one.
     */
    override fun calculateLabelX(labelIndex: Int, barRect: RectF, nextBarRect: RectF?, anchor: MPPointF?): Float {
        val initialLabelX = super.calculateLabelX(labelIndex, barRect, nextBarRect, anchor)

        if (labelIndex == labelList.size - 1) {
            // Measuring uses the same label of at most 9 characters that the base class measures.
            val truncatedLabel = truncateLabel(labelList[labelIndex])
            val x = barRect.centerX()

            val labelOffset =
                measureLabelOffset(
                    text = truncatedLabel,
                    x = x,
                    paint = mAxisLabelPaint,
                    anchor = (anchor ?: MPPointF(0f, 0f)),
                    angleDegrees = mXAxis.labelRotationAngle,
                )
            // Here labelOffset is the local measured start of the label, which hides the property
            // below. Example: content right 1000, label start 900, padding 10 gives 90 pixels of
            // width for ellipsizing.
            return mViewPortHandler.contentRect.right - labelOffset - labelPadding
        }

        return initialLabelX
    }

    /**
     * The base drawLabels adds this to pos, so every label is drawn this far below the axis
     * position.
     */
    override val labelOffset: Float
        get() { return context.resources.getDimension(R.dimen.chart_x_axis_label_offset) }

    override val labelPadding: Int
        get() = 10
}
