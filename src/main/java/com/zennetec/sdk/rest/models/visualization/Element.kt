package com.zennetec.sdk.rest.models.visualization

/** A value of a group-by field (or a series) in a visualization's data: its id and its label. */
data class Element(
    val id: String? = null,
    val label: String? = null,
)
