/*
 * Shows a bar chart with its axes, description and legend hidden and zero viewport offsets. A
 * ChartOverlay paints on top of the chart and receives all touches. The overlay can be synced to
 * another chart's viewport and scale, and it is reset together with the zoom.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.SkyNowApp
import app.chart.bar.StackedBarHighlighter
import javax.inject.Inject
import app.chart.ChartOverlay
import theme.ThemeColors
import com.github.mikephil.charting.highlight.ChartHighlighter as b

class BarChartViewerView(context: Context, attrs: AttributeSet?) :
    BarChart(context, attrs) {

    /**
     * Injected inside initSparklineHelper, and it must be set before the overlay is constructed
     * there.
     */
    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    /**
     * Runs at construction, so sparklineHelper exists before any onDraw, onSizeChanged or
     * resetZoom call. The lateinit declaration below has no initializer and does not clear it.
     */
    init {
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false
        description.isEnabled = false
        legend.isEnabled = false

        initSparklineHelper()
    }

    lateinit var sparklineHelper: ChartOverlay

    /**
     * Resets the View's scale properties, not the chart's viewport matrix, and then resets the
     * overlay.
     */
    override fun resetZoom() {
        scaleX = 1f
        scaleY = 1f

        sparklineHelper.reset()

        invalidate()
    }

    fun initSparklineHelper() {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        sparklineHelper = ChartOverlay(viewPortHandler, themeColorsLiveData)

        // Without this, onDraw might not be called and the overlay would not paint.
        setWillNotDraw(false)

        // When the overlay returns true, the event is consumed and the chart's own touch handling
        // never sees it.
        setOnTouchListener { _, event -> sparklineHelper.onBarTouch(event, this) }

        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    fun syncWithMainChart(mainChart: BarChart) {
        // Passes the main chart's viewport handler and its View scaleX.
        sparklineHelper.syncWith(mainChart.viewPortHandler, mainChart.scaleX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn after the chart, so the overlay sits on top and spans the full measured height.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Keeps the overlay's bitmap matched to each new view size.
        sparklineHelper.resizeBitmap(w, h, oldw, oldh)
    }

    // Always installs the custom highlighter, ignoring the one passed in
    override fun setHighlighter(highlighter: b<*>?) {
        super.setHighlighter(StackedBarHighlighter(this))
    }
}
