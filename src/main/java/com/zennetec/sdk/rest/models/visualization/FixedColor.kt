package com.zennetec.sdk.rest.models.visualization

/** The colour ("#RRGGBB") fixed for one value of a field. */
data class FixedColor(
    val field: String? = null,
    val value: String? = null,
    val hexValue: String? = null,
)
