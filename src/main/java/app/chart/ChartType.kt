/*
 * Maps a chart report's report type onto the coarse chart type that chartTypeLiveData publishes;
 * fromReport never returns Donut.
 */
package app.chart

import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType

enum class ChartType {
    Line,
    Bar,
    Pie,
    Donut,
    Unknown;

    companion object {
        fun fromReport(report: ChartReportModel): ChartType {
            return when (report.reportType) {
                // Single-score reports map to Line as well.
                ReportType.TimeSeries, ReportType.SingleScore -> {
                    Line
                }
                ReportType.Pie -> {
                    Pie
                }
                ReportType.Bar -> {
                    Bar
                }
                else -> Unknown
            }
        }
    }
}
