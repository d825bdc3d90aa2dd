package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement

/**
 * The properties of a visualization: its metrics' data sources (raw JSON, matched by "id"), grouping,
 * trend, time range (a start time, or a number of periods), sorting and display switches.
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
    val sortBy: JsonElement? = null,
    val sortByOrder: JsonElement? = null,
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
)
