package com.zennetec.sdk.rest.models.visualization

/**
 * The metadata of a chart's data: the fields it is grouped by, its series and the records a tap on
 * it opens.
 */
class VisualizationDataMetadata(
    val groupBy: List<DataGroupBy> = emptyList(),
    val series: List<Series> = emptyList(),
    val eventData: EventData? = null,
) : BaseVisualizationDataMetadata() {
    /** A series of the data: its id, label and type. */
    data class Series(
        val id: String? = null,
        val label: String? = null,
        val type: String? = null,
    )
}
