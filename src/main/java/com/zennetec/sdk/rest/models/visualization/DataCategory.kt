package com.zennetec.sdk.rest.models.visualization

/**
 * The kind of data a visualization asks for: a trend over time, values per group, or one value.
 * [asString] is the name the instance reads in a data configuration.
 */
enum class DataCategory(val asString: String) {
    TREND("trend"),
    GROUP("group"),
    SIMPLE("simple"),
}
