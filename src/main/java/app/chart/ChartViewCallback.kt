package app.chart

import c2.c_2
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

/**
 * Receives per-axis scale changes and builds chart data for a report.
 */
interface ChartViewCallback {
    fun onScaleX(scaleX: Float)
    fun onScaleY(scaleY: Float)
    fun createChartData(report: ChartReportModel): c_2
}
