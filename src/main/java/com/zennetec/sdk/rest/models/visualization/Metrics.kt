package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject

/**
 * One metric of a visualization: what is aggregated, from which data source ([dataSource] is that
 * source's id), and how often.
 */
class Metrics(
    val id: String? = null,
    val dataSource: String? = null,
    val aggregateField: String? = null,
    val aggregateIndicator: String? = null,
    val valueType: String? = null,
    val frequency: String? = null,
) {
    /** Copies the keys of the metric's raw JSON that this class does not declare onto [target]. */
    fun copyCustomProperties(source: JsonObject?, target: JsonObject) = copyCustomPropertiesOf(source, target)
}
