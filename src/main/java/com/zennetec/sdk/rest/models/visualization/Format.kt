package com.zennetec.sdk.rest.models.visualization

/**
 * How a visualization's values are written: decimal places, a unit pattern in which "{0}" stands
 * for the value, the frequency a time value is counted in and the labels of the data rows' dates
 * (in row order).
 */
data class Format(
    val precision: Int? = null,
    val unitFormat: String? = null,
    val frequency: String? = null,
    val dateLabels: List<String>? = null,
)
