package com.zennetec.sdk.rest.models.clp.chart

import com.google.gson.annotations.SerializedName as c_2

/**
 * The data configuration of a chart report: what its data is read from ([sourceId]) and which
 * values come with it. A report carries its own; the latest-score chart sends one back to fetch the
 * score's time series (ChartReportRepository).
 */
data class ChartDataConfiguration(
    @c_2("type") val type: String?,
    @c_2("group_by") val groupBy: String?,
    @c_2("trend_by") val trendBy: String?,
    @c_2("show_other") val showOther: Boolean,
    @c_2("aggregate") val aggregate: String?,
    @c_2("aggregate_field") val aggregateField: String?,
    @c_2("filter_query") val filterQuery: String?,
    @c_2("source_id") val sourceId: String?,
    @c_2("include_scores") val includeScores: Boolean,
    @c_2("include_change") val includeChange: Boolean,
    @c_2("include_change_percentage") val includeChangePercentage: Boolean,
    @c_2("include_targets") val includeTargets: Boolean,
    @c_2("include_forecast") val includeForecast: Boolean,
    @c_2("include_forecast_range") val includeForecastRange: Boolean,
    @c_2("include_trend") val includeTrend: Boolean,
    @c_2("include_band") val includeBand: Boolean,
    @c_2("start_time") val startTime: String?,
    @c_2("end_time") val endTime: String?,
) : java.io.Serializable
