/*
 * Draws bar chart data with a configurable corner radius, optional bar shadows, per-bar colors or
 * gradients, and dimming of bars that are not under the current highlight. Each drawData pass
 * first rebuilds one BarRectBuffer per data set. The chart then calls drawDataSet, which offsets
 * grouped bars, fills the buffer with four pixel coordinates per bar and paints them.
 * drawHighlighted draws an optional selected-bar background and a vertical line above the bar, and
 * records where the highlight was drawn. justifyContent reaches applyGroupOffsets through
 * getValue.
 */
package app.chart.renderer

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import app.chart.BarRangeHelper
import app.chart.bar.applyGroupOffsets
import app.chart.bar.BarRectBuffer
import app.chart.bar.ValueProvider
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import app.chart2.ChartFieldConfig as EntryInfo

/**
 * Special BarChartRenderer that updates the coordinate of the highlighter
 *
 * @property chart                  bar chart
 * @property animator               chart animator
 * @property viewPortHandler        view port handler
 * @property drawHighlightLine      enable to draw a line above the bar at the highlight position
 * @property highlightSelectedBar   enable to display bg for selected bar
 * @property justifyContent         the justify content surrounding the bar chart
 * @property cornerRadius           the radius (dp) of the bars' corners; 0 draws square bars
 */
