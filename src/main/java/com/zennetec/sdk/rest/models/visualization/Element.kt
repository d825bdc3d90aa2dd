package com.zennetec.sdk.rest.models.visualization

/**
 * A value of a group-by field (or a series) in a visualization's data: its id, its label, the
 * records a tap on it opens and the series it holds.
 */
data class Element(
    val id: String? = null,
    val label: String? = null,
    val eventData: EventData? = null,
    val series: List<VisualizationDataMetadata.Series>? = null,
)
