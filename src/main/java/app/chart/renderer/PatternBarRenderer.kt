/*
 * Draws each bar as a pattern drawable chosen by a per-bar value from the data set, framed by a
 * themed border, and dims bars that are not under the current highlight. Pattern drawables are
 * built once per value by the LegendDrawableFactory and kept in bitmapCache across frames.
 * drawDataSet rebuilds buffers on the first data set of a pass, applies group offsets, converts
 * bar rectangles to pixels and then draws the pattern and border for each bar. drawHighlighted
 * draws only a vertical stroke line above the highlighted bar.
 */
package app.chart.renderer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import app.accessibility4.getColorCompat
import app.chart.BarRangeHelper
import app.chart.LegendDrawableFactory
import app.chart.bar.applyGroupOffsets
import app.chart.bar.HighlightBarRenderer as BaseBarRenderer
import app.chart.bar.ValueProvider
import app.chart.description.ValueProvider as PatternDataSet
import logging.Logger
import app.resources.R
import theme.ThemeColors
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import app.chart2.ChartFieldConfig as EntryInfo

class PatternBarRenderer(
    private val context: Context,
    private val themeColors: ThemeColors?,
    private val patternsProvider: LegendDrawableFactory,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private var justifyContent: Int
) : BaseBarRenderer(chart, animator, viewPortHandler), ValueProvider {

    /**
     * Keyed by the per-bar pattern value, so each distinct value creates its drawable only once.
     */
    private var bitmapCache = mutableMapOf<Int, BitmapDrawable>()
    private val highlightedAlpha = 0xFF
    /**
     * Dimmed bars use 35 percent of full alpha: 0.35 * 255 = 89.25, truncated to 89.
     */
    private val dimmedAlpha = (.35f * highlightedAlpha).toInt()

    /**
     * A new stroke paint is built for every highlight line, with its width and color read from
     * resources.
     */
    private fun createStrokePaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.bar_stroke_width)
        color = context.getColorCompat(R.color.highlight_line_color)
    }

    override fun getValue(): Int {
        return justifyContent
    }

    override fun drawHighlighted(c: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData

        for (high in indices) {
            val set = barData.getDataSetByIndex(high.dataSetIndex)

            if (set == null || !set.isHighlightEnabled) continue

            val e = set.getEntryForXValue(high.x, high.y)

            if (!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)

            mHighlightPaint.color = Color.WHITE
            val isStacked = high.stackIndex >= 0 && e.isStacked

            val y1: Float
            val y2: Float

            if (isStacked) {
                if (mChart.isHighlightFullBarEnabled) {
                    y1 = e.positiveSum.toFloat()
                    y2 = -e.negativeSum.toFloat()
                } else {
                    // Without a full-bar highlight, the range is taken directly at the highlight's
                    // stackIndex.
                    val range = e.ranges[high.stackIndex]
                    y1 = range.from
                    y2 = range.to
                }
            } else {
                y1 = e.y
                y2 = 0f
            }

            val barWidthHalf = barData.barWidth / 2f
            prepareBarHighlight(e.x, y1, y2, barWidthHalf, trans)
            setHighlightDrawPos(high, mBarRect)

            val highlightStartY = if (isStacked) {
                val lastRange: Range = e.ranges.last()
                // Stacked bars start the line at the top of the entry's last range, as computed by
                // the inherited getRangeTop; other bars start at the highlight rectangle's top.
                getRangeTop(e, lastRange, trans, barWidthHalf, y2)
            } else {
                mBarRect.top
            }
            val paint = createStrokePaint()

            // The line runs through the bar's center up to canvas y 0.
            c.drawLine(mBarRect.centerX(), highlightStartY, mBarRect.centerX(), 0f, paint)
        }
    }

    override fun drawValues(c: Canvas?) {
        // The value pass reads the buffers, so they are created here if no data set has drawn yet.
        if (mBarBuffers == null) {
            initBuffers()
        }
        super.drawValues(c)
    }

    override fun drawDataSet(c: Canvas?, dataSet: IBarDataSet?, index: Int) {
        // initBuffers runs before the first data set of a draw pass, so later sets keep earlier positions.
        if (mBarBuffers == null || index == 0) initBuffers()

        val trans = mChart.getTransformer(dataSet!!.axisDependency)

        val highlightStrokeWidth = context.resources.getDimension(R.dimen.bar_stroke_width)
        // The border paint is replaced for every data set, built from the stroke width dimension
        // and the theme's border color, with null passed when themeColors is null.
        mBarBorderPaint = BarRangeHelper.createPaint(highlightStrokeWidth, themeColors?.borderColor)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val justifyContent = getValue()
        // Offsets are applied to every data set regardless of its entry count.
        applyGroupOffsets(dataSet, justifyContent, mChart)

        // initialize the buffer
        val barBuffers = mBarBuffers ?: return
        val buffer = barBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)

        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        val bufferCopy = buffer.buffer
        // Visits every float but acts only on offsets divisible by four, where each bar's left,
        // top, right and bottom group starts; index / 4 is the bar index, and this index shadows
        // the parameter.
        bufferCopy.forEachIndexed { index, _ ->
            if (index % 4 != 0) return@forEachIndexed
            var alpha = highlightedAlpha
            // The per-bar value selects the pattern and serves as the bitmapCache key.
            val value = (dataSet as PatternDataSet).getValueAt(index / 4)
            try {
                if (index + 2 > bufferCopy.size) return
                if (!mViewPortHandler.isInBoundsLeft(bufferCopy[index + 2])) return@forEachIndexed
            } catch (e: Exception) {
                Logger.log(e)
            }

            // A bar whose left edge lies past the viewport's right edge ends the whole method, so
            // every later bar is skipped.
            if (!mViewPortHandler.isInBoundsRight(bufferCopy[index])) return

            // dim bars that are not highlighted
            if (isDimmed(dataSet, index)) {
                alpha = dimmedAlpha
            }

            // The border and the pattern share one alpha, so dimming fades both.
            mBarBorderPaint.alpha = alpha

            if (dataSet.gradientColor != null) {
                val gradientColor = dataSet.gradientColor

                val gradientGradient = LinearGradient(
                    bufferCopy[index], bufferCopy[index + 3],
                    bufferCopy[index], bufferCopy[index + 1],
                    gradientColor.startColor,
                    gradientColor.endColor,
                    Shader.TileMode.MIRROR
                )

                mRenderPaint.shader = gradientGradient
            }

            // The drawable is created on the first use of a value and reused afterwards. A null
            // from the factory is stored too, and that bar then gets only its border.
            val drawable = if (bitmapCache.containsKey(value)) {
                bitmapCache[value]
            } else {
                bitmapCache[value] = patternsProvider.createDrawable(value)

                bitmapCache[value]
            }

            val top = bufferCopy[index + 1]
            val bottom = bufferCopy[index + 3]
            // Screen y grows downward, so height is negative for upright bars; only zero-height
            // bars are skipped, before either the pattern or the border is drawn.
            val height = top - bottom

            if (height == 0f) return@forEachIndexed

            // Bounds are truncated to whole pixels; the pattern draws first and the border goes on
            // top.
            drawable?.setBounds(bufferCopy[index].toInt(), top.toInt(), bufferCopy[index + 2].toInt(), bottom.toInt())
            drawable?.alpha = alpha
            drawable?.draw(c as Canvas)
            c?.drawRect(
                bufferCopy[index],
                bufferCopy[index + 1],
                bufferCopy[index + 2],
                bufferCopy[index + 3],
                mBarBorderPaint,
            )
        }
    }

    private fun findHighlightedValueAt(dataSet: BarDataSet, index: Int): Float? {
        var i = 0
        // Counts one slot per element of each entry's data list, in entry order, and returns the x
        // of the entry holding the slot at index. Entries whose data is not a list add no slots,
        // entries sharing an x keep the later list, and null means index ran past all slots.
        dataSet.values.map { it.x to (it.data as? MutableList<EntryInfo>) }.toMap().forEach { (entryPxVal, arrOfRanges) ->
            if (arrOfRanges == null) return@forEach

            arrOfRanges.forEach { ignored ->
                if (i == index) {
                    return entryPxVal
                }
                i++
            }
        }

        return null
    }

    private fun isDimmed(dataSet: IBarDataSet?, index: Int): Boolean {
        // A bar is dimmed when a highlight exists and the bar maps either to no entry x or to an x
        // other than the first highlight's; with no highlight nothing is dimmed.
        val highlightedEntries = (mChart as BarChart).highlighted
        var colorAlpha = false
        if (highlightedEntries != null) { // there is a highlight present
            // The caller passes a float offset, so dividing by four gives the bar index.
            val highlightEntryValue = findHighlightedValueAt(dataSet as BarDataSet, index / 4)

            colorAlpha = if (highlightEntryValue != null) {
                highlightedEntries.first().x != highlightEntryValue
            } else {
                true
            }
        }

        return colorAlpha
    }
}
