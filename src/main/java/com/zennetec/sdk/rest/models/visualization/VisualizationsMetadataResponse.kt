package com.zennetec.sdk.rest.models.visualization

import com.google.gson.annotations.SerializedName as c_2

/**
 * The metadata of visualizations, by the id asked for, with the colours that apply to them.
 */
class VisualizationsMetadataResponse {
    @c_2("visualizations")
    val visualizations: Map<String, VisualizationMetadata> = emptyMap()

    @c_2("visualization_colors")
    val visualizationColors: Colors? = null

    /**
     * The colours of the answer: the resolved colours of each visualization (by its id, then by
     * metric id) and the fixed and default colours that every visualization shares.
     */
    class Colors {
        @c_2("resolved_colors")
        val resolvedColors: Map<String, Map<String, ResolvedColor>>? = null

        @c_2("fixed_colors")
        val fixedColors: List<FixedColor>? = null

        @c_2("default_colors")
        val defaultColors: List<DefaultColor>? = null
    }
}
