/*
 * Callbacks a chart tooltip offers: showing an entry with its highlight, expanding, toggling a
 * category's checked state, and reporting whether it is showing.
 */
package app.chart

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.highlight.Highlight as c_2

interface ChartTooltipListener {
    fun showEntry(e: Entry?, highlight: c_2?)

    fun setExpanded(expand: Boolean)

    fun setCategoryChecked(category: ChartCategory, isChecked: Boolean)

    fun isShowing(): Boolean

    /**
     * Opens details for one entry of a time-series report.
     */
    fun showSeriesDetails(
        report: TimeSeriesReportModel,
        selectedEntry: DataSeriesEntry
    )
}