class HighlightBarRenderer(
    private val context: Context,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true,
    private val highlightSelectedBar: Boolean = false,
    private var justifyContent: Int = 4,
    private val cornerRadius: Int = 0,
) : BarChartRenderer(chart, animator, viewPortHandler), ValueProvider {
    /**
     * Exposes justifyContent through ValueProvider; drawDataSet reads it here and passes it to
     * applyGroupOffsets.
     */
    override fun getValue() = justifyContent

    override fun drawData(canvas: Canvas?) {
        // Buffers are rebuilt on every draw, so their sizes follow the current data set count and
        // entry counts before the base class draws each set.
        initBuffers()
        super.drawData(canvas)
    }

    /**
     * A reused rectangle for bar shadows, so the shadow loop allocates nothing per bar.
     */
    private val highlightRect = RectF()

    /**
     * For stacked entries the highlight line starts at the top of the last range.
     */
    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData

        for (high in indices) {

            val set = barData.getDataSetByIndex(high.dataSetIndex)

            if (set == null || !set.isHighlightEnabled) continue

            // Looks up the entry at the highlighted x and y; entries outside the visible x range
            // are skipped on the next line.
            val e = set.getEntryForXValue(high.x, high.y)

            if (!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)
            // The bar is treated as stacked only when the highlight names a stack slot and the
            // entry holds stacked values; otherwise the highlight spans from the entry's y value
            // down to zero.
            val isStacked = high.stackIndex >= 0 && e.isStacked

            val y1: Float
            val y2: Float

            if (isStacked) {
                if (mChart.isHighlightFullBarEnabled) {
                    // A full-bar highlight covers the whole stack. For example, positiveSum 7 and
                    // negativeSum 2 give y1 7 and y2 -2.
                    y1 = e.positiveSum.toFloat()
                    y2 = -e.negativeSum.toFloat()
                } else {
                    // Otherwise only the stack range chosen by BarRangeHelper for this highlight
                    // is covered.
                    val range = BarRangeHelper.getRangeIndex(e, high)
                    val barRange = e.ranges[range]
                    y1 = barRange.from
                    y2 = barRange.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }

            val barWidthHalf = barData.barWidth / 2f

            prepareBarHighlight(e.x, y1, y2, barWidthHalf, trans)

            // Stores the drawn bar position on the Highlight, which the chart uses when placing
            // markers.
            setHighlightDrawPos(high, mBarRect)

            var highlightStartY = mBarRect.top
            if (isStacked) {
                val lastRange: Range = e.ranges.last()

                // For stacked bars the line starts at the top of the entry's last range rather
                // than at the top of the highlighted segment.
                highlightStartY = computeHighlightTop(e, lastRange, trans, barWidthHalf, y2)
            }

            if (highlightSelectedBar) c.drawRect(mBarRect, mHighlightPaint)

            if (drawHighlightLine) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = 2f
                    color = set.highLightColor
                }

                // The line runs through the bar's center up to canvas y 0, the top edge of the
                // view rather than of the content area.
                c.drawLine(mBarRect.centerX(), highlightStartY, mBarRect.centerX(), 0f, paint)
            }
        }
    }

    /**
     * Computes bar highlight top y-coordinate, considering top range as fully rounded
     */
    private fun computeHighlightTop(
        e: BarEntry,
        lastRange: Range,
        trans: Transformer,
        barWidthHalf: Float,
        y2: Float,
    ): Float {
        // The rectangle's top is the last range's end value and its bottom is y2; only the
        // converted top is returned.
        val rect = RectF(e.x - barWidthHalf, lastRange.to, e.x + lastRange.to, y2)

        // Converting with phaseY scales the values by the vertical animation, so the line start
        // follows bars while they grow.
        trans.rectToPixelPhase(rect, mAnimator.phaseY)

        return rect.top
    }

    /**
     * Given a dataSet, find the entry that the user interacts with
     * Ranges within the entry can be in more than 1 bar in a given stack
     */
    private fun findHighlightedValueAt(dataSet: BarDataSet, index: Int): Float? {
        // Walks the entries as a flat run of slots, one per element of each entry's data list, and
        // returns the x of the entry that owns the slot at index. Example: x 0 with two elements
        // and x 1 with three gives slot 3 the value 1. Entries that share an x collapse into one
        // map key holding the later list. Null means index ran past every slot.
        var i = 0
        dataSet.values.map { it.x to (it.data as MutableList<EntryInfo>) }.toMap().forEach { (entryPxVal, arrOfRanges) ->
            arrOfRanges.forEach { ignored ->
                if (i == index) {
                    return entryPxVal
                }
                i++
            }
        }

        return null
    }

    override fun initBuffers() {
        val dataSetCount = mChart.barData.dataSetCount

        // One buffer per data set, sized at four floats per bar and multiplied by stackSize when
        // stacked: 5 entries with stackSize 3 need 60 floats.
        mBarBuffers = arrayOfNulls(dataSetCount)

        for (i in mBarBuffers.indices) {
            val set = mChart.barData.getDataSetByIndex(i) as IBarDataSet

            mBarBuffers[i] = BarRectBuffer(
                set.entryCount * 4 * (if (set.isStacked) set.stackSize else 1),
                mChart.barData.dataSetCount, set.isStacked
            )
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // Group offsets apply only when there are several entries; a single entry instead sets the
        // shared bar width to 0.33 x units.
        if (dataSet.entryCount > 1) {
            val justifyContent = getValue()
            applyGroupOffsets(dataSet, justifyContent, mChart)
        } else {
            mChart.barData.setBarWidth(.33f)
        }

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor

            val barWidth = mChart.barData.barWidth

            val barWidthHalf = barWidth / 2.0f
            var x: Float

            // Shadows follow the horizontal animation: with 10 entries and phaseX 0.45, ceil(4.5)
            // gives 5 shadows, capped at entryCount.
            val count = Math.ceil((dataSet.entryCount * phaseX).toDouble()).toInt().coerceAtMost(dataSet.entryCount)

            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i)

                x = e.x

                highlightRect.left = x - barWidthHalf
                highlightRect.right = x + barWidthHalf
                trans.rectValueToPixel(highlightRect)

                // Shadows left of the viewport are skipped, and the loop stops at the first shadow
                // past the right edge.
                if (!mViewPortHandler.isInBoundsLeft(highlightRect.right)) continue

                if (!mViewPortHandler.isInBoundsRight(highlightRect.left)) break

                highlightRect.top = mViewPortHandler.contentTop()
                highlightRect.bottom = mViewPortHandler.contentBottom()

                c.drawRect(highlightRect, mShadowPaint)
            }
        }

        // initialize the buffer
        val barBuffers = mBarBuffers ?: return
        val buffer = barBuffers[index]

        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        // After conversion each bar occupies four floats in pixels: left, top, right and bottom,
        // in that order.
        trans.pointValuesToPixel(buffer.buffer)

        val isSingleColor = dataSet.colors.size == 1

        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        // Clears any shader left from an earlier data set, so plain colors show when no gradient
        // is set.
        mRenderPaint.shader = null

        var j = 0
        val length = buffer.size()

        while (j < length) {
            // Shortcut to go next if bar is out of bounds
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }

            //Shortcut to never render if out of bounds whatsoever
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) return

            // if multiple colors
            if (!isSingleColor) {
                // j / 4 turns the float offset into the bar index, so each bar takes its own color
                // from the set.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // reduce alpha if no entry on hover is found at this position
            val highlightedEntries = (mChart as BarChart).highlighted

            // When any highlight exists, bars whose mapped x equals the first highlight's x stay
            // fully opaque at 255 and all others drop to 50. With no highlight, the alpha stays as
            // it came from the color.
            if (highlightedEntries != null) { // there is a highlight present
                val highlightEntryValue = findHighlightedValueAt(dataSet as BarDataSet, j / 4)

                val yPx = if (highlightEntryValue != null) {
                    highlightedEntries.first().x == highlightEntryValue
                } else {
                    false
                }

                val colorAlpha = if (yPx) 255 else 50

                mRenderPaint.alpha = colorAlpha
            }

            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor

                // The gradient runs vertically at the bar's left x, between the bar's bottom (j +
                // 3) and top (j + 1).
                val gradientGradient = LinearGradient(
                    buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )

                mRenderPaint.shader = gradientGradient
            }

            // Per-bar gradients are assigned after the single gradient, so they take effect when
            // both are set.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader = LinearGradient(
                    buffer.buffer[j], buffer.buffer[j + 3],
                    buffer.buffer[j], buffer.buffer[j + 1],
                    dataSet.getGradientColor(j / 4).startColor,
                    dataSet.getGradientColor(j / 4).endColor,
                    Shader.TileMode.MIRROR
                )
            }

            // The radius is converted on every bar; a cornerRadius of 0 draws square corners.
            val radius = Utils.convertDpToPixel(cornerRadius.toFloat())
            c.drawRoundRect(
                buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3],
                radius,
                radius,
                mRenderPaint
            )

            if (drawBorder) {
                val arr = buffer.buffer

                // The border is drawn as a plain rectangle over the rounded bar.
                c.drawRect(arr[j], arr[j + 1], arr[j + 2], arr[j + 3], mBarBorderPaint)
            }

            j += 4
        }
    }
}
