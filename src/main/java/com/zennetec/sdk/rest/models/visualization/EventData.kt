package com.zennetec.sdk.rest.models.visualization

/**
 * What a tap on a chart category opens: the table and the encoded query of its records, and the
 * query of each date segment (by its timestamp).
 */
class EventData(
    val query: String? = null,
    var table: String? = null,
    val dateSegments: List<DateSegment>? = null,
) {
    /** The records of one date segment of a trend. */
    class DateSegment(
        val timestamp: String? = null,
        val query: String? = null,
    )
}
