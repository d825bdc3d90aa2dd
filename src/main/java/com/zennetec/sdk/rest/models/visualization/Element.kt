package com.zennetec.sdk.rest.models.visualization

/**
 * A value of a group-by field (or a series) in a visualization's data: its id, its label and the
 * records a tap on it opens.
 */
data class Element(
    val id: String? = null,
    val label: String? = null,
    val eventData: EventData? = null,
)
