/*
 * Draws a tinted layer over a chart with a transparent window cut out, and lets the user drag that
 * window sideways to pan a chart attached through attachBarChart or attachLineChart. The window's
 * left edge is the content rect's left plus transitionX, and its width is the content width
 * divided by zoomScale. Touch handlers update and clamp transitionX, while syncWith and reset set
 * it from outside. resizeBitmap must have run with a positive size before draw, since draw reads
 * the lateinit bitmap.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import logging.Logger
import theme.ThemeColors
import app.ui.ColorUtils2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.ViewPortHandler as j

/**
 * Chart transition wrapper
 */
class ChartOverlay(private val viewPortHandler: j, val themeColors: LiveData<ThemeColors>) {

    /**
     * This canvas has no bitmap, so its height is 0 until resizeBitmap replaces it, and
     * getOverlayRect takes its bottom edge from that height.
     */
    private var canvas = Canvas()
    private val paint = Paint()

    var zoomScale: Float = 1.0f
    var transitionX = 0f

    /**
     * A value of -1 means no drag is in progress. ACTION_DOWN inside the window records the start,
     * and ACTION_UP or ACTION_CANCEL resets it.
     */
    private var touchStartX: Float = -1f
    private var transitionStartX: Float = -1f

    private lateinit var overlayBitmap: Bitmap

    private val chartWidth: Float get() = viewPortHandler.contentRect.width()
    private val scaledWidth: Float get() = chartWidth / zoomScale
    private fun toUnzoomedWidth(chartWidth: Float): Float = chartWidth / zoomScale
    var listener: DataVisualizationState? = null
        private set

    init {
        // CLEAR makes any shape drawn with this paint erase pixels to transparent, which is how
        // draw cuts the window out of the tint.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.FILL
    }

    fun attachBarChart(chart: BarChart, scale: Float) {
        this.listener = BarOverlayListener(chart, scale)
    }

    fun attachLineChart(chart: LineChart, scale: Float) {
        this.listener = LineOverlayListener(chart, scale)
    }

    /**
     * For example, content left 20, content width 300, zoomScale 2 and transitionX 50 give a
     * window from 70 to 220.
     */
    fun getOverlayRect(): RectF {
        val rect = viewPortHandler.contentRect
        val left = rect.left + transitionX
        val right = left + scaledWidth
        return RectF(left, 0f, right, canvas.height.toFloat())
    }

