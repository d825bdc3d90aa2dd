package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import app.chart.applyAxisLabelStyle
import app.resources2.IdResIds
import theme.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import f2.FSize
import f2.MPPointF
import f2.Transformer
import f2.Utils
import f2.ViewPortHandler
import kotlin.math.roundToInt
import v1.XAxis

internal class EllipsizedXAxisRenderer(
    barChart: BarChart,
    context: Context,
    themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    labels: List<String>
) : LabeledXAxisRenderer(barChart, context, themeColors, viewPortHandler, xAxis, trans, labels) {

    private fun ellipsizeLabel(position: Int, xLabel: String): String {
        // The first label is limited by maxLabelHeight, the rest by h.M from computeSize.
        val maxWidth = if (position == 0) maxLabelHeight else h.M.toFloat()
        return TextUtils.ellipsize(xLabel, createLabelPaint(), maxWidth, TextUtils.TruncateAt.END).toString()
    }

    private val maxLabelHeight: Float
        get() = barChart.height - a.f() - context.resources.getDimension(IdResIds.labelPadding)

    private fun computeLabelPositions(): FloatArray {
        val centeringEnabled = h.A()
        val positions = FloatArray(h.n * 2)
        for (i in positions.indices step 2) {
            // Only even slots get an x; odd slots stay 0 before c.h maps them.
            positions[i] = if (centeringEnabled) h.m[i / 2] else h.l[i / 2]
        }
        c.h(positions)
        return positions
    }

    override fun computeSize() {
        // Longest by character count, which need not be the widest in pixels.
        val longest = labelList.maxByOrNull { it.length }.orEmpty()
        val maxAngle = truncateLabel(longest)
        val labelWidthInPixels = barChart.rendererXAxis.d().measureText(maxAngle)

        mAxisLabelPaint.typeface = h.c()
        mAxisLabelPaint.textSize = h.b()
        val widthHeight = Utils.b(mAxisLabelPaint, maxAngle)
        val iHeight = Utils.a(mAxisLabelPaint, "Q")
        val rotated = Utils.u(widthHeight.c, iHeight, xAxisLabelAngle)
        h.J = widthHeight.c.roundToInt()
        h.K = iHeight.roundToInt()
        h.L = rotated.d.roundToInt()
        // Pixel width of the truncated longest label plus labelPadding, rounded.
        h.M = (labelWidthInPixels + context.resources.getDimension(IdResIds.labelPadding)).roundToInt()

        FSize.c(rotated)
        FSize.c(widthHeight)
    }

    override fun drawLabels(canvas: Canvas?, offsetFrame: Float, anchor: MPPointF?) {
        applyAxisLabelStyle(context, themeColors, mAxisLabelPaint)
        h.b0(xAxisLabelAngle)

        val rotatedLabels = labelList
        val xPositions = computeLabelPositions()
        val lastIndex = xPositions.size - 1

        // Positions come in pairs, so p/2 is the label index.
        for (p in 0..lastIndex step 2) {
            val labelIndex = p / 2
            // A position with no label draws an empty string.
            val label = ellipsizeLabel(labelIndex, rotatedLabels.getOrNull(labelIndex).orEmpty())
            // the last label is shifted by half the label padding
            val x = if (labelIndex == rotatedLabels.size - 1) xPositions[p] + labelPadding / 2 else xPositions[p]
            drawRotatedLabel(canvas, label, x, offsetFrame + getLabelOffset(), MPPointF(0.8f, 0f), xAxisLabelAngle)
        }
    }

    override fun getLabelOffset(): Float = context.resources.getDimension(IdResIds.labelOffset)

    companion object {
        // Labels slant 46 degrees the other way from the rotation used for the y-axis title.
        private const val xAxisLabelAngle = -46f
    }
}
