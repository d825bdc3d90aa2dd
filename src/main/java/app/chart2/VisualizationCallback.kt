/*
 * Lets implementers receive a changed visualization together with its field configuration.
 */
package app.chart2

import com.zennetec.sdk.rest.models.visualization.Visualization

interface VisualizationCallback {

    fun onVisualizationChanged(visualization: Visualization, chartFieldConfig: ChartFieldConfig)
}
