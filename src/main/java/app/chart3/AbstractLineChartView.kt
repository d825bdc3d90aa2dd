/*
 * Binds a time-series line chart to its header views and adds line-specific behaviour on top of
 * BaseChartView. The header getters supply the title, value, description, placeholder, legend and
 * indicator views that the base class fills, and the selection, zoom, draw and axis calls all act
 * on binding.lineChart. A report reaches showChart through showReport. updateFromDataSet then
 * picks which point to highlight, and showSelectedEntry passes that choice to the chart, and also
 * to the tooltip listener when nothing is selected. The inherited scaleX and sparklineScaleX hold
 * a starting zoom that onDrawFinished applies on the first draw after registerDrawListener and
 * then clears.
 */
package app.chart3

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import app.R
import app.chart.BaseChartView
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.ChartViewCallback
import app.chart.BarRangeHelper
import app.chart.ShortDurationFormatter
import app.chart.createAltXAxisRenderer
import app.chart.createYAxisTitleRenderer
import app.chart.limitXAxisRange
import app.chart.zoomLineChartX
import app.databinding.ChartHeaderTimeSeriesBinding
import app.databinding.ChartLayoutBinding
import app.resources2.IdResIds
import app.resources2.ResourceIds
import theme.ThemeColors
import app.ui.DimensionUtils2
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.animation.Easing
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

/**
 * chartAccessibilityEnabled is only stored here and read back through isAccessibilityEnabled.
 */
