package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for the metadata of visualizations: the ids asked for.
 */
class GetVisualizationMetadataRequestBody(
    @c_2("visualization_ids")
    val visualizationIds: List<String>,
)
