package com.zennetec.sdk.rest.models.visualization

/**
 * A field the values are grouped by, for one data source and one metric (a blank metric stands
 * for every metric of that source).
 */
class GroupBy(
    val groupByField: String = "",
    val dataSource: String? = null,
    val metric: String? = null,
)
