/*
 * Tooltip shown when a donut slice is highlighted. refreshContent fills the category and the
 * formatted value from the entry's DataSeriesEntry, and draw places the tooltip beside the touched
 * point. The side depends on whether the point lies left or right of the donut's center: draw
 * shows the matching layout and shifts the view left when the point is on the right.
 */
package app.chart.donut

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.BarRangeHelper
import app.chart.ChartTooltipView
import app.chart.LongDurationFormatter
import app.resources2.R
import theme.ThemeColors
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel

class PieTooltipView(
    val report: DonutReportModel,
    val chart: PieChart,
    context: Context,
    layoutResource: Int,
    themeColorsLiveData: LiveData<ThemeColors>
) : ChartTooltipView(context, layoutResource, themeColorsLiveData) {

  /**
   * save and restoreToCount keep the translation from affecting later chart drawing; the
   * single-argument draw renders the view itself.
   */
  override fun draw(canvas: Canvas, posX: Float, posY: Float) {
    if (posX < chart.centerCircleBox.x) {
      tooltipRightLayout.visibility = View.INVISIBLE
      tooltipLeftLayout.visibility = View.VISIBLE
    } else {
      tooltipRightLayout.visibility = View.VISIBLE
      tooltipLeftLayout.visibility = View.INVISIBLE
    }
    val offset = getOffsetForDrawingAtPoint(posX, posY)
    val clampX = clampX(posX)
    val saveId = canvas.save()
    // translate to the correct position and draw
    canvas.translate(clampX, posY + offset.y + 80f)
    draw(canvas)
    canvas.restoreToCount(saveId)
  }

  override fun refreshContent(e: Entry, highlight: Highlight?) {
    selectedEntry = e
    setText(e.data as DataSeriesEntry)
    yValueTextView.maxEms = context.resources.getInteger(R.integer.tooltip_max_EMS)
    super.refreshContent(e, highlight)
  }

  /**
   * Example: posX 300 to the right of center with width 200 gives 100; posX 150 with width 200
   * gives -50, which is clamped to 0.
   */
  fun clampX(posX: Float): Float {
    val xLimit = 0f
    val shiftedX = posX - tooltipBaseLayout.width
    return if (posX > chart.centerCircleBox.x) {
      if (shiftedX > xLimit) shiftedX else xLimit
    } else {
      posX
    }
  }

  /**
   * Computed once from the size at the first call, then reused.
   */
  override fun getOffset(): MPPointF? {
    if (mOffset == null) {
      mOffset = MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }
    return mOffset
  }

  /**
   * A null entry leaves the previous text in place.
   */
  fun setText(entry: DataSeriesEntry?) {
    entry?.run {
      categoryTextView.text = xDisplayValue
      yValueTextView.text = BarRangeHelper.formatValue(context, report, yValue.toDouble(), LongDurationFormatter())
      if (hasRtlText(categoryTextView.text.toString(), false)) {
        alignTextEnd(categoryTextView)
      }
      if (hasRtlText(yValueTextView.text.toString(), true)) {
        alignTextEnd(yValueTextView)
      }
    }
  }
}
