package com.zennetec.sdk.rest.models.clp.chart.line

/**
 * A series of a chart as its legend lists it: the data set it draws, its title and label, its
 * colour ("#AARRGGBB"), whether it is shown, the key of the report's series (or slice) it stands
 * for (its title unless given) and the visualization result it comes from (LineChartBuilder).
 */
data class ChartCategory @JvmOverloads constructor(
    val dataSetIndex: Int,
    val title: String?,
    val label: String? = title,
    val color: String?,
    var checked: Boolean,
    val dataSetKey: String? = title,
    val resultIndex: Int = 0,
) {

    /** A copy, so a snapshot keeps its checked state when the original's changes (LineChartBuilder). */
    fun clone(): ChartCategory = copy()
}
