package com.zennetec.sdk.rest.models.visualization

/** A target of a score from a start date on. */
data class Target(
    val startDate: Float? = null,
    val value: Float? = null,
)
