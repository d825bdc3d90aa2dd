/*
 * A visualization still to be checked for errors, or one that is ready with chart data that may be
 * null.
 */
package app.chart2

import com.zennetec.sdk.rest.models.visualization.Visualization

sealed class ChartState {
    data class CheckForDataVisualizationErrors(val visualization: Visualization) : ChartState()
    data class DataReady(val visualization: Visualization, val nowChartData: NowChartData?) : ChartState()
}
