/*
 * Chart data sets bundled with their optional metadata for fragments to render.
 */
package app.chart2

import com.github.mikephil.charting.interfaces.datasets.IDataSet as d

data class NowChartData(
    val dataSetList: List<d<*>>,
    val nowMetadata: ChartDataDetails?
)
