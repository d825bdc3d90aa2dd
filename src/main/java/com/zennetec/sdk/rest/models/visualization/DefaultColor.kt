package com.zennetec.sdk.rest.models.visualization

/**
 * A colour ("#RRGGBB") of the instance's default chart palette, in palette order, with the CSS
 * custom property that names it ("--now-datavis_color--qualitative-0" ...).
 */
data class DefaultColor(
    val order: Int? = null,
    val hexValue: String? = null,
    val cssCustomProperty: String? = null,
)
