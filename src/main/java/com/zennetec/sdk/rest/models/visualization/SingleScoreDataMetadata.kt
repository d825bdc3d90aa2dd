package com.zennetec.sdk.rest.models.visualization

/**
 * The metadata of a single score's data: the dates of the score and of the one it is compared with
 * (comma-separated), the change's arrow, which way is good, and the colour ranges of the score.
 */
class SingleScoreDataMetadata(
    val scoreDate: String = "",
    val previousScoreDate: String = "",
    val changeArrow: String? = null,
    val indicatorDirection: IndicatorDirection? = null,
    val colorRanges: List<ColorRanges>? = null,
) : BaseVisualizationDataMetadata()
