package app.chart.donut

import android.view.MotionEvent
import app.chart.ChartTooltipListener
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * The donut's gestures (DonutChart): a gesture on the chart expands the tooltip, as a press on a line or bar
 * chart does (BaseChartView.setTouchListeners); the other gestures are not used.
 */
class ChartGestureListener(private val chartListener: ChartTooltipListener) : OnChartGestureListener {

    override fun onChartGestureStart(event: MotionEvent, gesture: ChartTouchListener.ChartGesture) {
        chartListener.setExpanded(true)
    }

    override fun onChartGestureEnd(event: MotionEvent, gesture: ChartTouchListener.ChartGesture) {}

    override fun onChartLongPressed(event: MotionEvent) {}

    override fun onChartDoubleTapped(event: MotionEvent) {}

    override fun onChartSingleTapped(event: MotionEvent) {}

    override fun onChartFling(event: MotionEvent, lastEvent: MotionEvent, dX: Float, dY: Float) {}

    override fun onChartScale(event: MotionEvent, dX: Float, dY: Float) {}

    override fun onChartTranslate(event: MotionEvent, dX: Float, dY: Float) {}
}
