package app.chart

import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import app.accessibility4.dpToPixels
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer as p_2
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * This custom [p_2] draws the left axis title and modifies
 * label text rendering
 *
 * @param viewPortHandler contains the current position of chart
 * @param yAxis the y-axis object
 * @param trans transformer for y-axis
 * @param titleTextSize font size for axis title
 * @param textSize font size for axis label
 * @param axisTitle string for y-axis title
 * @param labelColor y-axis label color
 * @param cornerRadius background corner radius
 * @param backgroundColor background color
 * @param titleMarginLeft margin between label and title
 */
open class AxisTitleRenderer(
    viewPortHandler: ViewPortHandler?,
    yAxis: YAxis?,
    trans: Transformer?,
    titleTextSize: Float,
    textSize: Float,
    axisTitle: String,
    labelColor: Int,
    cornerRadius: Float,
    private val backgroundColor: Int,
    private val titleMarginLeft: Float = 0f
) : p_2(viewPortHandler, yAxis, trans) {

    /**
     * This is mutable so setAxisTitle can replace it; drawAxisTitle truncates a copy on each draw and
     * keeps the full title here.
     */
    private var axisTitle = axisTitle

    /**
     * TextPaint(Paint) copies mAxisLabelPaint's settings at this point, so the label settings made in init do
     * not carry over to the title paint, except those set on it explicitly.
     */
    private val titlePaint = TextPaint(mAxisLabelPaint)
    /**
     * This is in raw pixels, unlike titleSpacing, which is converted from dp.
     */
    private val labelPadding = 35f
    private val titleSpacing = 20.dpToPixels()
    private var backgroundPaint = Paint()
    /**
     * This is the same object as mAxisLabelPaint, so the settings in init also change the paint the base
     * renderer draws labels with.
     */
    private val labelPaint = mAxisLabelPaint
    private var backgroundAlpha = 150
    private var drawBackground = true

    /** Whether the labels are drawn on a background box. */
    fun setDrawBackground(drawBackground: Boolean) {
        this.drawBackground = drawBackground
    }

    init {
        backgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha)
            pathEffect = CornerPathEffect(cornerRadius)
        }
        labelPaint.textSize = textSize
        titlePaint.textSize = titleTextSize
        labelPaint.style = Paint.Style.FILL
        labelPaint.color = labelColor
        // Centered text matches the background box, which extends equally to the left and right of
        // fixedPosition.
        labelPaint.textAlign = Paint.Align.CENTER
        titlePaint.color = labelColor
    }

    /**
     * Draws labels background
     */
    private fun drawLabelBackgrounds(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // Index 0 is skipped unless isDrawBottomYLabelEntryEnabled is true, and the last index is skipped unless isDrawTopYLabelEntryEnabled is
        // true.
        val from = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
        val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else (mYAxis.mEntryCount - 1)

        for (i in from until to) {
            val label = mYAxis.getFormattedLabel(i)
            val paint = labelPaint
            val width = measureTextWidth(paint, label)
            val height = measureTextHeight(paint, label)
            // positions holds x,y pairs, so the y of label i is at i*2+1. With width 40, offset 5
            // and padding 35, the box spans fixedPosition ± 62.5 horizontally.
            val labelRect = RectF(
                fixedPosition - width - offset - labelPadding / 2f,
                positions[i * 2 + 1] - height - offset - (labelPadding / 2f) / 2f,
                fixedPosition + width + offset + labelPadding / 2f,
                positions[i * 2 + 1] + height + (labelPadding / 2f) / 2f
            )
            // Draw a filled rectangle with rounded corners
            canvas?.drawRoundRect(labelRect, 0f, 0f, backgroundPaint)
        }

    }

    override fun drawYLabels(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // Backgrounds are drawn first so the label text paints over them; the title is drawn last.
        if (drawBackground) drawLabelBackgrounds(canvas, fixedPosition, positions, offset)
        super.drawYLabels(canvas, fixedPosition, positions, offset)

        drawAxisTitle(canvas, fixedPosition, positions, offset)
    }

    /**
     * Draws text at an angle
     */
    protected open fun drawRotatedText(canvas: Canvas, text: String, x: Float, y: Float, offset: Float, angle: Float, paint: Paint) {
        canvas.save()
        canvas.rotate(angle)
        // The canvas is rotated by angle, so the point is mapped by -angle to land back at (x, y)
        // on screen. For -90, (x, y) becomes (-y, x).
        val matrix = Matrix()
        matrix.setRotate(-angle)
        val p = floatArrayOf(x, y)
        matrix.mapPoints(p)
        val xNew = p[0]
        val yNew = p[1]

        val labelWidth = measureTextWidth(paint, text)
        val labelHeight = measureTextHeight(paint, text)

        val labelRect = RectF(
            xNew - labelHeight,
            yNew + labelHeight,
            xNew + labelWidth + labelPadding,
            yNew - labelHeight
        )

        if (drawBackground) {
            canvas.drawRoundRect(labelRect, 0f, 0f, backgroundPaint)
        }
        canvas.drawText(text, xNew, yNew + 10, paint)
        // This pairs with save() so the rotation does not leak into later drawing.
        canvas.restore()
    }

    protected open fun drawAxisTitle(canvas: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // If there was no title, then do nothing
        if (axisTitle.isNullOrBlank()) {
            return
        }

        canvas?.let {
            var yScaler = 1f

            // The title may use at most 70% of the canvas height, e.g. 700 px of 1000.
            val scale = (it.height * .70f)

            // Trim text to a percentage of the available canvas height
            val newTitle = BarRangeHelper.truncateToWidth(titlePaint, scale, axisTitle)
            val x = (mYAxis.xOffset + fixedPosition) - titleSpacing / 2f
            // The baseline starts half the title width below the vertical center; rotated by -90
            // the text runs upward, so it ends up centered. With height 800 and width 200, y = 500
            // and the text spans 500 to 300.
            val y = (it.height / 2f) + (measureTextWidth(titlePaint, newTitle) / 2f)
            drawRotatedText(it, newTitle, x - titleMarginLeft, y*yScaler, offset,  -90f, titlePaint)
        }
    }

    protected fun getAxisTitle(): String {
        return axisTitle
    }

    protected fun getTitlePaint(): TextPaint {
        return titlePaint
    }

    protected fun measureTextHeight(paint: Paint, text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.height()
    }

    protected fun measureTextWidth(paint: Paint, text: String): Int {
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    protected fun getTitleSpacing(): Float {
        return titleSpacing
    }

    fun getTitleMarginLeft(): Float {
        return titleMarginLeft
    }

    fun setLabelAlpha(a: Int) {
        // Alpha 0 makes the background fully transparent; any other value restores the fixed alpha
        // 150, not a.
        backgroundPaint.color = if (a == 0) 0 else ColorUtils.setAlphaComponent(
            backgroundColor,
            backgroundAlpha
        )
        // labelPaint is mAxisLabelPaint, so this also fades the base renderer's labels.
        labelPaint.alpha = a
        titlePaint.alpha = a
    }

    protected fun setAxisTitle(title: String) {
        axisTitle = title
    }

}
