package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement

/**
 * The properties of a visualization: its metrics' data sources (raw JSON, matched by "id"), grouping,
 * trend, time range (a start time, or a number of periods), sorting, titles, colours and display
 * switches.
 */
class VisualizationProperties(
    val dataSources: List<JsonElement>? = null,
    val groupBy: List<GroupByWrapper>? = null,
    val trendBy: TrendBy? = null,
    val scoreType: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val period: String? = null,
    val numberOfPeriods: String? = null,
    val sortBy: SortByField? = null,
    val sortByOrder: SortByOrder? = null,
    val applyDateRange: Boolean? = null,
    val showChangeFrom: String? = null,
    val showChange: Boolean? = null,
    val showChangePercentage: Boolean? = null,
    val showGapPercentage: Boolean? = null,
    val showForecast: Boolean? = null,
    val showForecastRange: Boolean? = null,
    val showTrend: Boolean? = null,
    val showConfidenceBand: Boolean? = null,
    val showThreshold: Boolean? = null,
    val headerTitle: String? = null,
    val xAxisTitle: String? = null,
    val yAxisTitle: String? = null,
    val colorConfig: ColorConfig = ColorConfig(),
    val metrics: List<JsonElement>? = null,
    val isIndicator: Boolean = false,
    val isTable: Boolean? = null,
    val showMetricLabel: Boolean? = null,
    val showScoreDate: Boolean? = null,
    val showZero: Boolean? = null,
    val showTotalValue: Boolean? = null,
) {
    /** Where the visualization's colours come from. */
    data class ColorConfig(val sourceType: ColorConfigType = ColorConfigType.DEFAULT)
}
