package app.visualization

import com.google.gson.JsonElement
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.visualization.DataCategory
import com.zennetec.sdk.rest.models.visualization.DataConfigurations
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.GroupBy
import com.zennetec.sdk.rest.models.visualization.GroupByWrapper
import com.zennetec.sdk.rest.models.visualization.Metrics
import com.zennetec.sdk.rest.models.visualization.TrendBy
import com.zennetec.sdk.rest.models.visualization.TrendByField
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import java.util.Locale

/**
 * Open so subclasses can override applyDisplayOptions and applyTimeRange. Every helper reads
 * visualizationMetadata, not the vis argument.
 */
open class VisualizationDataConfigBuilder(
    private val gson: Gson,
    metadata: VisualizationMetadata,
) {
    var visualizationMetadata: VisualizationMetadata = metadata
        private set

    /**
     * Populates an [DataConfigurations] with fields from a [DataSource] and [Metrics].
     *
     * The method:
     * - Adds [DataSource.uuid] only for "INDICATOR" sources, together with the metric's
     * aggregate indicator and value type.
     * - Copies query and table/view info and sets the `dataCategory`.
     *
     * @param dataConfig The current [DataConfigurations] being constructed.
     * @param visualizationType The visualization type used to determine data category.
     * @param dataMetric The metric currently being processed.
     */
    private fun populateDataSourceFields(
        dataConfig: DataConfigurations,
        visualizationType: VisualizationType,
        dataMetric: Metrics,
        dataSource: DataSource?,
    ) {
        // The Locale.ROOT uppercase makes the match case-insensitive and independent of the device
        // locale. A null dataSource skips this block.
        if (dataSource?.sourceType?.uppercase(Locale.ROOT) == "INDICATOR") {
            dataConfig.uuid = dataSource.uuid
            dataConfig.uuid?.aggregate = dataMetric.aggregateIndicator.toString()
            dataConfig.aggregateIndicator = dataMetric.aggregateIndicator
            dataConfig.valueType = dataMetric.valueType
        }
        // These run for every source type. When no source was resolved, all three become null.
        dataConfig.filterQuery = dataSource?.filterQuery
        dataConfig.sourceType = dataSource?.sourceType
        dataConfig.tableOrViewName = dataSource?.tableOrViewName
        // Unknown or unlisted visualization types end up as SIMPLE.
        dataConfig.dataCategory = getDataCategory(visualizationType).asString
    }

    /**
     * Applies group-by configuration from the group-by wrappers in metadata.
     *
     * Only [GroupBy] entries with a non-empty `groupByField`, a matching [DataSource.getId],
     * and a matching [Metrics.getId] (or empty `metric`) are included. Also copies
     * `showOthers`, `maxNumberOfGroups`, `disableRanges` and `numberOfGroupsBasedOn`
     * from the first wrapper.
     *
     * @param dataConfig The [DataConfigurations] to update.
     * @param dataMetric The current metric being processed.
     * @param dataSource The [DataSource] associated with this metric.
     */
    private fun applyGroupBy(
        dataConfig: DataConfigurations,
        dataMetric: Metrics,
        dataSource: DataSource,
    ) {
        // Display settings come from the first wrapper only, while group fields are gathered from
        // every wrapper.
        val groupByWrapper: GroupByWrapper? = visualizationMetadata.properties?.groupBy?.firstOrNull()
        // Each wrapper contributes at most one field: the first entry matching the source and this
        // metric, where a blank metric acts as a wildcard.
        val groupBys = visualizationMetadata.properties?.groupBy?.map { groupByItem ->
            groupByItem.groupBy?.find { groupByField ->
                groupByField.groupByField.isNotEmpty() &&
                        groupByField.dataSource == dataSource.id &&
                        (groupByField.metric == dataMetric.id || groupByField.metric.isNullOrEmpty())
            }
        }
        // Wrappers without a match are dropped. The result is an empty list when none match, and
        // null when metadata has no groupBy at all.
        val groupBy = groupBys?.filterNotNull()?.map { it.groupByField }
        dataConfig.groupBy = groupBy
        dataConfig.showOther = groupByWrapper?.showOthers
        dataConfig.numberOfGroups = groupByWrapper?.maxNumberOfGroups
        dataConfig.disableRanges = groupByWrapper?.disableRanges
        dataConfig.numberOfGroupsBasedOn = groupByWrapper?.numberOfGroupsBasedOn
    }

    /**
     * Applies trend-by configuration from metadata.
     *
     * Matches the trend field by the metric's [Metrics.getId], and if [TrendBy.getTrendByFrequency]
     * is `"minute"`, copies [TrendBy.getTrendMinuteInterval].
     *
     * @param dataConfig The [DataConfigurations] to update.
     * @param dataMetric The current metric being processed.
     */
    private fun applyTrend(
        dataConfig: DataConfigurations,
        dataMetric: Metrics,
    ) {
        val trendBy: TrendBy? = visualizationMetadata.properties?.trendBy
        // With no field for this metric, trendBy becomes null, but trendInterval is still copied
        // from the frequency.
        val trendField: TrendByField? = trendBy?.trendByFields?.find { it.metric == dataMetric.id }
        dataConfig.trendBy = trendField?.field
        dataConfig.trendInterval = trendBy?.trendByFrequency
        // The comparison is exact and case-sensitive. For other frequencies trendMinuteInterval is
        // left untouched, not cleared.
        if (trendBy?.trendByFrequency == "minute") {
            dataConfig.trendMinuteInterval = trendBy.trendMinuteInterval
        }
    }

    /**
     * Builds a full `dataConfig` JSON for a metric, merging fields from [metric], its data source,
     * and the current [visualizationMetadata].
     *
     * Steps:
     * - A new [DataConfigurations] is populated with metric fields, data source fields,
     * trend, groupBy, and display options, then serialized with [gson].
     * - Custom properties from both the `metric` and the
     * resolved `dataSource` JSON are copied into the spec.
     *
     * @param metric Raw metric JSON object from the visualization `metrics` array.
     * @param vis The visualization metadata supplying the score type and visualization type.
     * @param order The order in which the metric appears in the visualization.
     * @return A [JsonElement] for the metric-level `dataConfig`.
     */
    private fun buildMetricConfig(
        metric:   JsonElement,
        vis:      VisualizationMetadata,
        order:    Int
    ): JsonElement {
        val dataMetric = gson.fromJson(metric, Metrics::class.java)
        val dataConfig = DataConfigurations(
            dataMetric.id,
            dataMetric.aggregateField,
            vis.properties?.scoreType,
        ).apply { this.order = order}

        // ds is null when metadata has no dataSources or no source id equals the metric's
        // dataSource.
        val ds = findDataSource(dataMetric)
        val dataSource: DataSource? = gson.fromJson(ds, DataSource::class.java)
        val visualizationType = vis.type ?: VisualizationType.UNKNOWN
        // Category, trend, group and display fields are filled before serialization. Anything set
        // after toJsonTree would not reach spec.
        populateDataSourceFields(dataConfig, visualizationType, dataMetric, dataSource)
        applyTrend(dataConfig, dataMetric)
        if (dataSource != null) applyGroupBy(dataConfig, dataMetric, dataSource)
        applyDisplayOptions(dataConfig)
        dataConfig.frequency = dataMetric.frequency
        // Custom properties are copied onto the tree, not the model, so they exist only in the
        // returned JSON.
        val spec = gson.toJsonTree(dataConfig)
        // deepCopy keeps the metadata's own dataSources element from being handed to
        // copyCustomProperties. Source properties are copied before metric properties.
        dataSource?.copyCustomProperties(ds?.deepCopy()?.asJsonObject, spec.getAsJsonObject())
        dataMetric.copyCustomProperties(metric.asJsonObject, spec.getAsJsonObject())
        return spec
    }

    /**
     * Finds the data source matching a given [Metrics] from the visualization metadata.
     *
     * Looks up `visualizationMetadata.getProperties().getDataSources()` and returns the element whose
     * `"id"` equals the [Metrics.getDataSource] value of the provided metric.
     *
     * @param metric The metric whose data source should be resolved.
     * @return The matching data source [JsonElement], or null if none are found.
     */
    private fun findDataSource(
        metric: Metrics)
    : JsonElement? {
        val ds = visualizationMetadata.properties?.dataSources ?: return null
        // The first source whose "id" string equals the metric's dataSource wins.
        return ds.find { src ->
            src.asJsonObject["id"].asString == metric.dataSource
        }
    }

    /**
     * A non-null startTime always wins. Otherwise "30"+"m" gives "PT30M" and "2"+"h" gives "PT2H".
     * Other periods keep their case: "7"+"d" gives "P7d". If either part is empty, the result is
     * "".
     */
    private fun buildIsoDuration(props: VisualizationProperties?): String =
        props?.startTime ?:
        if (props?.period == "s" ||props?.period == "m" || props?.period == "h" || props?.period == "H") {
            "PT${props.numberOfPeriods}${props.period?.uppercase()}"
        } else {
            if (props?.numberOfPeriods.isNullOrEmpty() || props?.period.isNullOrEmpty()) {
                ""
            } else {
                "P${props?.numberOfPeriods}${props?.period}"
            }
        }

    /**
     * Applies display-specific options from the visualization [VisualizationProperties].
     *
     * Copies booleans and sort options like `shouldApplyDateRange`, `getShowChangeFrom`,
     * `getIncludeChange`, `getIncludeChangePercentage`, `getIncludeGapPercentage`,
     * `getIncludeForecast`, `getIncludeForecastRange`, `getIncludeTrend`, `getIncludeBand`,
     * `getShowThreshold`, plus `getSortBy()`/`getSortOrder()`.
     *
     * Also delegates to [applyTimeRange] to build `start_time` and set `end_time`.
     *
     * @param dataConfig The [DataConfigurations] to update.
     */
    open fun applyDisplayOptions(dataConfig: DataConfigurations) {
        dataConfig.shouldApplyDateRange   = visualizationMetadata.properties?.applyDateRange
        dataConfig.showChangeFrom         = visualizationMetadata.properties?.showChangeFrom
        dataConfig.includeChange          = visualizationMetadata.properties?.showChange
        dataConfig.includeChangePercentage= visualizationMetadata.properties?.showChangePercentage
        dataConfig.includeGapPercentage   = visualizationMetadata.properties?.showGapPercentage
        dataConfig.includeForecast        = visualizationMetadata.properties?.showForecast
        dataConfig.includeForecastRange   = visualizationMetadata.properties?.showForecastRange
        dataConfig.includeTrend           = visualizationMetadata.properties?.showTrend
        dataConfig.includeBand            = visualizationMetadata.properties?.showConfidenceBand
        dataConfig.showThreshold          = visualizationMetadata.properties?.showThreshold
        dataConfig.sortBy                 = visualizationMetadata.properties?.sortBy?.asString
        dataConfig.sortOrder              = visualizationMetadata.properties?.sortByOrder?.asString
        // Called last, so an override of applyTimeRange can rely on the display options already
        // being set.
        applyTimeRange(dataConfig)
    }

    /**
     * Computes the ISO-8601 duration (`start_time`) and `end_time` for the visualization.
     *
     * If `props.startTime` is null, builds an ISO duration based on `numberOfPeriods` and `period`:
     * - If `period` is `s/m/h/H`, produces `PT<number><PERIOD>` (e.g., "PT30M").
     * - Otherwise, returns empty string if `numberOfPeriods` or `period` is empty,
     *   else `P<number><period>`.
     *
     * Copies `getEndTime()` directly.
     *
     * @param dataConfig The [DataConfigurations] to update.
     */
    open fun applyTimeRange(dataConfig: DataConfigurations) {
        dataConfig.startTime = buildIsoDuration(visualizationMetadata.properties)
        dataConfig.endTime   = visualizationMetadata.properties?.endTime
    }

    /**
     * Maps a [VisualizationType] to its corresponding [DataCategory] value.
     *
     * Determines the data category (such as `TREND`, `GROUP`, or `SIMPLE`) used in
     * visualization data configurations based on the type of visualization.
     *
     * @param visualizationType The [VisualizationType] value specifying the visualization style.
     * @return The matching [DataCategory].
     */
    fun getDataCategory(visualizationType: VisualizationType): DataCategory = when (visualizationType) {
        // Any type not listed, including the UNKNOWN fallback, maps to SIMPLE.
        VisualizationType.DONUT, VisualizationType.PIE, VisualizationType.VERTICAL_BAR -> DataCategory.GROUP
        VisualizationType.SINGLE_SCORE -> DataCategory.SIMPLE
        VisualizationType.SPLINE, VisualizationType.STEP, VisualizationType.LINE -> DataCategory.TREND
        else        -> DataCategory.SIMPLE
    }

    /**
     * Transforms a [JsonElement] into a valid visualization configuration for the selected [VisualizationMetadata].
     *
     * The method uses the visualization type and input metric to determine which data category to use. It
     * builds and returns a fully formed [JsonElement] representing the structured data configuration.
     *
     * @param metric The input JSON element representing a visualization's metric configuration. Cannot be null.
     * @param order The position or index to assign to this visualization metric in the layout.
     * @return A [JsonElement] with the transformed visualization metric configuration.
     */
    fun createMetricConfig(
        metric: JsonElement,
        order: Int): JsonElement {
        // Gson's deepCopy means the builder works on its own tree, and nothing done to it reaches
        // the caller's element.
        val dataMetric = metric.deepCopy()
        return buildMetricConfig(dataMetric, visualizationMetadata, order)
    }
}
