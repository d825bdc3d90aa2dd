/*
 * Draws x-axis labels turned to -46 degrees and cut with an ellipsis to fit. computeSize sizes the
 * axis from the longest label and stores the padded width of that label, after truncateLabel, in
 * mLabelRotatedHeight. ellipsizeLabel later uses that stored value as the width limit for every
 * label after the first, so computeSize must run before drawLabels. drawLabels styles the paint,
 * converts entry positions to pixels and draws each label at the fixed angle.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import app.chart.applyAxisLabelStyle
import app.resources2.IdResIds
import theme.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt
import com.github.mikephil.charting.components.XAxis

internal class EllipsizedXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>
) : LabeledXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    /**
     * Limits the first label to the space below the content area minus padding: chart height 600,
     * content bottom 500 and padding 20 allow 80px.
     */
    private fun ellipsizeLabel(position: Int, xLabel: String): String {
        // The first label is limited by maxLabelHeight, the rest by mLabelRotatedHeight from computeSize.
        val maxWidth = if (position == 0) maxLabelHeight else mXAxis.mLabelRotatedHeight.toFloat()
        return TextUtils.ellipsize(xLabel, createLabelPaint(), maxWidth, TextUtils.TruncateAt.END).toString()
    }

    private val maxLabelHeight: Float
        get() = barChart.height - mViewPortHandler.contentBottom() - context.resources.getDimension(IdResIds.labelPadding)

    private fun computeLabelPositions(): FloatArray {
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        // Pairs of x and y for the transformer; only the x of each pair is read afterwards.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        for (i in positions.indices step 2) {
            // Only even slots get an x; odd slots stay 0 before the transformer maps them.
            positions[i] = if (centeringEnabled) mXAxis.mCenteredEntries[i / 2] else mXAxis.mEntries[i / 2]
        }
        mTrans.pointValuesToPixel(positions)
        return positions
    }

    override fun computeSize() {
        // Longest by character count; an empty label list gives an empty string.
        val longest = labelList.maxByOrNull { it.length }.orEmpty()
        val maxAngle = truncateLabel(longest)
        // Measured with the chart x renderer's paint, not mAxisLabelPaint.
        val labelWidthInPixels = barChart.rendererXAxis.paintAxisLabels.measureText(maxAngle)

        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val widthHeight = Utils.calcTextSize(mAxisLabelPaint, maxAngle)
        val iHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q")
        val rotated = Utils.getSizeOfRotatedRectangleByDegrees(widthHeight.width, iHeight.toFloat(), xAxisLabelAngle)
        mXAxis.mLabelWidth = widthHeight.width.roundToInt()
        mXAxis.mLabelHeight = iHeight
        mXAxis.mLabelRotatedWidth = rotated.height.roundToInt()
        mXAxis.mLabelRotatedHeight = (labelWidthInPixels + context.resources.getDimension(IdResIds.labelPadding)).roundToInt()

        // FSize objects come from a pool and are handed back once their sizes are stored.
        FSize.recycleInstance(rotated)
        FSize.recycleInstance(widthHeight)
    }

    override fun drawLabels(canvas: Canvas?, offsetFrame: Float, anchor: MPPointF?) {
        applyAxisLabelStyle(context, themeColors, mAxisLabelPaint)
        mXAxis.labelRotationAngle = xAxisLabelAngle

        val rotatedLabels = labelList
        val xPositions = computeLabelPositions()
        val lastIndex = xPositions.size - 1

        for (p in 0..lastIndex step 2) {
            val labelIndex = p / 2
            // A position with no matching label draws an empty string.
            val label = ellipsizeLabel(labelIndex, rotatedLabels.getOrNull(labelIndex).orEmpty())
            // the last label is shifted by half the label padding
            val x = if (labelIndex == rotatedLabels.size - 1) xPositions[p] + labelPadding / 2 else xPositions[p]
            drawLabel(canvas, label, x, offsetFrame + labelOffset, MPPointF(0.8f, 0f), xAxisLabelAngle)
        }
    }

    override val labelOffset: Float get() = context.resources.getDimension(IdResIds.labelOffset)

    companion object {
        private const val xAxisLabelAngle = -46f
    }
}
