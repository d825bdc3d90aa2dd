package com.zennetec.sdk.rest.models.clp.chart

/**
 * The kind of data a chart's data configuration asks for; [value] is the name the instance reads.
 */
enum class DataConfigurationType(val value: String) {
    Time("time"),
}
