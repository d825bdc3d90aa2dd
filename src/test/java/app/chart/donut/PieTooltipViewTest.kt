/*
 * Checks the value text that PieTooltipView writes for one slice. Between the cases, only the
 * report's formatters change.
 */
package app.chart.donut

import androidx.lifecycle.MutableLiveData
import app.resources2.R
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.ThemeColors

/** A donut slice's tooltip shows its value in the report's unit format, or as a duration when the values are durations. */
@RunWith(RobolectricTestRunner::class)
class PieTooltipViewTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun valueShown(formatters: String): String {
        val report = Gson().fromJson("""{"formatters": $formatters}""", DonutReportModel::class.java)
        val tooltip = PieTooltipView(report, PieChart(context), context, R.layout.bar_chart_marker, MutableLiveData(ThemeColors()))
        // The slice's value is 90 and no highlight is passed; the text is read back from
        // yValueTextView.
        tooltip.refreshContent(PieEntry(90f, "Open", DataSeriesEntry(0, "open", "Open", "90", "open", 0)), null)
        return tooltip.yValueTextView.text.toString()
    }

    @Test
    fun valueIsWrittenInTheUnitFormatOrAsADuration() {
        assertEquals("90 tickets", valueShown("""{"unit_format": "{0} tickets"}"""))
        // With y_axis_duration the 90 is read as seconds, and 90 s is 1 minute 30 seconds; the
        // unit format instead puts the value in place of {0}.
        assertEquals("1 minute 30 seconds", valueShown("""{"y_axis_duration": true}"""))
    }
}
