/*
 * Draws bar data sets with flat colors, per-bar colors or vertical linear gradients. initBuffers
 * creates one BarRectBuffer per data set. drawDataSet first paints optional full-height shadows
 * from the entry values. It then feeds that set's buffer, converts it to pixels and fills the bars
 * four floats at a time. Bars are drawn at alpha 50 whenever the chart has a highlight. Highlight
 * drawing itself is inherited from HighlightBarRenderer.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.buffer.BarBuffer
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import kotlin.math.ceil

/**
 * Bar renderer that applies the data set's gradient colors to the bars.
 */
@Suppress("PrivatePropertyName")
class GradientBarRenderer(
    private val context: Context,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    drawHighlightLine: Boolean = true,
) : HighlightBarRenderer(chart, animator, viewPortHandler, drawHighlightLine) {

    /**
     * Reused for every shadow rect so that no RectF is allocated per entry on each frame.
     */
    private val barRect = RectF()

    override fun initBuffers() {
        val barData = mChart.barData
        mBarBuffers = arrayOfNulls<BarBuffer>(barData.dataSetCount)

        for (i in mBarBuffers.indices) {
            val set = barData.getDataSetByIndex(i)
            // Each bar takes four floats, multiplied by the stack size for stacked sets. For
            // example, 5 entries with stack size 3 need 60 floats.
            mBarBuffers[i] =
                BarRectBuffer(
                    set.entryCount * 4 * (if (set.isStacked) set.stackSize else 1),
                    barData.dataSetCount,
                    set.isStacked,
                )
        }
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart
            .getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(dataSet.barBorderWidth)
        val drawBarBorder = dataSet.barBorderWidth > 0f
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // draw the bar shadow before, because the bar buffer won't
        // draw shadows

        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            var x: Float
            // Only the part of the set revealed by the animation gets shadows. For example, 10
            // entries at phaseX 0.25 give ceil(2.5) = 3 shadows. The cap keeps phaseX values above
            // 1 from indexing past the last entry.
            val count = ceil(
                dataSet.entryCount.toFloat().toDouble() * phaseX,
            )
                .toInt()
                .coerceAtMost(dataSet.entryCount)
            for (i in 0 until count) {
                val e = dataSet.getEntryForIndex(i)
                x = e.x
                barRect.left = x - barWidthHalf
                barRect.right = x + barWidthHalf
                trans.rectValueToPixel(barRect)
                // Shadows wholly left of the viewport are skipped. The first shadow that starts
                // past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                    break
                }
                // A shadow spans the full content height, whatever the entry's value.
                barRect.top = mViewPortHandler.contentTop()
                barRect.bottom = mViewPortHandler.contentBottom()
                c.drawRect(barRect, mShadowPaint)
            }
        }

        // Nothing is drawn until initBuffers has created the buffers.
        val barBuffers = mBarBuffers ?: return

        val buffer = barBuffers[index]
        // The phases, set index, inversion and width must all be set before feed, because feed
        // reads them to compute the rects.
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // Converts the buffer in place from values to pixels, so all later reads are in pixels.
        trans.pointValuesToPixel(buffer.buffer)
        val isSingleColor = dataSet.colors.size == 1
        if (isSingleColor) {
            mRenderPaint.color = dataSet.color
        }
        // Clears any shader left from an earlier draw, so sets without gradients are drawn flat.
        mRenderPaint.shader = null
        var j = 0
        // buffer.size() counts floats, and each bar is laid out as left, top, right, bottom at j
        // to j+3.
        while (j < buffer.size()) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break
            }
            if (!isSingleColor) {
                // j / 4 is the bar's position in the buffer, so each stack segment of a stacked
                // set takes its own color.
                mRenderPaint.color = dataSet.getColor(j / 4)
            }

            // Set after the color on each pass, because assigning a color also replaces the alpha.
            if ((mChart as BarChart).highlighted != null) {
                // Added for transparent bars
                mRenderPaint.alpha = 50
            }

            // The gradient runs vertically at the bar's left x, from startColor at the bottom
            // (j+3) to endColor at the top (j+1).
            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor
                mRenderPaint.shader =
                    LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        gradientColor.startColor,
                        gradientColor.endColor,
                        Shader.TileMode.MIRROR,
                    )
            }
            // This is assigned after the single gradient, so per-bar gradients win when both are
            // present.
            if (dataSet.gradientColors != null) {
                mRenderPaint.shader =
                    LinearGradient(
                        buffer.buffer[j],
                        buffer.buffer[j + 3],
                        buffer.buffer[j],
                        buffer.buffer[j + 1],
                        dataSet.getGradientColor(j / 4).startColor,
                        dataSet.getGradientColor(j / 4).endColor,
                        Shader.TileMode.MIRROR,
                    )
            }
            c.drawRect(
                buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3],
                mRenderPaint,
            )
            // The border is drawn with the same rect over the fill, so it straddles the bar's
            // edges.
            if (drawBarBorder) {
                c.drawRect(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                    mBarBorderPaint,
                )
            }
            j += 4
        }
    }
}
