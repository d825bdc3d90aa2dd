/*
 * Wraps optional AlpFeeds, exposes its lists with empty fallbacks, and turns a map of
 * visualizations into display items keyed the same way. buildCharts() builds the whole map outside
 * the lock and swaps it in under the lock. chartDataSnapshot copies the map under the same lock,
 * so readers get either the old or the new complete map and can change their copy freely.
 */
package app.chart2

import app.resources2.R
import theme.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.BadgeCountFeed
import timber.log.Timber

/**
 * Holds [AlpFeeds] together with the chart data built from its visualizations.
 */
data class AlpData(
    val alpFeeds: AlpFeeds?
) {
    var chartItems: Map<String, ChartItem>? = null

    private var chartData: Map<String, VisualizationUiItem>? = null
    private val lock = Any()

    val chartDataSnapshot: LinkedHashMap<String, VisualizationUiItem>
        get() = synchronized(lock) { LinkedHashMap(chartData ?: emptyMap()) }

    fun buildCharts(
        visualizationsMap: Map<String, VisualizationItem>,
        themeColors: javax.inject.Provider<ThemeColors>,
        xAxisThreshold: Int?
    ) {
        val result = visualizationsMap.mapValues { (_, dto) ->
            val fieldType = ChartVisualizationUtils.resolveFieldType(dto.visualization)
            val chartDataBuilder = NowChartDataBuilder(xAxisThreshold)
            // A fresh NowChartDataBuilder is used for each entry. A single-score visualization
            // yields only a singleScore with null chart data, and any other type yields only chart
            // data, with categories and x-axis data read from the same builder afterwards.
            val (chartData, singleScore) = try {
                if (dto.visualization.type == VisualizationType.SINGLE_SCORE) {
                    null to SingleScoreMapper(themeColors).toSingleScore(dto.visualization)
                } else {
                    val chartData = chartDataBuilder.buildChartData(dto.visualization, null)
                    chartData to null
                }
            } catch (e: Exception) {
                // Any exception during building turns just this entry into an error item with the
                // content_couldnt_be_displayed message and no categories, so the other entries
                // still build.
                return@mapValues VisualizationUiItem(
                    chartMetadata = dto.chartMetadata,
                    visualizationType = dto.visualization.type,
                    nowChartData = null,
                    categories = emptyList(),
                    beError = R.string.content_couldnt_be_displayed,
                    headerTitle = dto.headerTitle,
                    metricLabel = dto.metricLabel,
                    metadata = dto.visualization.metadata,
                    nowValueFormatter = chartDataBuilder.buildFormatState(dto.visualization),
                    unitFormat = dto.visualization.data?.resultList?.firstOrNull()?.response?.metadata?.format?.unitFormat
                        ?: "{0}",
                    singleScore = null,
                    xValues = chartDataBuilder.getXAxisData(),
                    fieldType = fieldType
                ).also { Timber.d(e) }
            }
            // unitFormat comes from the first result's format metadata and falls back to "{0}"
            // when any step of that path is null.
            VisualizationUiItem(
                chartMetadata = dto.chartMetadata,
                visualizationType = dto.visualization.type,
                nowChartData = chartData,
                categories = chartDataBuilder.getCategories(),
                beError = dto.visualization.beErrorMessage,
                headerTitle = dto.headerTitle,
                metricLabel = dto.metricLabel,
                metadata = dto.visualization.metadata,
                nowValueFormatter = chartDataBuilder.buildFormatState(dto.visualization),
                unitFormat = dto.visualization.data?.resultList?.firstOrNull()?.response?.metadata?.format?.unitFormat ?: "{0}",
                singleScore = singleScore,
                xValues = chartDataBuilder.getXAxisData(),
                fieldType = fieldType
            )
        }

        // Only the assignment is guarded, so if two builds run at once, the one that assigns last
        // wins.
        synchronized(lock) { this.chartData = result }
    }

    fun updateRefreshedItem(refreshedItem: RefreshedItem?): Boolean {
        if (refreshedItem == null) return false
        // any stops at the first feed that reports an update, so later feeds are not offered the
        // item, and null feeds give false.
        return alpFeeds?.itemFeeds?.any { it.updateRefreshItem(refreshedItem) } ?: false
    }

    val itemFeeds: List<ItemFeed>
        get() = alpFeeds?.itemFeeds ?: emptyList()

    val iconFeeds: List<IconFeed>
        get() = alpFeeds?.iconFeeds ?: emptyList()

    val hiddenNavigationIds: List<String>
        get() = alpFeeds?.hiddenNavigationIds ?: emptyList()

    val badgeCountFeeds: List<BadgeCountFeed>
        get() = alpFeeds?.badgeCountFeeds ?: emptyList()

    val cards: List<AlpCardModel>
        get() = alpFeeds?.cards ?: emptyList()

    /**
     * The new instance starts with no chartItems and no chart data, so buildCharts must run on it
     * again. As a data class, equals and hashCode consider only alpFeeds.
     */
    fun copy(): AlpData = AlpData(alpFeeds?.clone())
}
