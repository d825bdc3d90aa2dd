/*
 * A line-chart tooltip that replaces the touched entry with the result of findSelectedEntry on its
 * chart before passing it to ChartMarkerView. A null entry reaches the parent as null.
 */
package app.chart

import android.content.Context
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight as c_2

class LineChartTooltipView(
    context: Context,
    layoutResource: Int,
    colors: List<Int>,
    private val lineChart: LineChart
) : ChartMarkerView(context, layoutResource, colors) {

    override fun showEntry(e: Entry?, highlight: c_2?) {
        val selectedEntry = e?.let { findSelectedEntry(lineChart, it) }
        super.showEntry(selectedEntry, highlight)
    }
}
