package com.zennetec.sdk.rest.models.clp.chart.line

/**
 * A series of a chart as its legend lists it: the data set it draws, its title and label, its
 * colour ("#AARRGGBB") and whether it is shown.
 */
data class ChartCategory(
    val dataSetIndex: Int,
    val title: String?,
    val label: String?,
    val color: String?,
    var checked: Boolean,
) {
    /** The key of the report's series (or slice) that this category stands for: its title. */
    val dataSetKey: String? get() = title

    /** A copy, so a snapshot keeps its checked state when the original's changes (LineChartBuilder). */
    fun clone(): ChartCategory = copy()
}