abstract class AbstractLineChartView(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartListener: ChartTooltipListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private val chartAccessibilityEnabled: Boolean
) : BaseChartView(binding, themeColorsLiveData, chartListener, scaleX, sparklineScaleX, selectedEntry), ChartViewCallback {
    private val headerBinding: ChartHeaderTimeSeriesBinding = binding.headerLayoutTimeSeries
    private val titleView: TextView = headerBinding.title
    private val valueView: TextView = headerBinding.value
    private val subtitleView: TextView? = headerBinding.subtitle
    private val descriptionView: TextView = headerBinding.description1
    /**
     * Read once from resources at construction; getChartPadding returns this cached value.
     */
    private val chartPadding = context.resources.getDimension(IdResIds.chartPadding)
    /**
     * Pairs each header text view with the style resource id for it; getDescriptionViews returns
     * this map unchanged.
     */
    private val valueColors = mapOf(
        valueView to ResourceIds.headerValueStyle,
        descriptionView to ResourceIds.headerDescriptionStyle,
    )

    init {
        // The subtitle is also the placeholder view, so it starts hidden. onValueSelected hides it
        // again whenever a point is picked.
        subtitleView?.visibility = View.GONE
    }

    override fun createChartData(report: ChartReportModel): OnChartGestureListener {
        // Installs a new ChartGestureHandler on each call and returns that same instance, so the
        // caller and the chart share one listener.
        binding.lineChart.onChartGestureListener = ChartGestureHandler(binding)
        return binding.lineChart.onChartGestureListener
    }

    override fun onValueSelected(entry: Entry, h: Highlight?) {
        // Swaps the placeholder for the value view before the base class fills in the selected
        // point.
        subtitleView?.visibility = View.GONE
        valueView.visibility = View.VISIBLE
        super.onValueSelected(entry, h)
    }

    open fun showReport(report: TimeSeriesReportModel, successMessage: Boolean) {
        showChart(report, successMessage)
    }

    override fun getChart(): Chart<*> = binding.lineChart

    override fun getTitleView(): TextView = titleView

    override fun getYValueView(): TextView = valueView

    override fun getXValueView(): TextView = headerBinding.description1

    override fun getPlaceholderView(): TextView? = subtitleView

    override fun getLegendView(): View? = headerBinding.legend

    override fun getClickTarget(): View = headerBinding.root

    override fun getIndicatorView(): View = headerBinding.navigationArrow

    override fun getDescriptionViews(): Map<TextView, Int> = valueColors

    override fun onScaleX(scale: Float) {
        zoomLineChartX(binding.lineChart, scale)
    }

    override fun onScaleY(scale: Float) {
        binding.lineChartViewer.sparklineHelper.transitionX = scale
    }

    fun isAccessibilityEnabled(): Boolean = chartAccessibilityEnabled

    fun getChartPadding(): Float = chartPadding

    fun showSelectedEntry(selectedEntry: ChartSelectedPoint?) {
        // When the point is null or has no data, the chart highlight is cleared and the tooltip
        // listener gets a null entry with the stored highlight, which is itself null when
        // selectedEntry is null.
        val entry = selectedEntry?.entry
        val highlight = selectedEntry?.highlight

        if (entry != null && entry.data != null) {
            // Highlights by x value and by the data-set index held in the entry's payload.
            // entry.data must be a DataSeriesEntry or the cast throws.
            binding.lineChart.highlightValue(entry.x, (entry.data as DataSeriesEntry).dataSetIndex)
        } else {
            binding.lineChart.highlightValue(null as Highlight?)
            chartListener.showEntry(null, highlight)
        }
    }

    fun updateYAxisTitle(yTitle: String) {
        // Does nothing until a theme has been delivered, because both renderers need its colors.
        themeColors.value?.let { themeColors ->
            val transformer = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT)
            val viewPortHandler = binding.lineChart.viewPortHandler
            val yAxis = binding.lineChart.axisLeft
            binding.lineChart.setRendererLeftYAxis(
                createYAxisTitleRenderer(context, themeColors, yTitle, viewPortHandler, transformer, yAxis)
            )
            val xAxis: XAxis = binding.lineChart.xAxis
            xAxis.run {
                // Steps of 1 plus half a unit of margin keep the end points off the chart edges:
                // with xMin 0 and xMax 9 the axis runs from -0.5 to 9.5. The casts require the
                // chart to already hold LineData.
                granularity = 1f
                axisMinimum = (binding.lineChart.data as LineData).xMin - 0.5f
                axisMaximum = (binding.lineChart.data as LineData).xMax + 0.5f
                setLabelCount(5)
            }
            // The x-axis renderer is built with the left y-axis transformer fetched above.
            binding.lineChart.setXAxisRenderer(createAltXAxisRenderer(
                context,
                themeColors,
                binding.lineChart.viewPortHandler,
                transformer,
                binding.lineChart.xAxis
            ))
        }
    }

    fun registerDrawListener() {
        // Runs on every draw. The listener of a report bound earlier on this chart is removed, so
        // listeners don't pile up.
        val chart = binding.lineChart
        (chart.getTag(R.id.lineChart) as? ViewTreeObserver.OnDrawListener)?.let { chart.viewTreeObserver.removeOnDrawListener(it) }
        val listener = ViewTreeObserver.OnDrawListener { onDrawFinished() }
        // The view tag is the only handle to this listener, so the next call can find it and
        // remove it.
        chart.setTag(R.id.lineChart, listener)
        chart.viewTreeObserver.addOnDrawListener(listener)
    }

    private fun onDrawFinished() {
        // On tablets the draw hook returns early, leaving the sparkline and the stored scales
        // untouched.
        if (DimensionUtils2.isTablet(context)) return
        // Keeps the sparkline transition within the current content width before any pending zoom
        // is replayed.
        binding.lineChartViewer.sparklineHelper.clampTransition(binding.lineChart.viewPortHandler.contentRect.width())
        if (sparklineScaleX != null && scaleX != null) {
            binding.lineChartViewer.sparklineHelper.listener?.translate(sparklineScaleX!!, scaleX!!)
        }
        // Clearing both values means the replay happens once; later draws only clamp.
        scaleX = null
        sparklineScaleX = null
    }

    override fun refreshChart() {
        // Replays the x-axis draw-in animation over 1500 ms.
        binding.lineChart.animateX(1500, Easing.EaseInOutQuad)
    }

    fun updateFromDataSet(dataSet: LineDataSet, successMessage: Boolean) {
        // An existing selection wins. Otherwise the first point is chosen when there is data and
        // successMessage is true, or when there is exactly one point. For example, 3 points with
        // successMessage false show the no-data state, while a single point is selected either
        // way.
        if (selectedEntry != null) {
            selectedEntry?.let { showSelectedEntry(it) }
        } else {
            if ((dataSet.values.any() && successMessage) || dataSet.values.size == 1) {
                selectedEntry = ChartSelectedPoint(dataSet.values.first())
                selectedEntry?.let { showSelectedEntry(it) }
            } else {
                showNoDataState()
            }
        }
    }

    fun bindDataSet(dataSet: LineDataSet) {
        // Passes the visible x-range limit for this data set to limitXAxisRange.
        limitXAxisRange(binding.lineChart, dataSet)
    }

    fun setAxisFormatter(report: TimeSeriesReportModel) {
        // The formatter captures report, so left-axis labels follow the report passed here until
        // this is called again; values are shown as short durations through BarRangeHelper.
        binding.lineChart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String =
                BarRangeHelper.formatAxisValue(context, report, value, ShortDurationFormatter())
        }
    }
}
