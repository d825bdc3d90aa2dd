package app.chart2

import a2.d

/**
 * Data sets to plot, plus optional metadata that may be null.
 */
data class NowChartData(
    val dataSetList: List<d<*>>,
    val nowMetadata: ChartDataDetails?
)
