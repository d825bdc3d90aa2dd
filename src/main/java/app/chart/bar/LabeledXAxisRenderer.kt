package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import app.R
import app.chart.applyAxisLabelStyle
import theme.ThemeColors
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.FSize
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis
import kotlin.math.roundToInt

open class LabeledXAxisRenderer(
    val barChart: BarChart,
    val context: Context,
    val themeColors: ThemeColors,
    viewPortHandler: ViewPortHandler?,
    xAxis: XAxis?,
    trans: Transformer?,
    private val _labels: List<String>,
    private val minLabelLength: Int? = null,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    /**
     * The textBounds is used to compute the ideal x position of each label
     */
    private var textBounds: Rect = Rect()

    protected val labels: List<String>
        get() = _labels

    /**
     * The x-axis labels.
     */
    val labelList: List<String>
        get() = _labels

    // Half of the space left beside a bar, in percent of the bar slot
    open val labelPadding: Int
        get() {
            // barWidth is the bar's fraction of its slot. The remainder, in whole percent and
            // halved, is the padding: barWidth 0.5 gives 50 / 2 = 25.
            val barNument = barChart.barData.barWidth
            val percentage = 1 - barNument

            return (percentage * 100).toInt() / 2
        }

    /**
     * Calculates the x position for the label. The available space is calculated between the left edge
     * of the current bar to the starting left side of the next bar.
     */
    open fun calculateLabelX(labelIndex: Int, barRect: RectF, nextBarRect: RectF?, anchor: MPPointF?): Float {
        // Calculate available space for label
        val currentBarSize = barRect.right - barRect.left
        // For non-rotated text this is the label's start x in pixels; for rotated text it is only
        // the offset, without x.
        val labelSize =
            measureLabelOffset(
                truncateLabel(labels[labelIndex]),
                barRect.centerX(),
                mAxisLabelPaint,
                (anchor ?: MPPointF(0f, 0f)),
                mXAxis.labelRotationAngle,
            )

        val labelSize2 =
            if (labelIndex < labels.size - 1) {
                if (nextBarRect != null) {
                    val truncatedLabel2 = truncateLabel(labels[labelIndex + 1])
                    val nx2 =
                        measureLabelOffset(
                            truncatedLabel2,
                            nextBarRect.centerX(),
                            mAxisLabelPaint,
                            (anchor ?: MPPointF(0f, 0f)),
                            mXAxis.labelRotationAngle,
                        )

                    // This is the space up to where the next label starts.
                    if (mXAxis.labelRotationAngle == 0f) {
                        nx2 - labelSize
                    } else {
                        nx2 - labelSize + (nextBarRect.centerX() - barRect.centerX())
                    }
                } else {
                    currentBarSize
                }
            } else {
                // The last label, or one without a next bar, gets the current bar width.
                currentBarSize
            }

        // The width handed to ellipsize never drops below the current bar width.
        return (labelSize2 - labelPadding).let { if (it < currentBarSize) currentBarSize else it }
    }

    /**
     * Truncates a label if necessary, and then measures it to ensure that it fits within the bounds of the
     * potential label space. If it does not fit, the label is replaced with an ellipsis. Empty string is
     * returned when the label cannot be truncated enough to render per [minLabelLength].
     *
     * @param index The label's index.
     * @param xLabel The label.
     * @param barRect The boundaries of the current bar.
     * @return The cropped label.
     */
    open fun ellipsizeLabel(index: Int, xLabel: String, barRect: RectF, nextBarRect: RectF?, anchor: MPPointF?): String {
        val truncatedLabel =
            TextUtils.ellipsize(
                xLabel,
                createLabelPaint(),
                calculateLabelX(index, barRect, nextBarRect, anchor),
                TextUtils.TruncateAt.END,
            )
                .toString()
        // A label at least minLabelLength long whose ellipsized form is shorter is dropped. With a
        // minimum of 4, an ellipsized result of 3 characters becomes empty.
        minLabelLength?.let { minLength ->
            if (xLabel.length >= minLength && truncatedLabel.length < minLength) {
                return ""
            }
        }
        return truncatedLabel
    }

    /**
     * This cuts to 9 characters for measuring only; the drawn text is ellipsized from the full
     * label.
     */
    fun truncateLabel(label: String) = if (label.length > 9) label.substring(0, 9) else label

    override fun computeSize() {
        val longest = mXAxis.longestLabel

        mAxisLabelPaint.typeface = mXAxis.typeface
        mAxisLabelPaint.textSize = mXAxis.textSize

        val labelSize: FSize = Utils.calcTextSize(mAxisLabelPaint, longest)

        val labelWidth = labelSize.width
        val labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q").toFloat()
        val labelRotatedSize = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, mXAxis.labelRotationAngle)
        mXAxis.mLabelWidth = labelWidth.roundToInt()
        mXAxis.mLabelHeight = labelHeight.roundToInt()

        mXAxis.mLabelRotatedWidth = labelRotatedSize.width.roundToInt()
        // Extra spacing from resources is added, so the axis reserves more room for the rotated
        // labels.
        mXAxis.mLabelRotatedHeight =
            (labelRotatedSize.height + context.resources.getDimension(R.dimen.chart_x_axis_label_spacing)).roundToInt()
        // Both sizes go back to the FSize pool and must not be read afterwards.
        FSize.recycleInstance(labelRotatedSize)

        FSize.recycleInstance(labelSize)
    }

    override fun drawLabels(canvas: Canvas?, pos: Float, anchor: MPPointF?) {
        // Style the axis label paint with the theme colors
        applyAxisLabelStyle(context, themeColors, mAxisLabelPaint)
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        for (i in labels.indices) {
            val xLabel: String = if (i < labels.size) labels[i] else ""
            // Label i belongs to the bar at x = i.
            val currentBarRect =
                getBarRect(i.toFloat(), pos, pos + mAxisLabelPaint.textSize)
            val nextBarRect =
                if (i < labels.size - 1) {
                    getBarRect(
                        (i + 1).toFloat(),
                        pos,
                        pos + mAxisLabelPaint.textSize,
                    )
                } else {
                    // The last label has no next bar, so its width falls back to the bar width.
                    null
                }
            val truncatedLabel =
                ellipsizeLabel(i, xLabel, currentBarRect, nextBarRect, anchor)
            drawLabel(
                canvas,
                truncatedLabel,
                currentBarRect.centerX(),
                pos + labelOffset,
                anchor,
                labelRotationAngleDegrees,
            )
        }
    }

    open val labelOffset: Float
        get() = 0f

    /**
     * Measures the offset necessary to center the label
     */
    fun measureLabelOffset(text: String, x: Float, paint: Paint, anchor: MPPointF, angleDegrees: Float): Float {
        // Compute the width of the string
        paint.getTextBounds(text, 0, text.length, textBounds)
        // Starting from -textBounds.left puts the glyphs' left edge exactly at x.
        var offset = 0f - textBounds.left
        // This changes the alignment of the paint passed in, which in this class is the shared
        // axis label paint.
        paint.textAlign = Paint.Align.LEFT

        // For non-rotated text, the anchor is considered to be on the bottom left
        return if (angleDegrees == 0f) {
            // anchor.x is a fraction of the text width: a 40 px label with anchor.x 0.5 shifts 20
            // px left, centering it on x.
            if (anchor.x != 0.0f || anchor.y != 0.0f) {
                offset -= textBounds.width() * anchor.x
            }

            offset + x
        } else {
            // Rotated labels return only the negative half-width offset, without x.
            offset - textBounds.width() * 0.5f
        }
    }

    /**
     * A fresh paint copies the axis font and size, so ellipsizing never changes mAxisLabelPaint.
     */
    fun createLabelPaint(): TextPaint {
        return TextPaint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            isLinearText = true
            typeface = mAxisLabelPaint.typeface
            textSize = mAxisLabelPaint.textSize
        }
    }

    private fun getBarRect(x: Float, y1: Float, y2: Float): RectF {
        val data = barChart.data
        val dataSetCount = data.dataSetCount
        val barWidth = data.barWidth
        val barWidthHalf = barWidth / 2.0f
        val inverseBarWidth = 1.0f - barWidth

        var groupX: Float = x
        // Only a GroupedBarRenderer with more than one data set moves the label to its bar's
        // position within the group. x is truncated to get the group index.
        val renderer = barChart.renderer as? ValueProvider
        if (renderer != null) {
            val breadth = renderer.getValue()
            if (dataSetCount > 1) {
                val (groupSpace, offsetFactor) = computeGroupOffsets(breadth, dataSetCount, barWidthHalf, inverseBarWidth)
                val index = x.toInt()
                groupX = groupedBarX(groupSpace, index, barWidthHalf, offsetFactor)
            }
        }

        // get the transformer to transform values to pixels
        val trans: Transformer = barChart.getTransformer(barChart.axisLeft.axisDependency)

        val barRect = RectF(groupX - barWidthHalf, y1, groupX + barWidthHalf, y2)
        // phaseY scales the vertical bounds along with the animation.
        trans.rectToPixelPhase(barRect, barChart.animator.phaseY)

        return barRect
    }
}
