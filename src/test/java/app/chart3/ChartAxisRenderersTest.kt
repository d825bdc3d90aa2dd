/*
 * Draws a small bar chart onto a canvas that records each drawn text with its paint colour, then
 * checks the recorded texts. The chart is drawn once with AxisLabelRenderer on the x axis and once
 * with AxisTitleRenderer on the left y axis.
 */
package app.chart3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.chart.bar.AxisTitleRenderer
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import app.servicenow.ServiceNowManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A bar chart drawn with the app's axis renderers (x labels that don't overlap, the y axis title). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartAxisRenderersTest {
    // The app start of each test builds the session hub only when none is held: drop this one, so that a later test's
    // vault and files are its own.
    @After
    fun dropTheSessionHub() {
        // The field is static, so it is set with a null receiver.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val context = RuntimeEnvironment.getApplication()

    /** Records the texts drawn, with the colour they were drawn in. */
    private open class TextCanvas : Canvas() {
        val texts = mutableListOf<Pair<String, Int>>()
        // Only this drawText overload is recorded, and the paint's colour is read at the moment of
        // drawing.
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text to paint.color }
    }

    /**
     * The fixed viewport offsets leave a plot of 400 - 40 - 10 = 350 by 300 - 10 - 40 = 250
     * pixels, and ten forced labels such as "Category 7" must share those 350 pixels.
     */
    private fun barChart(): BarChart = BarChart(context).apply {
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setLabelCount(10, true)
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float) = "Category ${value.toInt()}"
        }
        // Ten bars with heights 10 to 100, so 100 is among the y labels the second test looks for.
        data = BarData(BarDataSet((0..9).map { BarEntry(it.toFloat(), (it + 1) * 10f) }, "Incidents"))
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 300)
        setViewPortOffsets(40f, 10f, 10f, 40f)
    }

    @Test
    fun xLabelsThatWouldOverlapAreSkipped() {
        val chart = barChart()
        chart.setXAxisRenderer(AxisLabelRenderer(context, chart.viewPortHandler, chart.xAxis,
            chart.getTransformer(YAxis.AxisDependency.LEFT), 24f, Color.RED))
        // Recomputes the chart's axes and offsets before drawing.
        chart.notifyDataSetChanged()
        val canvas = TextCanvas()

        chart.draw(canvas)

        val xLabels = canvas.texts.filter { it.first.startsWith("Category") }
        assertEquals("Category 0", xLabels.first().first)
        // Drawing between 2 and 9 of the ten labels means at least one was skipped, while Category
        // 0 is kept.
        assertTrue(xLabels.size in 2..9)
        assertTrue(xLabels.all { it.second == Color.RED })
    }

    @Test
    fun aLongYAxisTitleIsCutToTheChartHeight() {
        val chart = barChart()
        val title = "Number of open incidents per assignment group over the last quarter"
        chart.setRendererLeftYAxis(AxisTitleRenderer(chart.viewPortHandler, chart.axisLeft,
            chart.getTransformer(YAxis.AxisDependency.LEFT), 30f, 20f, title, Color.BLUE, 4f, Color.GRAY, 0f))
        // The canvas reports a height of 300, the chart's laid-out height, and the title is cut
        // against it.
        val canvas = object : TextCanvas() {
            override fun getHeight() = 300
        }

        chart.draw(canvas)

        val drawnTitle = canvas.texts.map { it.first }.single { it.startsWith("Number of") }
        // A cut title ends in an ellipsis and is shorter than the full one.
        assertTrue(drawnTitle.endsWith("…") && drawnTitle.length < title.length)
        // The y label 100 is drawn in the blue passed to the renderer.
        assertTrue(canvas.texts.any { it.first == "100" && it.second == Color.BLUE })
    }
}
