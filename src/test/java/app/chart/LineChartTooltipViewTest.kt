/*
 * Checks that LineChartTooltipView shows or hides its first child depending on whether any visible
 * line has a value at the refreshed point. The marker reads the chart it is given, so hiding a
 * data set in that chart changes what the next refreshContent shows.
 */
package app.chart

import android.view.View
import app.resources2.ResourceIdsPrimary
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A multi-line chart's marker shows at a point some visible line has a value at, and hides where none has. */
@RunWith(RobolectricTestRunner::class)
class LineChartTooltipViewTest {
    private fun point(line: Int, y: String) = Entry(1f, 5f, DataSeriesEntry(line, "1", "Jan", y, "k$line", 0))

    @Test
    fun markerHidesWhereNoLineHasAValue() {
        val context = RuntimeEnvironment.getApplication()
        val chart = LineChart(context)
        val points = listOf(point(0, ""), point(1, "5"))
        chart.data = LineData(points.mapIndexed { i, p -> LineDataSet(mutableListOf(p), "line $i") as ILineDataSet })
        val marker = LineChartTooltipView(context, ResourceIdsPrimary.markerLayout, listOf(1, 2), chart)
        // The child at index 0 is the view whose visibility is checked.
        val dot = marker.getChildAt(0)

        marker.refreshContent(points[0], Highlight(1f, 5f, 0))
        assertEquals(View.VISIBLE, dot.visibility)

        toggleDataSetVisibility(chart, points[1], 1)
        marker.refreshContent(points[0], Highlight(1f, 5f, 0))
        assertEquals(View.INVISIBLE, dot.visibility)
    }
}
