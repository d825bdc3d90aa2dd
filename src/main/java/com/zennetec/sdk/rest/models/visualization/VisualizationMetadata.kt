package com.zennetec.sdk.rest.models.visualization

/**
 * A visualization's record id, id, type and properties, as the instance describes it; errorCode is
 * set when its metadata could not be read (e.g. "NO_READ_PERMISSION").
 */
class VisualizationMetadata(
    val id: String? = null,
    val visualizationId: String = "",
    val type: VisualizationType? = null,
    val properties: VisualizationProperties? = null,
    val errorCode: String? = null,
) {
    /** The metadata of a visualization that failed with errorCode. */
    constructor(visualizationId: String, errorCode: String?) : this(null, visualizationId, null, null, errorCode)
}
