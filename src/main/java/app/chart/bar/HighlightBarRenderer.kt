/*
 * Draws the highlight for each highlighted bar. The paint color comes from the DataSeriesEntry
 * attached to the entry, which is either a single value or a list with one item per stack. The
 * vertical span is chosen from the whole stack, one touched stack range, or the value down to
 * zero. After filling that rect, it can draw a 4-pixel vertical line from the top of the bar, or
 * of a stack's last range, up to the canvas top. getRangeTop supplies that top for stacked
 * entries.
 */
package app.chart.bar

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.chart.BarRangeHelper
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.highlight.Range
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider

/**
 * Bar chart renderer that takes the highlight color from the highlighted entry's series and can
 * draw a line above the highlighted bar.
 */
open class HighlightBarRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val drawHighlightLine: Boolean = true,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val barData = mChart.barData

        for (highlight in indices) {
            // Highlights that point at a missing data set are skipped.
            val set = barData.getDataSetByIndex(highlight.dataSetIndex) ?: continue

            if (!set.isHighlightEnabled) continue

            // Looks up the entry at the highlighted x, using y to choose among entries that share
            // that x.
            val e = set.getEntryForXValue(highlight.x, highlight.y)

            if (!isInBoundsX(e, set)) continue

            val trans = mChart.getTransformer(set.axisDependency)
            val isStackedHighlight = highlight.stackIndex >= 0 && e.isStacked

            // For list data, stackIndex -1 takes the first series, and an index past the end takes
            // the last one. For example, with 3 series and stackIndex 5 the third is used. An
            // empty list skips the highlight. Data that is not a DataSeriesEntry gives null, so
            // the paint keeps its previous color.
            val series = when (val data = e.data) {
                is List<*> -> {
                    if (data.isEmpty()) continue
                    when {
                        highlight.stackIndex >= data.size -> data.last()
                        highlight.stackIndex == -1 -> data.first()
                        else -> data[highlight.stackIndex]
                    } as DataSeriesEntry
                }

                else -> data as? DataSeriesEntry
            }

            // if color not null, set desired highlight color
            series?.color?.let { mHighlightPaint.color = it.toInt() }

            val y1: Float
            val y2: Float

            if (isStackedHighlight) {
                // With full-bar highlighting the span is the whole stack. For example, stacks of
                // 3, 2 and -1 give y1 = 5 and y2 = -1.
                if (mChart.isHighlightFullBarEnabled) {

                    y1 = e.positiveSum
                    y2 = -e.negativeSum
                } else {
                    // Otherwise only the range chosen by BarRangeHelper for this highlight is
                    // covered.
                    val range = e.ranges[BarRangeHelper.getRangeIndex(e, highlight)]

                    y1 = range.from
                    y2 = range.to
                }
            } else {
                // A non-stacked bar is highlighted from its value down to the zero baseline.
                y1 = e.y
                y2 = 0f
            }

            // Fills mBarRect in pixels around e.x, using half the bar width on each side.
            prepareBarHighlight(
                e.x,
                y1,
                y2,
                barData.barWidth / 2f,
                trans,
            )

            // Stores the rect's draw position on the highlight for use by markers.
            setHighlightDrawPos(highlight, mBarRect)

            // For stacked entries the line starts at the top of the last stack range, not at the
            // highlighted segment.
            val rangeTop =
                if (isStackedHighlight) {
                    val lastRange = e.ranges.last()
                    getRangeTop(e, lastRange, trans, barData.barWidth / 2f, y2)
                } else {
                    mBarRect.top
                }

            canvas.drawRect(mBarRect, mHighlightPaint)


            if (drawHighlightLine) {
                // Builds a new paint for each highlight, colored with the set's highlight color.
                val barGraphicPaint =
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = 4f
                        color = set.highLightColor
                    }

                // The line stops at y = 0, the top edge of the canvas, above the bar's center.
                canvas.drawLine(
                    /* startX = */ barRect().centerX(),
                    /* startY = */ rangeTop,
                    /* stopX = */ barRect().centerX(),
                    /* stopY = */ 0f,
                    /* paint = */ barGraphicPaint,
                )
            }
        }
    }

    private fun barRect(): RectF = mBarRect

    /**
     * Returns the pixel top of the last range of a stacked entry.
     */
    fun getRangeTop(
        entry: BarEntry,
        lastRang: Range,
        trans: Transformer,
        barWidthHalf: Float,
        y2: Float,
    ): Float {
        // The rect is built in value space and converted with phaseY, so its top follows the grow
        // animation. Only the top is returned.
        val rangeBarRect =
            RectF(
                entry.x - barWidthHalf,
                lastRang.to,
                entry.x + lastRang.to,
                y2,
            )

        trans.rectToPixelPhase(rangeBarRect, mAnimator.phaseY)

        return rangeBarRect.top
    }
}
