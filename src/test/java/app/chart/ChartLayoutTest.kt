/*
 * Robolectric tests that inflate the chart layout and check which of its views are shown after
 * ChartErrorBinder or ChartGestureHandler acts on the binding. Each test inflates its own binding,
 * so no view state carries between tests. The error tests read the chart, header and message views
 * after binding a report. The zoom test calls the handler's gesture callbacks in sequence and
 * reads the reset-zoom view after each step.
 */
package app.chart

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.chart3.ChartGestureHandler
import app.databinding.ChartLayoutBinding
import app.resources2.R
import com.github.mikephil.charting.listener.ChartTouchListener
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job: the chart report's layout shows a report's error in place of its chart, and its reset-zoom
 * control while the chart is zoomed.
 */
@RunWith(RobolectricTestRunner::class)
class ChartLayoutTest {

    private fun inflate(): ChartLayoutBinding {
        // Wraps the application in a Material Components theme, so the layout is inflated with
        // that theme's attributes.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        // A null parent with attachToRoot false returns a binding whose root is not attached to
        // any view.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chart_layout, null, false)
    }

    @Test
    fun reportOfAnotherTypeShowsTheGenericMessageInPlaceOfTheChart() {
        val binding = inflate()

        // A base ChartReportModel is not a time-series report, so the expected result is the
        // generic message in place of both chart and header.
        ChartErrorBinder(binding).updateErrorState(ChartReportModel(), false)

        assertEquals(View.GONE, binding.chartView.visibility)
        assertEquals(View.GONE, binding.chartHeader.root.visibility)
        assertEquals(View.VISIBLE, binding.chartErrorMessageView.visibility)
        assertEquals("This content can't be displayed", binding.chartErrorMessageView.text.toString())
    }

    @Test
    fun timeSeriesReportShowsOnlyItsOwnError() {
        val binding = inflate()
        // The same instance is rebound after its error message is set, so the two checks differ
        // only by chartErrorMessage.
        val report = TimeSeriesReportModel()

        ChartErrorBinder(binding).updateErrorState(report, false)
        assertEquals(View.VISIBLE, binding.chartView.visibility)
        assertEquals(View.GONE, binding.chartErrorMessageView.visibility)

        report.chartErrorMessage = "No access"
        // A new binder on the same binding is expected to switch to the error state, so the
        // outcome depends on the report and not on the binder instance.
        ChartErrorBinder(binding).updateErrorState(report, false)
        assertEquals(View.GONE, binding.chartView.visibility)
        assertEquals("No access", binding.chartErrorMessageView.text.toString())
    }

    @Test
    fun resetZoomShowsOnlyWhileTheLineChartIsZoomed() {
        val binding = inflate()
        val handler = ChartGestureHandler(binding)
        // This single event is passed to every callback below.
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 0f, 0)

        handler.onChartSingleTapped(event)
        assertEquals(View.VISIBLE, binding.resetZoomView.visibility)

        // The chart's scale is still unchanged here, so ending the drag is expected to hide the
        // reset control again.
        handler.onChartTranslate(event, 5f, 0f)
        handler.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG)
        assertEquals(View.INVISIBLE, binding.resetZoomView.visibility)

        // Setting the line chart view's scaleX to 2 should make the same translate and drag end
        // count as zoomed.
        binding.lineChart.scaleX = 2f
        handler.onChartTranslate(event, 5f, 0f)
        handler.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG)
        assertEquals(View.VISIBLE, binding.resetZoomView.visibility)
    }
}
