/*
 * Tooltip marker for a bar chart. refreshContent picks the DataSeriesEntry for the touched bar, or
 * for one segment of a stacked bar, and fills the category and value texts through setText. draw
 * then places the tooltip beside the highlighted bar, using the pixel rectangle that getBarRect
 * rebuilds from the chart's current highlight. Either the left or the right layout is shown,
 * depending on the room left before the content's right edge.
 */
package app.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.ChartTooltipView
import app.chart.LongDurationFormatter
import app.chart.BarRangeHelper
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.bar.BarType
import theme.ThemeColors

class BarMarkerView(
    val report: BarReportModel,
    val chart: BarChart,
    context: Context,
    layoutResource: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) :
    ChartTooltipView(
        context,
        layoutResource, themeColorsLiveData
    ) {

    /**
     * Centers the tooltip vertically on the highlighted bar. It flips to the right-hand layout,
     * placed left of the bar center, when width plus center reaches viewPortHandler.contentRight(). For
     * example, width 200, center 900 and contentRight() 1000 give 1100, which flips it and translates x to
     * 700.
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        if (canvas == null) return
        // The save and restoreToCount pair keeps the translation from leaking into later chart
        // drawing.
        val saveId = canvas.save()

        // translate to the correct position and draw
        val barMarkRect: RectF = getBarRect()
        val barMarkCentX = barMarkRect.centerX()
        val drawRight = (tooltipBaseLayout.width + barMarkCentX) >= chart.viewPortHandler.contentRight()
        if (drawRight) {
            tooltipRightLayout.visibility = View.VISIBLE
            tooltipLeftLayout.visibility = View.INVISIBLE
        } else {
            tooltipRightLayout.visibility = View.INVISIBLE
            tooltipLeftLayout.visibility = View.VISIBLE
        }

        val transX = if (drawRight) barMarkCentX - tooltipBaseLayout.width else barMarkCentX
        // we want to align the center of the view with the current data point
        val transY = barMarkRect.centerY() - tooltipBaseLayout.height / 2
        // transY centers the view's height on the bar center. Height is an Int, so half of it is
        // truncated: a center y of 300 and a height of 81 give 300 - 40 = 260.
        canvas.translate(transX, transY)
        // The single-argument View draw renders the tooltip at the translated origin.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }


    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Save the highlighted entry
        selectedEntry = e
        // Stacked, non-regular bars carry a list of entries, one per segment. Stack index -1 shows
        // the last entry and a null highlight shows the first. An index past the end of the list
        // leaves the texts unchanged.
        if (report.barType == BarType.Stacked && !report.isRegularBar && e.data is List<*>) {
            val entries: List<DataSeriesEntry> = e.data as List<DataSeriesEntry>
            val stackIndex = if (highlight != null) highlight.stackIndex else 0
            if (stackIndex == -1) {
                setText(entries.last())
            } else if (stackIndex < entries.size) {
                setText(entries[stackIndex])
            }
        } else {
            setText(e.data as DataSeriesEntry)
        }
        super.refreshContent(e, highlight)
    }


    fun getBarRect(): RectF {
        val barData = chart.barData
        val highlighted = chart.highlighted
        // Only the first highlight is used, so this is valid only while a value is highlighted;
        // with no highlight, first() throws.
        val high = highlighted.first()
        val set = barData.getDataSetByIndex(high.dataSetIndex) as IBarDataSet
        val e = set.getEntryForXValue(high.x, high.y) as BarEntry
        val trans = chart.getTransformer(set.axisDependency)
        val halfBarWidth = barData.barWidth / 2f
        val stackIndex = BarRangeHelper.getRangeIndex(e, high)

        val top: Float
        val bottom: Float
        // A full-bar highlight spans from positiveSum down to minus negativeSum. Otherwise the
        // range at stackIndex is used when that index is below the range count, and a single range
        // is used for any such index. If neither applies, the bar spans 0 to y.
        if (chart.isHighlightFullBarEnabled) {
            top = e.positiveSum
            bottom = -e.negativeSum
        } else if (e.ranges != null && stackIndex < e.ranges.size) {
            val range = if (e.ranges.size == 1) e.ranges.first() else e.ranges[stackIndex]
            top = range.from
            bottom = range.to
        } else {
            top = 0f
            bottom = e.y
        }

        val rect = RectF(
            e.x - halfBarWidth,
            top,
            e.x + halfBarWidth,
            bottom
        )

        // Converts the value rectangle to pixels, scaled by the animation's phaseY so the tooltip
        // follows the bars while they grow.
        trans.rectToPixelPhase(rect, chart.animator.phaseY)

        return rect
    }

    /**
     * Places the marker centered above its point; a 200 by 80 view gives an offset of (-100, -80).
     */
    override fun getOffset(): MPPointF = MPPointF(-(width / 2).toFloat(), -height.toFloat())


    /**
     * Updates the category and value text for the given entry.
     */
    fun setText(e: DataSeriesEntry?) {
        if (e == null) return
        categoryTextView.text = report.getCategory(e.dataSetKey)
        yValueTextView.text = BarRangeHelper.formatValue(
            context, report, e.yValue.toDouble(),
            LongDurationFormatter()
        )
        if (hasRtlText(categoryTextView.text.toString(), false)) {
            alignTextEnd(categoryTextView)
        }
        if (hasRtlText(yValueTextView.text.toString(), true)) {
            alignTextEnd(yValueTextView)
        }
    }
}
