/*
 * Pie chart touch listener that passes each event to a gesture detector before the superclass's
 * default handling. While rotation is disabled, a one-finger drag moves the highlight to whichever
 * slice is under the finger.
 */
package app.chart2

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.PieRadarChartTouchListener as f

class PieChartTouchListener(chart: PieChart) : f(chart) {

    private val gestureDetector = GestureDetector(chart.context, PieChartGestureListener(chart))

    /**
     * A null event returns false and skips the default handling.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Let the gesture detector track scrolls before the default touch handling
        event?.let { gestureDetector.onTouchEvent(it) } ?: return false
        return super.onTouch(view, event)
    }

    class PieChartGestureListener(private val chart: PieChart) : GestureDetector.SimpleOnGestureListener() {

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Only a single-pointer move applies, and only when rotation is off, so dragging never
            // competes with rotating.
            if (!chart.isRotationEnabled() && e2.pointerCount == 1
                && e2.action == MotionEvent.ACTION_MOVE) {

                chart.highlighter.getHighlight(e2.x, e2.y)?.let { highlight ->

                    val lastHighlight = chart.highlighted?.getOrNull(0)

                    // The listener is called only when the highlight changes. Dragging within one
                    // slice re-highlights it without firing selection again.
                    val isSame = lastHighlight?.equalTo(highlight) ?: false
                    chart.highlightValue(highlight, !isSame)
                }
            }

            return true
        }

        /**
         * Without consuming the down event, the detector never reports the scroll.
         */
        override fun onDown(e: MotionEvent): Boolean {
            // Return true to ensure onScroll is triggered
            return true
        }
    }
}
