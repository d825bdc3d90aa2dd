package app.chart.renderer

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.chart.AxisTitleRenderer
import app.chart.BarRangeHelper
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import ui.R

/**
 * Renderer for a rotated Y axis title
 */
class RotatedAxisTitleRenderer(
    chart: Chart<*>,
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?,
    titleTextSize: Float,
    textSize: Float,
    axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    backgroundColor: Int,
    chartBaseOffset: Float
) : AxisTitleRenderer(
    viewPortHandler,
    yAxis,
    trans,
    titleTextSize,
    textSize,
    axisTitle,
    labelColor,
    cornerRadius,
    backgroundColor
) {
    init {
        // A blank title leaves the chart's left offset unchanged.
        if (!axisTitle.isBlank()) {
            val height = measureTextHeight(getTitlePaint(), axisTitle)
            // After rotation the title's text height becomes horizontal width, so it is reserved,
            // with the spacing, as left offset. The chart takes the offset in dp, so the pixel
            // height and spacing are converted to dp.
            chart.extraLeftOffset = chartBaseOffset +
                Utils.convertPixelsToDp(height + chart.resources.getDimension(R.dimen.chart_axis_title_spacing))
        }
    }

    override fun drawRotatedText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        tx: Float,
        degrees: Float,
        paint: Paint
    ) = with(canvas) {
        // save and restore keep the rotation from affecting later drawing.
        save()
        rotate(degrees)
        val matrix = Matrix()
        // The inverse rotation maps the screen point into the rotated canvas. At −90 degrees the
        // screen y becomes the text start, and the baseline sits one text height from the left
        // edge.
        matrix.setRotate(-degrees)
        // map the point into the rotated canvas
        val toRotate = floatArrayOf(x, y)
        matrix.mapPoints(toRotate)
        drawText(text, toRotate[0], measureTextHeight(paint, text).toFloat(), paint)
        restore()
    }

    override fun drawAxisTitle(canvas: Canvas?, x: Float, positions: FloatArray, yAxisTop: Float) {
        if (getAxisTitle().isBlank()) {
            return
        }
        canvas?.let {
            // Ellipsize when too big
            val titleText: String = BarRangeHelper.truncateToWidth(getTitlePaint(), it.height * 0.7f, getAxisTitle())
            if (titleText != getAxisTitle()) {
                // The stored title is changed, so later passes start from the shortened title.
                setAxisTitle(titleText)
            }

            val xAxisTitleText = x + mYAxis.xOffset - getTitleSpacing() / 2f
            // The text reads upward from here, so it is centred. For example, a height of 600 and
            // a width of 200 start at 400 and end at 200.
            val yAxisTitleText = it.height / 2f + measureTextWidth(getTitlePaint(), getAxisTitle()) / 2f

            drawRotatedText(it, titleText, xAxisTitleText - getTitleMarginLeft(), yAxisTitleText, yAxisTop, -90f, getTitlePaint())
        }
    }
}
