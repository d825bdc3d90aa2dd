package app.chart2

import com.github.mikephil.charting.interfaces.datasets.IDataSet as d
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * When xAxisThreshold is null, line-type handlers use 50.
 */
class NowChartDataBuilder constructor(private val xAxisThreshold: Int?) {

    private var chartHandler: ChartDataSource<out d<out Entry>, Visualization>? = null

    private var categoryLabels: List<String>? = null

    private var xAxisData: List<String>? = null

    private fun createHandler(visualizationType: VisualizationType) : ChartDataSource<out d<out Entry>, Visualization>? {
        return when(visualizationType) {
            // Line Charts
            VisualizationType.SINGLE_SCORE -> TargetLineChartMetadata(xAxisThreshold ?: 50)
            VisualizationType.LINE,
            VisualizationType.SPLINE,
            VisualizationType.STEP -> LineChartBuilder(xAxisThreshold ?: 50)
            // Bar Charts
            VisualizationType.VERTICAL_BAR -> VisualizationChartMapper()
            // Pie and Donut Charts
            VisualizationType.DONUT,
            VisualizationType.PIE  -> PieChartDataMapper()
            // Other chart types are not supported
            else -> null
        }.also {
            // Also replaces the stored handler. An unsupported type sets it to null, so later
            // builds and lookups return empty or null results.
            chartHandler = it
        }
    }

    /**
     * Empty before the first build or after an unsupported type.
     */
    fun getCategories(): List<ChartCategory> {
        return chartHandler?.categories.orEmpty()
    }

    /**
     * Each call replaces the handler. Returns null for an unsupported type or when mapping yields
     * no data sets. As a side effect, it updates the labels.
     */
    fun buildChartData(visualization: Visualization, categories: List<ChartCategory>?): NowChartData? {
        // Ensure chart handler is set
        // This handler is specific for the visualization type

        // Build the correct handler for the response
        this.createHandler(visualization.type)

        // Categories are set before mapping. toMutableList passes the handler a new list rather than the
        // caller's.
        categories?.let { chartHandler?.categories = it.toMutableList() }
        val dataSetList = chartHandler?.map(visualization)
        categoryLabels = chartHandler?.getSupportedFields()
        val categorizedData = chartHandler?.buildVisualizationData(visualization)
        xAxisData = categorizedData?.xValues

        return dataSetList?.let { NowChartData(it, categorizedData) }

    }

    /**
     * Uses the handler from the last buildChartData call. With no handler or no format, it falls
     * back to Format(0).
     */
    fun buildFormatState(visualization: Visualization): FormatValueFormatter {
        val format = chartHandler?.getFormat(visualization)
        return FormatValueFormatter(format ?: Format(0))
    }

    /**
     * Empty until a build has set labels.
     */
    fun getLabels(): List<String> {
        return categoryLabels ?: emptyList()
    }

    /**
     * The x-axis values of the last build; empty until a build has set them.
     */
    fun getXAxisData(): List<String> {
        return xAxisData ?: emptyList()
    }

    companion object
}
