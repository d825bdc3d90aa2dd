/*
 * Tests findSelectedEntry, toggleDataSetVisibility and isDataSetVisibleForEntry on a line chart
 * where every line has one point at the same x. The chart itself is the only state, so toggling a
 * line changes what the later calls see.
 */
package app.chart

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A line chart's tooltip shows the last visible line that has a value at the touched point; hiding a line skips it. */
@RunWith(RobolectricTestRunner::class)
class LineChartSelectionTest {
    /**
     * Every point sits at x 1, y 5 and carries its line index and the given y text.
     */
    private fun point(line: Int, y: String) = Entry(1f, 5f, DataSeriesEntry(line, "1", "Jan", y, "k$line", 0))

    @Test
    fun hiddenAndEmptyLinesAreSkipped() {
        val chart = LineChart(RuntimeEnvironment.getApplication())
        val points = listOf(point(0, "5"), point(1, "5"), point(2, ""))
        // Each point becomes its own one-entry data set, so the data set index matches the line
        // index.
        chart.data = LineData(points.mapIndexed { i, p -> LineDataSet(mutableListOf(p), "line $i") as ILineDataSet })

        assertSame(points[1], findSelectedEntry(chart, points[0]))

        toggleDataSetVisibility(chart, points[1], 1)

        assertFalse(isDataSetVisibleForEntry(chart, points[1], 1))
        assertTrue(isDataSetVisibleForEntry(chart, points[0], 1))
        assertSame(points[0], findSelectedEntry(chart, points[0]))
    }
}
