package com.zennetec.sdk.rest.models.visualization

/** A visualization's type and its properties, as the instance describes it. */
class VisualizationMetadata(
    val type: VisualizationType? = null,
    val properties: VisualizationProperties? = null,
)
