/*
 * Handles MPAndroidChart gestures on the bar chart. Translate, scale and fling each resync the
 * viewer. Gesture start and end bracket each gesture by toggling BarRangeHelper gestures and the
 * listener's expanded state. Two flags decide at gesture end whether the zoom reset button's
 * visibility is recomputed.
 */
package app.chart3

import android.view.MotionEvent
import android.view.View
import app.chart.BarRangeHelper
import app.chart.ChartTooltipListener
import app.databinding.ChartLayoutBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView

/**
 * Handles gesture events for the bar chart: keeps the chart viewer in sync with the chart
 * and toggles the visibility of the zoom reset button.
 */
class BarChartGestureHandler(
    private val binding: ChartLayoutBinding,
    private val chartListener: ChartTooltipListener,
    private val defaultScaleX: Float
) : OnChartGestureListener {

    private val viewer: BarChartViewerView = binding.barChartViewer
    private val barChart: BarChart = binding.barChart
    /**
     * Set by a long press so that the next visibility update is skipped once; the flag then clears
     * itself.
     */
    private var skipVisibilityUpdate = false
    /**
     * Set only by translation, so a pure scale gesture does not recompute the button at gesture
     * end.
     */
    private var scaleChanged = false

    /**
     * Updates zoom reset button visibility based on current zoom state.
     * Hidden when at default zoom (scaleX == defaultScaleX && scaleY == 1.0).
     */
    private fun updateZoomVisibility() {
        if (skipVisibilityUpdate) {
            skipVisibilityUpdate = false
            return
        }
        scaleChanged = false
        // Uses exact float comparison: any difference from defaultScaleX, or a y scale other than
        // 1, counts as zoomed.
        val isZoomed = barChart.scaleX != defaultScaleX || barChart.scaleY != 1f
        binding.zoomResetButton.visibility = if (isZoomed) View.VISIBLE else View.GONE
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        viewer.syncWithMainChart(barChart)
        scaleChanged = true
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        viewer.syncWithMainChart(barChart)
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        viewer.syncWithMainChart(barChart)
    }

    override fun onChartDoubleTapped(me: MotionEvent?) { }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Y scaling is enabled at every gesture start, while BarRangeHelper gestures stay off
        // until onChartGestureEnd.
        barChart.isScaleYEnabled = true
        BarRangeHelper.setGesturesEnabled(barChart, false)
        chartListener.setExpanded(true)
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // A tap always shows the reset button, whatever the zoom level.
        binding.zoomResetButton.visibility = View.VISIBLE
    }

    override fun onChartLongPressed(me: MotionEvent?) { skipVisibilityUpdate = true }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (scaleChanged) updateZoomVisibility()
        BarRangeHelper.setGesturesEnabled(barChart, true)
        chartListener.setExpanded(false)
    }
}
