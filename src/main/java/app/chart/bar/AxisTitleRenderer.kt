/*
 * Draws the chart's Y-axis labels with optional translucent boxes behind them, then a vertical
 * axis title centred on the canvas height. drawYLabels is the entry point: it draws the boxes
 * first, then the library draws the labels through super, and the title is drawn last so it sits
 * on top. labelPaint is the library's own mAxisLabelPaint object, so the size, colour and alpha
 * set here reach the labels that super draws. The title uses a separate copy of that paint, and
 * applyAlpha can fade or hide labels, title and boxes at any time.
 */
package app.chart.bar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import app.chart.BarRangeHelper
import app.accessibility4.dpToPixels
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

internal class AxisTitleRenderer(viewPortHandler: ViewPortHandler?,
                                yAxis: YAxis?,
                                trans: Transformer?,
                                titleTextSize: Float,
                                textSize: Float,
                                axisTitle: String,
                                labelColor : Int,
                                cornerRadius: Float,
                                backgroundColor : Int,
                                private val titleMarginLeft: Float
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    private var axisTitle = axisTitle
    /**
     * Copied from the label paint before init changes it, so the title's size and alpha can be set
     * apart from the labels.
     */
    private val titlePaint = TextPaint(mAxisLabelPaint)
    private val padding = 10.0f
    /**
     * Negative, so subtracting half of it in drawAxisTitle moves the title right by 5dp.
     */
    private val titleOffset = (-10).dpToPixels().toFloat()
    private var backgroundPaint = Paint()
    private var drawBackground = true
    /**
     * Same object as mAxisLabelPaint, not a copy, so changes here alter the labels that
     * super.drawYLabels draws.
     */
    private val labelPaint: Paint = mAxisLabelPaint
    /**
     * Alpha out of 255 used for the box fill, about 31% opaque.
     */
    private var backgroundAlpha = 80

    init {
        backgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
            pathEffect = CornerPathEffect(cornerRadius)
        }
        mAxisLabelPaint = labelPaint
        labelPaint.textSize = textSize
        titlePaint.textSize = titleTextSize
        labelPaint.apply {
            style = Paint.Style.FILL
            color = labelColor
            // With centred alignment a label's x is its midpoint, which is why
            // drawLabelBackgrounds extends each box by the full text width on both sides of
            // fixedPosition.
            textAlign = Paint.Align.CENTER
        }
        titlePaint.color = labelColor
        // Also set on the axis, since the library applies the axis text colour to the label paint
        // when it draws.
        yAxis?.setTextColor(labelColor)
    }

    /**
     * Rotates the canvas, then maps (x, y) through the inverse rotation so the text lands at that
     * screen point; for -90 the point becomes (-y, x), which the rotated canvas draws back at (x,
     * y).
     */
    private fun drawRotatedLabel(canvas: Canvas, text: String, x: Float, y: Float, extra: Float, angle: Float, paint: Paint) {
        with(canvas) {
            save()

            rotate(angle)
            val matrix = Matrix()
            matrix.setRotate(-angle)
            val pts = floatArrayOf(x,y)
            matrix.mapPoints(pts)
            val (xOff, yOff) = pts

            val width = getTextWidth(paint, text)
            val height = getTextHeight(paint, text)

            val boxRect = RectF(
                xOff - height,
                yOff + height,
                xOff + width + padding,
                yOff - height)

            val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = ColorUtils.setAlphaComponent(Color.TRANSPARENT, 1)
            }
            if(drawBackground) drawRoundRect(boxRect, 0f, 0f, boxPaint)
            // The 10px shift is along the rotated y axis, which for -90 degrees moves the text
            // right on screen.
            drawText(text, xOff, yOff + 10f, paint)
            restore()
        }
    }

    private fun drawLabelBackgrounds(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // The range skips the bottom or top entry when the axis hides it, so boxes match the
        // labels drawn; with 5 entries and both ends hidden, i runs 1 to 3.
        for (i in (if(mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1) until (if(mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1)) {
            val label = mYAxis.getFormattedLabel(i)
            val textWidth = getTextWidth(labelPaint, label)
            val textHeight = getTextHeight(labelPaint, label)

            // positions holds x,y pairs, so entry i's y is at i*2+1; the box spans the text height
            // above and below that y, plus a quarter of padding.
            val boxRect = RectF(
                fixedPosition - textWidth - offset - padding/2,
                positions[i * 2 + 1] - textHeight - offset - padding/2/2,
                fixedPosition + textWidth + offset + padding/2,
                positions[i * 2 + 1] + textHeight + padding/2/2)

            canvas?.drawRoundRect(boxRect, 0f, 0f, backgroundPaint)
        }
    }

    private fun drawAxisTitle(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // A blank title draws nothing.
        if(axisTitle.isBlank()) return

        canvas?.let { canvas ->
            // The title is cut to 70% of the canvas height on each draw; the full title is kept.
            val newLabel = BarRangeHelper.truncateToWidth(titlePaint, canvas.height * .7f, axisTitle)

            val xPos = mYAxis.xOffset + fixedPosition - titleOffset/2f
            // Half the text width below centre, since rotated text runs upward: height 800, width
            // 200 gives 500.
            val yPos = canvas.height/2f + getTextWidth(titlePaint, newLabel)/2f

            drawRotatedLabel(canvas, newLabel, xPos - titleMarginLeft, yPos, offset, -90f, titlePaint)
        }
    }

    /**
     * Uses the tight glyph bounds from getTextBounds, rounded to whole pixels, so results can
     * differ from measureText.
     */
    private fun getTextHeight(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    private fun getTextWidth(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    override fun drawYLabels(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        if(drawBackground) drawLabelBackgrounds(canvas, fixedPosition, positions, offset)

        super.drawYLabels(canvas, fixedPosition, positions, offset)
        drawAxisTitle(canvas, fixedPosition, positions, offset)
    }

    fun applyAlpha(alpha: Int) {
        // Any non-zero alpha resets the box fill to white at backgroundAlpha, replacing the colour
        // given to the constructor; zero makes the boxes fully transparent.
        backgroundPaint.color = if(alpha == 0) Color.TRANSPARENT else ColorUtils.setAlphaComponent(Color.WHITE, backgroundAlpha)
        labelPaint.alpha = alpha
        titlePaint.alpha = alpha
    }

}
