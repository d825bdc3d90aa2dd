/*
 * Checks the spoken text that ChartDescriber.formatTitle builds for a line chart of one series,
 * from its title, axis titles, series count and each series' extremes.
 */
package app.chart.description

import app.chart2.LineChartBuilder
import app.chart2.NowChartData
import app.chart2.NowLineMetadata
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The spoken description of a line visualization names its axes and each series' lowest and highest point. */
@RunWith(RobolectricTestRunner::class)
class ChartDescriberTest {
    @Test
    fun lineChartTellsEachSeriesExtremesAtTheirTimes() {
        val series = LineChartBuilder.IndexedLineDataSet(0, listOf(Entry(0f, 3f), Entry(1f, 1f), Entry(2f, 5f)), "Open", false)
        // The map turns x values into labels, "Day" is the x axis title and "Incidents" the chart
        // title; the expected text reads Unknown for the y axis.
        val metadata = NowLineMetadata(mapOf(0f to "Mon", 1f to "Tue", 2f to "Wed"), null, null, null, "",
            "Day", emptyList(), null, "Incidents", VisualizationType.LINE)

        val text = ChartDescriber().formatTitle(RuntimeEnvironment.getApplication(), NowChartData(listOf(series), metadata))

        // The lowest y, 1 at x 1, and the highest, 5 at x 2, are named by their labels Tue and
        // Wed.
        assertEquals("Chart title Incidents. Line chart. X axis is Day. Y axis is Unknown. 1 data set. " +
            "Data set 1, Open: lowest 1.0 at Tue, highest 5.0 at Wed", text)
    }
}
