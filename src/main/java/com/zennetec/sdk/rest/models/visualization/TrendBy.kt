package com.zennetec.sdk.rest.models.visualization

/**
 * How values are trended: the field per metric, the frequency ("minute", "hour", "day" ...) and,
 * for "minute", the interval in minutes.
 */
class TrendBy(
    val trendByFields: List<TrendByField>? = null,
    val trendByFrequency: String? = null,
    val trendMinuteInterval: Int? = null,
)
