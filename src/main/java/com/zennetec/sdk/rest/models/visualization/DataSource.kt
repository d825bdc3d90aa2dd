package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonObject

/**
 * A visualization's data source: a table or view with a filter, or an indicator named by [uuid].
 */
class DataSource(
    val id: String? = null,
    val sourceType: String? = null,
    val uuid: IndicatorUuid? = null,
    val filterQuery: String? = null,
    val tableOrViewName: String? = null,
) {
    /** The indicator an INDICATOR source reads, with the aggregate the metric asks of it. */
    class IndicatorUuid(
        val id: String? = null,
        var aggregate: String? = null,
    )

    /** Copies the keys of the source's raw JSON that this class does not declare onto [target]. */
    fun copyCustomProperties(source: JsonObject?, target: JsonObject) = copyCustomPropertiesOf(source, target)
}
