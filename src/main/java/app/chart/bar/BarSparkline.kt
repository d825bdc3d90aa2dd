/*
 * Hands a bar chart and this view's vertical scale to sparklineHelper, then invalidates the view
 * so it redraws.
 */
package app.chart.bar

import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView

fun BarChartViewerView.updateSparkline(barChart: BarChart) {
    val scale = this.scaleY
    sparklineHelper.attachBarChart(
        barChart,
        scale
    )
    this.invalidate()
}
