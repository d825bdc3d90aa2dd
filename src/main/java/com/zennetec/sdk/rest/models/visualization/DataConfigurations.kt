package com.zennetec.sdk.rest.models.visualization

/**
 * The data configuration of one metric that is sent to the instance to fetch a visualization's
 * data (built by VisualizationDataConfigBuilder, then serialized by Gson; null fields are left out).
 */
class DataConfigurations(
    val metric: String?,
    val aggregateField: String?,
    val scoreType: String?,
) {
    var order: Int? = null
    var uuid: DataSource.IndicatorUuid? = null
    var aggregateIndicator: String? = null
    var valueType: String? = null
    var filterQuery: String? = null
    var sourceType: String? = null
    var tableOrViewName: String? = null
    var dataCategory: String? = null
    var trendBy: String? = null
    var trendInterval: String? = null
    var trendMinuteInterval: Int? = null
    var groupBy: List<String>? = null
    var showOther: Boolean? = null
    var numberOfGroups: Int? = null
    var disableRanges: Boolean? = null
    var numberOfGroupsBasedOn: String? = null
    var frequency: String? = null
    var shouldApplyDateRange: Boolean? = null
    var showChangeFrom: String? = null
    var includeChange: Boolean? = null
    var includeChangePercentage: Boolean? = null
    var includeGapPercentage: Boolean? = null
    var includeForecast: Boolean? = null
    var includeForecastRange: Boolean? = null
    var includeTrend: Boolean? = null
    var includeBand: Boolean? = null
    var showThreshold: Boolean? = null
    var sortBy: String? = null
    var sortOrder: String? = null
    var startTime: String? = null
    var endTime: String? = null
}
