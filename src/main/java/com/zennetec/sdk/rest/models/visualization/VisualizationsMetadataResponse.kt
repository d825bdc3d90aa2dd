package com.zennetec.sdk.rest.models.visualization

/**
 * The metadata of visualizations.
 */
class VisualizationsMetadataResponse
