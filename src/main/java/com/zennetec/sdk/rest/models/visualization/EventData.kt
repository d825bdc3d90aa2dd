package com.zennetec.sdk.rest.models.visualization

/**
 * What a tap on a chart category opens: the table and the encoded query of its records.
 */
class EventData(
    val query: String? = null,
    var table: String? = null,
)
