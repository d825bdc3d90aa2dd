/*
 * Connects chart gesture callbacks to the companion viewer and the reset-zoom control. Each scale,
 * translate and fling event pushes the main chart's current state to the viewer through
 * syncWithMainChart. Gesture start turns chart gestures off through BarRangeHelper, and gesture
 * end turns them back on. If a pan happened in between, gesture end also recomputes whether the
 * reset control is visible. A single tap shows the reset control whatever the current scale is.
 */
package app.chart3

import android.view.MotionEvent
import android.view.View
import app.chart.BarRangeHelper
import app.databinding.ChartLayoutBinding
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

// Handles gesture interactions such as panning, zooming, and reset behavior via an interface implementation
class ChartGestureHandler(fragmentChartTemplateBinding: ChartLayoutBinding) :
    OnChartGestureListener {
    private val binding = fragmentChartTemplateBinding
    /**
     * Only onChartTranslate sets this, and resetZoomControls clears it. A pinch without any pan
     * therefore leaves the reset control's visibility unchanged at gesture end.
     */
    private var gestureActive = false
    private val chartViewer = binding.lineChartViewer
    private val lineChart = binding.lineChart

    // Shows the reset zoom control only while the chart is scaled
    private fun resetZoomControls() {
        gestureActive = false
        // A scale of 1 on both axes means fully zoomed out. For example, scaleX 1.5 shows the
        // control and 1.0 with 1.0 hides it. INVISIBLE keeps the control's layout space reserved.
        val shouldShowResetZoom = lineChart.scaleX > 1 || lineChart.scaleY > 1
        binding.resetZoomView.visibility = if (shouldShowResetZoom) View.VISIBLE else View.INVISIBLE
    }

    override fun onChartFling(
        event: MotionEvent,
        lastEvent: MotionEvent,
        dX: Float,
        dY: Float
    ) {
        chartViewer.syncWithMainChart(lineChart)
    }

    override fun onChartLongPressed(event: MotionEvent) {
        // not used
    }

    override fun onChartGestureEnd(
        event: MotionEvent,
        gesture: ChartTouchListener.ChartGesture
    ) {
        if (gestureActive) {
            resetZoomControls()
        }

        // Gestures are turned off in onChartGestureStart, and this is the matching call that turns
        // them back on. It runs after every gesture, whether or not a pan took place.
        BarRangeHelper.setGesturesEnabled(
            lineChart,
            true
        )
    }

    override fun onChartScale(
        event: MotionEvent,
        dX: Float,
        dY: Float
    ) {
        chartViewer.syncWithMainChart(lineChart)
    }

    override fun onChartTranslate(
        event: MotionEvent,
        dX: Float,
        dY: Float
    ) {
        chartViewer.syncWithMainChart(lineChart)
        gestureActive = true
    }

    override fun onChartDoubleTapped(event: MotionEvent) {
        // not used
    }

    override fun onChartSingleTapped(event: MotionEvent) {
        // The scale is not checked here. After a later pan, the next gesture end can hide the
        // control again.
        binding.resetZoomView.visibility = View.VISIBLE
    }

    override fun onChartGestureStart(
        event: MotionEvent,
        gesture: ChartTouchListener.ChartGesture
    ) {
        BarRangeHelper.setGesturesEnabled(
            lineChart,
            false
        )
    }
}
