/*
 * Declares what a chart host supplies: a formatter for the selected point, the category list, and
 * an optional filter chip for each line set.
 */
package app.chart2

import app.chart.ChartSelectedPoint
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import ui.filterchip.BaseFilterChip

interface ChartCallbacks {

    fun setFormatter(point: ChartSelectedPoint?)

    fun setCategories(categories: List<ChartCategory>)

    fun createLineSet(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseFilterChip?
}
