/*
 * Checks that BarMarkerView, given a stacked bar report, takes its category text from the series
 * label of the highlighted stack's entry.
 */
package app.chart.bar

import androidx.lifecycle.MutableLiveData
import app.resources2.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/** A stacked bar's tooltip names the highlighted stack's series; index -1 means the last one. */
@RunWith(RobolectricTestRunner::class)
class BarMarkerViewTest {
    @Test
    fun stackedBarTooltipShowsTheHighlightedStack() {
        // Only bar_type and series_config are set: a stacked type and a label for each of the
        // series keys open and closed.
        val report = Gson().fromJson(
            """{"bar_type":"stacked","series_config":{"open":{"label":"Open"},"closed":{"label":"Closed"}}}""",
            BarReportModel::class.java,
        )
        val context = RuntimeEnvironment.getApplication()
        val marker = BarMarkerView(report, BarChart(context), context, R.layout.bar_chart_marker, MutableLiveData(ThemeColors()))
        // Each entry names its series key, open or closed, in the same order as the stack values 3
        // and 4 of the bar that carries them.
        val entries = listOf(DataSeriesEntry(0, "1", "Mon", "3", "open", 0), DataSeriesEntry(1, "1", "Mon", "4", "closed", 0))
        val bar = BarEntry(0f, floatArrayOf(3f, 4f), entries)

        // The third Highlight argument is the stack index, so 0 selects the first entry, whose key
        // open maps to the label "Open".
        marker.refreshContent(bar, Highlight(0f, 0, 0))
        assertEquals("Open", marker.categoryTextView.text.toString())
        marker.refreshContent(bar, Highlight(0f, 0, -1))
        assertEquals("Closed", marker.categoryTextView.text.toString())
    }
}
