package com.zennetec.sdk.rest.models.clp.chart.line

/**
 * Compares two lists of chart categories, as the filter chips show them: the same categories in
 * the same order, each with the same title, colour and checked state.
 */
class ChartCategoryDiff {

    fun areContentsTheSame(oldCategories: List<ChartCategory>, newCategories: List<ChartCategory>): Boolean =
        oldCategories == newCategories
}
