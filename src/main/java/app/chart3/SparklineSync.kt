package app.chart3

import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LineChartViewerView

// Keeps the sparkline viewer in sync with the chart and redraws it
fun LineChartViewerView.syncSparkline(lineChart: LineChart) {
    sparklineHelper.attachLineChart(lineChart, scaleY)
    // Redraws right away so the new alignment is visible without waiting for another invalidation.
    invalidate()
}