    /**
     * Dragging starts only when ACTION_DOWN lands inside the window. Each move sets transitionX to
     * its start value plus the finger's x offset, clamps it, translates the attached chart, and
     * disables pinch and Y scaling until the finger lifts. It returns true for every event, and
     * onLineTouch repeats these steps for a line chart.
     */
    fun onBarTouch(event: MotionEvent, chart: BarChart): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val rect = getOverlayRectForHeight(chart.measuredHeight.toFloat())
                if (rect.contains(event.x, event.y)) {
                    touchStartX = event.x

                    transitionStartX = transitionX
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                transitionStartX = -1f
                listener?.setPinchEnabled(true)
                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStartX > 0f) {
                    val deltaX = event.x - touchStartX

                    transitionX = transitionStartX + deltaX
                    // we just scroll horizontally, keep y translation = 0

                    Logger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    clampTransition(chart.viewPortHandler.contentRect.width())
                    listener?.translate(transitionX, zoomScale)
                    listener?.setPinchEnabled(false)
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)
                    chart.invalidate()
                }
            }
        }
        return true
    }

    fun onLineTouch(event: MotionEvent, chart: LineChart): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val rect = getOverlayRectForHeight(chart.measuredHeight.toFloat())
                if (rect.contains(event.x, event.y)) {
                    touchStartX = event.x
                    transitionStartX = transitionX
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                transitionStartX = -1f
                listener?.setPinchEnabled(true)
                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchStartX > 0f) {
                    val deltaX = event.x - touchStartX

                    transitionX = transitionStartX + deltaX
                    // we just scroll horizontally, keep y translation = 0

                    Logger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")
                    clampTransition(chart.viewPortHandler.contentRect.width())
                    listener?.translate(transitionX, zoomScale)
                    listener?.setPinchEnabled(false)
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)
                    chart.invalidate()
                }
            }
        }
        return true
    }

    fun draw(canvas: Canvas?, height: Float) {
        if (canvas == null) return
        // The bitmap is cleared first, so the previous window position does not remain.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // The tint is the theme overlay color, or black while the LiveData has no value, passed
        // with MIN_SCALE_DELTA (0.1) to withOpacity.
        val color = ColorUtils2.withOpacity((themeColors.value?.overlayColor ?: Color.BLACK), MIN_SCALE_DELTA)
        this.canvas.drawColor(color)
        // draw "hole" over which data will be visible
        this.canvas.drawRect(getOverlayRectForHeight(height), paint)
        canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
    }

    fun resizeBitmap(w: Int, h: Int, oldW: Int, oldH: Int) {
        // The bitmap is reallocated only when the size changes, and a zero or negative size keeps
        // the old bitmap and canvas.
        if (this.canvas.width != w || this.canvas.height != h) {
            if (w <= 0 || h <= 0) return
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

            this.canvas = Canvas(overlayBitmap)
        }
    }

    fun getOverlayRectForHeight(height: Float): RectF {
        val rect = viewPortHandler.contentRect
        val left = rect.left + transitionX
        val right = left + scaledWidth
        return RectF(left, 0f, right, height)
    }

    /**
     * For example, with content width 300, chartWidth 300 and zoomScale 3, the window is 100 wide
     * and maxTransition is 200. A transitionX of 250 becomes 200, and a negative value becomes 0.
     */
    fun clampTransition(chartWidth: Float) {
        val p = viewPortHandler.contentRect
        val maxTransition = p.width() - toUnzoomedWidth(chartWidth)
        if (transitionX < 0) {
            transitionX = 0f
        }
        if (transitionX > maxTransition) {
            transitionX = maxTransition
        }
        if (transitionX + scaledWidth >= chartWidth) {
            transitionX = viewPortHandler.contentWidth() - getOverlayRect().width()
        }
    }

    fun reset() {
        zoomScale = 1f
        transitionX = 0f
    }

    /**
     * For example, transX -600, scale 3, this chartWidth 300 and another content width of 300 give
     * 600 / 3 * 300 / 300 = 200.
     */
    fun syncWith(vph: j, scale: Float) {
        zoomScale = scale
        transitionX = when {
            vph.transX != 0f -> -vph.transX / scale * viewPortHandler.chartWidth / vph.contentRect.width()
            else -> 0f
        }
    }

    private inner class BarOverlayListener(
        private val chart: BarChart,
        private val scale: Float
    ) : DataVisualizationState {

        private var pinchEnabled = true

        /**
         * The window offset is scaled by the ratio of the two content widths and negated, so
         * moving the window right shifts the chart's content left. It then keeps the chart's
         * horizontal scale and applies the attach-time scale vertically.
         */
        override fun translate(x: Float, y: Float) {
            val mat = Matrix()

            mat.setTranslate(-x * chart.viewPortHandler.contentRect.width() / viewPortHandler.contentRect.width(), 0f)
            mat.postScale(chart.viewPortHandler.scaleX, scale)
            chart.viewPortHandler.refresh(mat, chart, true)
        }

        /**
         * The setting is forwarded only when it changes, so repeated move events do not resend it.
         */
        override fun setPinchEnabled(enabled: Boolean) {
            if (enabled != pinchEnabled) {
                AppseePropertiesRepository.setBarChartPinchEnabled(chart, enabled)
                pinchEnabled = enabled
            }
        }
    }

    private inner class LineOverlayListener(
        private val chart: LineChart,
        private val scale: Float
    ) : DataVisualizationState {

        private var pinchEnabled = true

        override fun translate(x: Float, y: Float) {
            val mat = Matrix()

            mat.setTranslate(-x * chart.viewPortHandler.chartWidth / viewPortHandler.chartWidth, 0f)
            mat.postScale(chart.viewPortHandler.scaleX, scale)
            chart.viewPortHandler.refresh(mat, chart, true)
        }

        override fun setPinchEnabled(enabled: Boolean) {
            if (enabled != pinchEnabled) {
                AppseePropertiesRepository.setLineChartPinchEnabled(chart, enabled)
                pinchEnabled = enabled
            }
        }
    }

    companion object {
        const val OVERLAY_LIMIT = 8
        private const val MIN_SCALE_DELTA = 0.1f
    }

}
