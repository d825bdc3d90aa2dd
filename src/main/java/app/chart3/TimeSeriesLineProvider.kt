/*
 * Declares how a time-series report becomes chart line data sets with a given line width, line
 * color and highlight color.
 */
package app.chart3

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

interface TimeSeriesLineProvider {
    fun createDataSets(report: TimeSeriesReportModel, lineWidth: Float, lineColor: Int, highLightColor: Int): List<ILineDataSet>
}
