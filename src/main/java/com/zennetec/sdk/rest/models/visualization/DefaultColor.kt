package com.zennetec.sdk.rest.models.visualization

/** A colour ("#RRGGBB") of the instance's default chart palette, in palette order. */
data class DefaultColor(
    val order: Int? = null,
    val hexValue: String? = null,
)
