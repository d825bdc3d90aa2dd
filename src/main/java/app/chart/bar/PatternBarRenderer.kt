/*
 * Draws bar data sets as bitmap patterns with a border, and draws highlighted bars with one shared
 * default pattern plus a vertical line. drawData makes sure the bar buffers exist, and drawDataSet
 * fills them per data set. It then draws each bar's pattern, looked up by the index the data set
 * gives for that bar and cached per index. drawHighlighted paints over the selected bars. getValue
 * returns justifyContent, which drawDataSet passes to applyGroupOffsets.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.accessibility4.getColorCompat
import app.chart.BarRangeHelper
import app.chart.LegendDrawableFactory
import app.chart.description.ValueProvider as PatternIndexProvider
import app.resources.ColorIds
import app.resources2.DimenIds
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import theme.ThemeColors
import logging.Logger
import kotlin.math.ceil
import kotlin.math.min

class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: LegendDrawableFactory, chart: com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider, animator: com.github.mikephil.charting.animation.ChartAnimator,
    viewPortHandler: com.github.mikephil.charting.utils.ViewPortHandler,
    private var justifyContent: Int = 4
) : HighlightBarRenderer(chart, animator, viewPortHandler),
    ValueProvider {
    private val barRect = RectF()
    /**
     * Filled lazily in drawDataSet and never cleared. A null pattern is cached too, so getPattern
     * is asked only once per index, and such bars get only their border.
     */
    private var patternCache: MutableMap<Int, BitmapDrawable?> = LinkedHashMap()
    /**
     * Fetched once at construction and shared by every highlight, with its bounds and alpha reset
     * before each draw. The cast throws if the factory returns another drawable type.
     */
    private val defaultPattern: BitmapDrawable = patternsProvider.getReportPattern(ReportType.Bar, themeColors) as BitmapDrawable

    /**
     * Builds a new stroke paint on each read, sized by barBorderWidth and colored with
     * highlightLineColor.
     */
    private val borderPaint: Paint
        get() {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = context.resources.getDimension(DimenIds.barBorderWidth)
            paint.color = context.getColorCompat(ColorIds.highlightLineColor)
            return paint
        }

    override fun getValue(): Int {
        return justifyContent
    }

    override fun drawHighlighted(canvas: Canvas, indices: Array<com.github.mikephil.charting.highlight.Highlight>) {
        val barData = mChart.barData

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)
            if (set == null || !set.isHighlightEnabled) {
                continue
            }
            val e = set.getEntryForXValue(high.x, high.y)
            if (!isInBoundsX(e, set)) {
                continue
            }
            val trans = mChart.getTransformer(set.axisDependency)
            mHighlightPaint.color = Color.WHITE
            // Stack ranges are used only when the highlight carries a stack index of 0 or more and
            // the entry is stacked.
            val isStackedRange = high.stackIndex >= 0 && e.isStacked

            val top: Float
            val bottom: Float
            // A full-bar highlight spans the whole stack, from positiveSum to minus negativeSum;
            // otherwise it spans the chosen segment's range. A non-stacked bar spans from y down
            // to 0.
            if (isStackedRange) {
                if (mChart.isHighlightFullBarEnabled) {
                    top = e.positiveSum
                    bottom = -e.negativeSum
                } else {
                    val range = e.ranges[high.stackIndex]
                    top = range.from
                    bottom = range.to
                }
            } else {
                top = e.y
                bottom = 0f
            }

            val halfBarWidth = barData.barWidth / 2f

            // prepareBarHighlight fills mBarRect in pixels, and setHighlightDrawPos records the
            // highlight's draw position from that rectangle.
            prepareBarHighlight(e.x, top, bottom, halfBarWidth, trans)
            setHighlightDrawPos(high, mBarRect)

            val bitmap = defaultPattern
            bitmap.setBounds(mBarRect.left.toInt(), mBarRect.top.toInt(), mBarRect.right.toInt(), mBarRect.bottom.toInt())
            bitmap.alpha = 0xFF
            bitmap.draw(canvas)

            var startPoint: Float
            if (isStackedRange) {
                val bottomStackRange = e.ranges.last()
                startPoint = getRangeTop(e, bottomStackRange, trans, halfBarWidth, bottom)
            } else {
                startPoint = mBarRect.top
            }

            // The line runs up the bar's center to canvas y 0, the top edge. For a stacked bar, it
            // starts at the getRangeTop value for the entry's last range.
            canvas.drawLine(mBarRect.centerX(), startPoint, mBarRect.centerX(), 0f, borderPaint)
        }
    }

    override fun drawData(canvas: Canvas?) {
        if (mBarBuffers == null) {
            initBuffers()
        }
        super.drawData(canvas)
    }

    /**
     * Draw with custom bitmap rect
     */
    override fun drawDataSet(canvas: Canvas?, dataSet: com.github.mikephil.charting.interfaces.datasets.IBarDataSet?, index: Int) {
        // The buffers are rebuilt when the first data set is drawn, so each pass sizes them to the
        // current data.
        if (index == 0 || mBarBuffers == null) {
            initBuffers()
        }

        val trans = mChart.getTransformer(dataSet!!.axisDependency)

        val borderWidth = context.resources.getDimension(DimenIds.barBorderWidth)
        // Recreated for each data set from the theme's barBorderColor, which is null when
        // themeColors is null.
        mBarBorderPaint = BarRangeHelper.createPaint(borderWidth, themeColors?.barBorderColor)
        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY
        applyGroupOffsets(dataSet, getValue(), mChart)

        // Draw the bar shadows
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.barShadowColor
            val halfBarWidth = mChart.barData.barWidth / 2f
            // Only the part of the entries revealed by phaseX gets shadows, rounded up: 10 entries
            // at phaseX 0.35 give ceil(3.5) = 4.
            val count = min(ceil(dataSet.entryCount.toFloat().toDouble() * phaseX).toInt(), dataSet.entryCount)
            for (entryIndex in 0 until count) {
                val x = dataSet.getEntryForIndex(entryIndex).x
                barRect.left = x - halfBarWidth
                barRect.right = x + halfBarWidth
                trans.rectValueToPixel(barRect)
                // Shadows left of the content are skipped, and the first shadow that starts past
                // the right edge ends the loop.
                if (mViewPortHandler.isInBoundsLeft(barRect.right)) {
                    if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                        break
                    }
                    barRect.top = mViewPortHandler.contentTop()
                    barRect.bottom = mViewPortHandler.contentBottom()
                    canvas!!.drawRect(barRect, mShadowPaint)
                }
            }
        }

        val barBuffers = mBarBuffers ?: return
        val barBuffer = barBuffers[index]
        barBuffer.setPhases(phaseX, phaseY)
        barBuffer.setDataSet(index)
        barBuffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        barBuffer.setBarWidth(mChart.barData.barWidth)
        // After feed and pointValuesToPixel, each bar holds four pixel floats in the order left,
        // top, right, bottom.
        barBuffer.feed(dataSet)
        trans.pointValuesToPixel(barBuffer.buffer)

        val buffer: FloatArray = barBuffer.buffer

        var j = 0
        while (j < buffer.size) {
            // The cast requires the data set to implement PatternIndexProvider. j / 4 is the bar
            // number, so j = 8 asks for bar 2's pattern index.
            val dataSetIndex = (dataSet as PatternIndexProvider).getValueAt(j / 4)

            val valueOfEntry = j + 2
            try {
                if (valueOfEntry > buffer.size) {
                    return
                }
                // Bars whose right edge is left of the content are skipped. The first bar whose left
                // edge is right of the content ends drawing for this data set.
                if (!mViewPortHandler.isInBoundsLeft(buffer[valueOfEntry])) {
                    j += 4
                    continue
                }
            } catch (e: Exception) {
                // A failure in the left-bounds check is logged, and the bar still goes on to the
                // right-bounds check and drawing.
                Logger.logError(e)
            }

            if (!mViewPortHandler.isInBoundsRight(buffer[j])) {
                return
            }

            val highlighted = (mChart as BarChart).highlighted
            val gradientColor: com.github.mikephil.charting.model.GradientColor? =
                dataSet.gradientColor
            // The gradient runs vertically, from startColor at the bar's bottom to endColor at its
            // top, at the bar's left x.
            if (gradientColor != null) {
                mRenderPaint.setShader(
                    LinearGradient(
                        buffer[j], buffer[j + 3],
                        buffer[j], buffer[j + 1],
                        gradientColor.startColor,
                        gradientColor.endColor,
                        Shader.TileMode.MIRROR
                    )
                )
            }

            // Bars are drawn translucent while any value is highlighted
            val alpha = if (highlighted != null) 150 else 255
            if (!patternCache.containsKey(dataSetIndex)) {
                patternCache.put(dataSetIndex, patternsProvider.getPattern(dataSetIndex))
            }

            // Bars without height are not drawn
            if (buffer[j + 1] - buffer[j + 3] != 0f) {
                val pattern = patternCache[dataSetIndex]
                // Bounds are truncated to ints, so a left edge of 10.7 becomes 10; the border
                // rectangle keeps the float edges.
                pattern?.setBounds(buffer[j].toInt(), buffer[j + 1].toInt(), buffer[j + 2].toInt(), buffer[j + 3].toInt())
                pattern?.alpha = alpha
                pattern?.draw(canvas!!)
                canvas?.drawRect(buffer[j], buffer[j + 1], buffer[j + 2], buffer[j + 3], mBarBorderPaint)
            }


            j += 4
        }
    }
}
