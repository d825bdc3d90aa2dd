/*
 * Draws a LineChart with its axes, description and legend turned off, and puts a ChartOverlay on
 * top of it. The overlay is built from this chart's viewport handler and the injected theme
 * colours. The view sends touches, size changes, zoom resets and drawing to the overlay, and
 * syncWithMainChart passes in another chart's viewport and horizontal scale.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.ChartOverlay
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.SkyNowApp
import javax.inject.Inject
import theme.ThemeColors

class LineChartViewerView : LineChart {
    /**
     * Set in the constructor and set again by each setupSparkline call, so it is ready before any
     * touch, draw or size callback reads it.
     */
    lateinit var sparklineHelper: ChartOverlay

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // When the overlay returns true, the event counts as consumed and the chart's own
        // onTouchEvent is skipped.
        return sparklineHelper.onLineTouch(event, this)
    }

    /**
     * Resets the view's scaleX/scaleY transform, not the chart's viewport zoom, because super is
     * not called; the overlay is then cleared and the view repainted.
     */
    override fun resetZoom() {
        scaleX = 1f
        scaleY = 1f
        sparklineHelper.reset()
        this.invalidate()
    }

    fun setupSparkline() {
        val app = context.applicationContext as SkyNowApp
        app.appComponent.inject(this)
        sparklineHelper = ChartOverlay(viewPortHandler, themeColorsLiveData)
        // Without this, onDraw could be skipped, and the overlay is painted only there.
        setWillNotDraw(false)
        setOnTouchListener { v: View, event: MotionEvent -> this.onTouch(v, event) }
        // Zero offsets let the plotted area fill the whole view, since no axes or legend need
        // room.
        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    fun syncWithMainChart(mainChart: LineChart) {
        val mainHandler = mainChart.viewPortHandler
        // Uses the main chart's View-level scaleX, not its viewport zoom; invalidate repaints with
        // the synced state.
        sparklineHelper.syncWith(mainHandler, mainChart.scaleX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs after the chart has drawn, so the overlay sits on top across the full measured
        // height.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        sparklineHelper.resizeBitmap(w, h, oldw, oldh)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        val app = context.applicationContext as SkyNowApp
        app.appComponent.inject(this)

        // Disable axis and other decorations
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false
        sparklineHelper = ChartOverlay(viewPortHandler, themeColorsLiveData)
        setupSparkline()
    }
}
