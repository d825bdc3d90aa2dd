package com.zennetec.sdk.rest.models.visualization

/**
 * Request body for the metadata of visualizations.
 */
class GetVisualizationMetadataRequestBody
