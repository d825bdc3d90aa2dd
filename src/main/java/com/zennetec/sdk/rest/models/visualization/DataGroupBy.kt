package com.zennetec.sdk.rest.models.visualization

/** The field a visualization's data is grouped by, with that field's type. */
data class DataGroupBy(
    val fieldType: String? = null,
)
