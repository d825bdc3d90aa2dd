package com.zennetec.sdk.rest.models.visualization

/** The date field that a metric (by id) is trended by. */
class TrendByField(
    val metric: String? = null,
    val field: String? = null,
)
