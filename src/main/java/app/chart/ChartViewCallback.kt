/*
 * Callbacks for scale changes on each chart axis and for getting an OnChartGestureListener for a
 * report.
 */
package app.chart

import com.github.mikephil.charting.listener.OnChartGestureListener as c_2
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

interface ChartViewCallback {
    fun onScaleX(scaleX: Float)
    fun onScaleY(scaleY: Float)
    fun createChartData(report: ChartReportModel): c_2
}
