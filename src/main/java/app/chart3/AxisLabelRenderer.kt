/*
 * Draws x-axis labels for MPAndroidChart with a fixed size and color, an extra downward offset and
 * overlap culling. computeSize reserves label height from the axis's own text size plus an extra
 * dimension. drawLabels converts the axis entries to pixels and walks them left to right.
 * getLabelOffset gives each label's left edge, so the walk can skip a label that starts within 10
 * px of the previous one or ends past the chart width. drawLabel applies the vertical offset at
 * draw time.
 */
package app.chart3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import app.resources2.IdResIds
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class AxisLabelRenderer(
    private val context: Context,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    private val labelTextSize: Float,
    private val labelColor: Int
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Uses the tight glyph bounds from getTextBounds, which can be narrower than the text's
     * advance width.
     */
    private fun measureTextWidth(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    override fun computeSize() {
        val longest = mXAxis.longestLabel
        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize
        val labelSize = Utils.calcTextSize(mAxisLabelPaint, longest)
        val labelWidth = labelSize.width
        // The height comes from one reference glyph rather than the longest label, so every label
        // row gets the same height.
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(
            labelSize.width, labelHeight, mXAxis.labelRotationAngle
        )

        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()
        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        // Only the rotated height gets the extra dimension, which enlarges the space reserved for
        // the axis.
        mXAxis.mLabelRotatedHeight =
            labelRotatedSize.height.plus(context.resources.getDimension(IdResIds.xAxisLabelExtraHeight))
                .roundToInt()
        // Both FSize objects go back to the pool once their values are copied and must not be read
        // afterwards.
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
        Utils.drawXAxisValue(
            c, formattedLabel, x, y + context.resources.getDimension(IdResIds.xAxisLabelOffsetY),
            mAxisLabelPaint, anchor, angleDegrees
        )
    }

    /**
     * Draws the labels, skipping any label that would overlap the previously drawn one
     * or run past the chart's width.
     */
    override fun drawLabels(
        c: Canvas?,
        pos: Float,
        anchor: MPPointF?
    ) {
        // The fixed constructor values override whatever size and color the axis set.
        mAxisLabelPaint.textSize = labelTextSize
        mAxisLabelPaint.color = labelColor

        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled

        // The array holds x,y pairs. Only the x slots are filled and y stays 0: with mEntryCount 3
        // the array has 6 slots, and the x values sit at 0, 2 and 4.
        val positionCount = mXAxis.mEntryCount * 2
        val positions = FloatArray(positionCount)
        for (i in 0 until positionCount step 2) {
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
        }

        // Transform x-values to screen pixels
        mTrans.pointValuesToPixel(positions)

        // Right edge of the last label that passed the overlap check
        var lastLabelEnd = -5f
        // The gap size between labels
        val labelSpacing = 10f

        var i = 0
        while (i < positionCount) {
            var x = positions[i]

            if (mViewPortHandler.isInBoundsX(x)) {
                val text = mXAxis.valueFormatter.getFormattedValue(mXAxis.mEntries[i / 2], mXAxis)

                // Avoid clipping of the last label
                if (mXAxis.isAvoidFirstLastClippingEnabled) {
                    // Only the last of two or more labels is moved, left by half its width, and
                    // only when it is wider than twice the right offset and would run past the
                    // chart width.
                    val entryCount = mXAxis.mEntryCount
                    if (i / 2 == entryCount - 1 && entryCount > 1) {
                        val width = Utils.calcTextWidth(mAxisLabelPaint, text).toFloat()
                        if (width > mViewPortHandler.offsetRight() * 2 && x + width > mViewPortHandler.chartWidth) {
                            x -= width / 2
                        }
                    }
                }

                // Only the first label is moved right by its width times the anchor's x; for
                // example, a label 40 px wide with anchor.x 0.5 moves 20 px.
                val firstLabel = i == 0

                val labelDimensions = Rect()
                mAxisLabelPaint.getTextBounds(text, 0, text.length, labelDimensions)
                val anchorX = anchor?.x ?: 0f
                if (firstLabel) {
                    x += labelDimensions.width() * anchorX
                }

                val currentPosition = getLabelOffset(text, x, mAxisLabelPaint, anchor ?: MPPointF())

                // Always consider the first label; others need a gap to the previous one
                if (firstLabel || currentPosition > labelSpacing + lastLabelEnd) {
                    // With the previous label ending at 100, a label starting at 105 is skipped
                    // and one starting at 115 is kept. lastLabelEnd advances even when the label
                    // is then dropped for running past the chart width.
                    lastLabelEnd = currentPosition + measureTextWidth(mAxisLabelPaint, text)
                    if (mViewPortHandler.chartWidth >= lastLabelEnd) {
                        drawLabel(c, text, x, pos, anchor, labelRotationAngleDegrees)
                    }
                }
            }
            i += 2
        }
    }

    /**
     * Returns the label's left edge in pixels: x minus the bounds' left inset minus width times
     * anchor.x. For x 200, left 2, width 40 and anchor.x 0.5 this gives 178. As a side effect it
     * sets the paint's alignment to LEFT, which stays in effect for later drawing with the same
     * paint.
     */
    fun getLabelOffset(text: String, x: Float, paint: Paint, anchor: MPPointF): Float {
        val textWidth = Rect()
        paint.getTextBounds(text, 0, text.length, textWidth)
        val currentY0 = 0f - textWidth.left
        paint.textAlign = Paint.Align.LEFT
        var newCurrentPosition = currentY0
        if (anchor.x != 0f || anchor.y != 0f) {
            newCurrentPosition -= textWidth.width().toFloat() * anchor.x
        }
        return (x + newCurrentPosition)
    }
}
