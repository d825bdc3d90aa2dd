package com.zennetec.sdk.rest.models.visualization

/**
 * The colours that apply to one visualization: the fixed colours of field values, the colours
 * resolved for it by metric id, and the default colours.
 */
data class VisualizationColors(
    val fixedColors: List<FixedColor> = emptyList(),
    val resolvedColorMap: Map<String, ResolvedColor> = emptyMap(),
    val defaultColorList: List<DefaultColor> = emptyList(),
) {
    /** A copy of the fixed colours that the chart builders may add to. */
    val fixedColorList: MutableList<FixedColor>
        get() = fixedColors.toMutableList()
}
