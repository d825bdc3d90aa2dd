package com.zennetec.sdk.rest.models.visualization

/**
 * A target of a score from a start date on: its value, how far the score is from it (gap, and as a
 * percentage), its kind and its colour.
 */
data class Target(
    val startDate: Float? = null,
    val value: Float? = null,
    val gap: Float? = null,
    val gapPercentage: Float? = null,
    val type: String? = null,
    val color: Color? = null,
) {
    /** The colour a target is drawn in ("rgb(r, g, b)" or a hex string). */
    data class Color(
        val defaultColor: String? = null,
    )
}
