package app.chart2

import app.accessibility4.Identifiable
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Data model representing processed analytics that are ready to be displayed.
 *
 * @property chartMetadata Raw chart data response
 * @property [nowChartData] Processed chart data, if any
 * @property [xValues] Values of the X axis
 * @property [beError] Error, if any
 * @property [headerTitle] Analytic title
 * @property [metricLabel] Metric label
 * @property [metadata] Basic Metadata of the analytic
 * @property [nowValueFormatter] Value formatter for the chart
 * @property [unitFormat] Unit format
 * @property [categories] Category settings for chart data
 * @property id unique Id for the item, taken from the chart metadata
 */
data class VisualizationUiItem(
    val chartMetadata: ChartMetadata,
    val visualizationType: VisualizationType,
    val nowChartData: NowChartData?,
    private val xValues: List<String>,
    val beError: Int?,
    val headerTitle: String?,
    private val metricLabel: String,
    val metadata: VisualizationMetadata,
    val nowValueFormatter: FormatValueFormatter,
    val unitFormat: String,
    val singleScore: SingleScore?,
    val categories: List<ChartCategory>,
    val fieldType: FieldType,
) : Identifiable {

    /** Whether an error is set. */
    val hasBeError: Boolean
        get() = beError != null

    /**
     * The id is computed from chartMetadata and is not a constructor field, so data-class equals,
     * hashCode and copy ignore it. Two items can share an id yet be unequal when any other field,
     * including the private xValues or metricLabel, differs.
     */
    override val id: String
        get() = chartMetadata.relevantIdPerApiType
}
