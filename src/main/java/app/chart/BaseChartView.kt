/*
 * Base for chart screens: subclasses supply the header views and the chart, and this class decides
 * what the header shows. showChart puts the header into a no-data state, and updateSelection later
 * fills it from a chosen DataSeriesEntry. The touch, reset and zoom helpers keep chartListener's
 * expanded state and the reset button in step with the chart. Header colours come from the
 * themeColors LiveData, with resource colours used until it holds a value.
 */
package app.chart

import android.content.Context
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.accessibility4.AccessibilityUtils
import app.databinding.ChartLayoutBinding
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import theme.ColorRes
import theme.ThemeColors
import app.util.isBubbleChart
import app.chart2.ChartVisualizationUtils as ChartUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.BarLineChartBase as a
import com.github.mikephil.charting.charts.Chart as b
import com.github.mikephil.charting.data.Entry
import com.google.android.material.chip.ChipGroup
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import kotlin.math.roundToInt
import ui.filterchip.BaseFilterChip
import com.github.mikephil.charting.components.MarkerView as h
import com.github.mikephil.charting.highlight.Highlight as c_2

/**
 * Base class for chart content.
 */
abstract class BaseChartView(
    val binding: ChartLayoutBinding,
    open val themeColors: LiveData<ThemeColors>,
    val chartListener: ChartTooltipListener,
    var scaleX: Float?,
    var sparklineScaleX: Float?,
    var selectedEntry: ChartSelectedPoint?
) {

    /**
     * The root view's context, used for resources, colours, the bubble-chart check and
     * accessibility announcements.
     */
    val context: Context = binding.root.context

    /**
     * The observer that showNoDataState adds to recolour the placeholder. It is held so that it
     * can be removed, which leaves at most one such observer registered at a time.
     */
    private var noDataColorObserver: Observer<ThemeColors>? = null

    abstract fun getTitleView(): TextView

    abstract fun getXValueView(): TextView

    abstract fun getYValueView(): TextView

    abstract fun getPlaceholderView(): TextView?

    abstract fun getDescriptionViews(): Map<TextView, Int>

    abstract fun getClickTarget(): View

    abstract fun getLegendView(): View?

    abstract fun getIndicatorView(): View

    abstract fun getChart(): b<*>

    abstract fun refreshChart()

    /**
     * Returns the entry's data only when it is a DataSeriesEntry. A null entry or any other data
     * gives null, and highlight is not used here.
     */
    open fun toDataSeriesEntry(entry: Entry?, highlight: c_2?): DataSeriesEntry? {
        val target = entry?.data as? DataSeriesEntry
        // Verify selected item can be highlighted
        if (entry?.data !is DataSeriesEntry) {
            // Item was not selected
            return null
        }
        return target
    }

    /**
     * onValueSelected passes the entry's raw xValue and yValue here, and they are read aloud
     * through AccessibilityUtils.
     */
    open fun logValues(x: String, y: String) {
        AccessibilityUtils.announceText(context, ("x value  $x" + " y value " + y))
    }

    /**
     * Each colour getter reads the current theme value and falls back to a resource colour while
     * the LiveData is still empty.
     */
    fun getPrimaryTextColor(): Int =
        themeColors.value?.primaryTextColor ?: context.getColor(ColorRes.primaryText)

    fun getSecondaryTextColor(): Int =
        themeColors.value?.secondaryTextColor ?: context.getColor(ColorRes.secondaryText)

    /**
     * An alpha of 100 out of 255 draws the accent at about 39% opacity.
     */
    fun getTrackColor(): Int =
        themeColors.value?.let { ColorUtils.setAlphaComponent(it.accentColor, 100) }
            ?: context.getColor(ColorRes.chartTrack)

    fun getAccentColor(): Int =
        themeColors.value?.accentColor ?: context.getColor(ColorRes.CHART_ACCENT)

    fun getSurfaceColor(): Int =
        themeColors.value?.surfaceColor ?: context.getColor(ColorRes.surface)

    /**
     * Used to determine if the current data point has an aggregate query
     */
    open fun hasAggregateQuery(report: TimeSeriesReportModel, chartSelectedPoint: DataSeriesEntry): Boolean {
        // This is always false while chartListener is not showing. Otherwise it is true only if
        // the series config for dataSetKey has an aggregate query under the merged key, so a
        // missing config or key also gives false.
        if (chartListener.isShowing()) {
            val config = report.seriesConfig?.get(chartSelectedPoint.dataSetKey)
            val key = ChartUtils.mergeRawKey(report, chartSelectedPoint)
            if (config?.aggregateQueries?.get(key) != null) {
                return true
            }
        }
        return false
    }

    open fun onValueSelected(entry: Entry, highlight: c_2?) {
        // Unchecked cast: an entry whose data is not a DataSeriesEntry throws here, whereas
        // toDataSeriesEntry returns null for it.
        val selectedItem: DataSeriesEntry = entry.data as DataSeriesEntry
        chartListener.showEntry(entry, highlight)
        // Narrates chart data when selected
        logValues(x = selectedItem.xValue, y = selectedItem.yValue)
    }

    open fun setTouchListeners() {
        // Returning false leaves the touch unconsumed, so the click listener set in
        // observeThemeColors still fires. A press here collapses the chart, and a press on the
        // chart expands it.
        getClickTarget().setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.setExpanded(false)
            }
            false
        }
        getChart().setOnTouchListener { view, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                chartListener.setExpanded(true)
            }
            view?.onTouchEvent(event) ?: true
        }
    }

    open fun restoreZoom(report: ChartReportModel) {
        // This cast throws unless the subclass also implements ChartViewCallback.
        val zoomable = this as ChartViewCallback

        // The chart data is built before the bubble check, so it is created even when no zoom is
        // restored.
        val data = zoomable.createChartData(report)

        // Bubble zooming currently not supported
        if (!isBubbleChart(context)) {
            // Check for stored scale property
            scaleX?.let {
                // Restore state of scale
                zoomable.onScaleX(it)
                // The stored X scale goes to the callback and again to the data, if there is any.
                data?.onChartScale(null, it, 1f)

                // Check for any scaleY
                sparklineScaleX?.let { scaleY ->
                    // If scaleY is greater than one it must have been zoomed, so just zoom again
                    if (scaleY > 1) {
                        // sparklineScaleX is read as a Y factor. A value of 1 or below leaves the
                        // chart unzoomed and the reset button hidden, while for example 2.5 zooms
                        // again and shows the button.
                        zoomable.onScaleY(scaleY)
                        // Also show reset
                        binding.resetContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun setResetListener() {
        // All three charts are fitted, whichever one is showing, and then the reset container that
        // restoreZoom may have shown is hidden.
        binding.resetButton.setOnClickListener {
            binding.chart.fitScreen()
            binding.bubbleChart.fitScreen()
            binding.sparklineChart.fitScreen()
            binding.resetContainer.visibility = View.GONE
        }
    }

    fun addFilter(filter: BaseFilterChip) {
        getFilterGroup()?.addView(filter)
    }

    open fun getFilterGroup(): ChipGroup? {
        return binding.filterLayout?.chipGroup
    }

    fun removeFilters() {
        getFilterGroup()?.removeAllViews()
    }

    /**
     * The steps run in order: show the click target, set the title, reset the header to its
     * no-data state, then redraw the chart if asked. A later updateSelection replaces the
     * placeholder.
     */
    fun showChart(report: TimeSeriesReportModel, refreshChart: Boolean) {
        getClickTarget().visibility = View.VISIBLE
        updateTitle(report)
        showNoDataState()
        if (refreshChart) {
            refreshChart()
        }
    }

    open fun showNoDataState() {
        getIndicatorView().visibility = View.GONE

        // Bubble charts show the placeholder view and hide the Y value and the legend. Other
        // charts show the placeholder text in the Y value view, in light italic at 13sp.
        if (isBubbleChart(context)) {
            getYValueView().visibility = View.GONE
            // Show no data text complement
            getPlaceholderView()?.visibility = View.VISIBLE
            getXValueView().text = ""
            getPlaceholderView()?.setText(ResourceIds.resId2132018810)

            getLegendView()?.visibility = View.GONE
        } else {
            getYValueView().visibility = View.VISIBLE
            getYValueView().text = ""
            getYValueView().setText(ResourceIds.resId2132018810)
            getYValueView().typeface = Typeface.create("sans-serif-light", Typeface.ITALIC)
            // Any earlier observer is removed first so that repeated calls do not stack observers.
            // No observer is added if the view has no lifecycle owner yet.
            noDataColorObserver?.let { themeColors.removeObserver(it) }
            noDataColorObserver = null
            getYValueView().findViewTreeLifecycleOwner()?.let {
                val observer = Observer<ThemeColors> { colors -> getYValueView().setTextColor(colors.secondaryTextColor) }
                noDataColorObserver = observer
                themeColors.observe(it, observer)
            }
            getYValueView().textSize = 13f
            getXValueView().text = ""
        }
    }

    /**
     * Set marker view
     */
    fun setMarkerView(mv: h) {
        getChart().apply {
            mv.setChartView(this)
            setMarker(mv)
        }
    }

    open fun updateSelection(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        // Nothing is updated until themeColors holds a value.
        val themeColor = themeColors.value ?: return
        // Removing the no-data observer stops later theme changes from overwriting the primary
        // text colour set below.
        noDataColorObserver?.let { themeColors.removeObserver(it) }
        noDataColorObserver = null
        val yValue = selectedEntry.yValue
        val formatter = LongDurationFormatter()

        // The formatted string also decides the text size in updateValueTextSize.
        val yHeaderValue = BarRangeHelper.formatValue(context, report, yValue.toDouble(), formatter)
        getYValueView().setTextColor(themeColor.primaryTextColor)
        updateTitle(report)
        getYValueView().typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        getYValueView().text = yHeaderValue
        updateValueTextSize(yHeaderValue)
        getXValueView().text = selectedEntry.xDisplayValue.toString()
        // A point with an aggregate query shows the indicator and link-coloured X text. This
        // matches observeThemeColors, whose click handler opens series details for such points.
        getIndicatorView().visibility = if (hasAggregateQuery(report, selectedEntry)) {
            getXValueView().setTextColor(themeColor.linkTextColor)
            View.VISIBLE
        } else {
            getXValueView().setTextColor(themeColor.secondaryTextColor)
            View.GONE
        }
        getLegendView()?.visibility = if (isBubbleChart(context)) View.VISIBLE else View.GONE
        // This runs after the texts are set, so each description resource is formatted with the
        // view's new text.
        getDescriptionViews().forEach { (view, descriptionResourceId) ->
            val description = view.text
            view.contentDescription = context.getString(descriptionResourceId, description)
        }
    }

    /**
     * Bubble charts always use one size. For other charts, only a value longer than
     * valueTextMaxLength gets the long size: with a limit of 10, a 12-character value uses
     * longValueTextSize, and a value of exactly 10 characters does not.
     */
    open fun updateValueTextSize(yHeaderValue: String) {
        val resources = context.resources
        // Size value for bubble chart
        if (isBubbleChart(context)) {
            val textSize = resources.getInteger(LayoutIds.bubbleValueTextSize)
            getYValueView().textSize = textSize.toFloat()
            return
        } else {
            // Determine text size for timeseries chart
            val textSize = when {
                yHeaderValue.length > resources.getInteger(LayoutIds.valueTextMaxLength) -> {
                    resources.getInteger(LayoutIds.longValueTextSize)
                }

                else -> {
                    resources.getInteger(LayoutIds.valueTextSize)
                }
            }
            getYValueView().textSize = textSize.toFloat()
        }
    }

    fun updateTitle(report: TimeSeriesReportModel) {
        getTitleView().text = report.charTitle
    }

    /**
     * Should show an aggregate query
     */
    fun observeThemeColors(report: TimeSeriesReportModel) {
        // Nothing happens while chartListener is not showing. The click handler reads
        // selectedEntry at click time, so it acts on the latest selection rather than the one at
        // registration.
        if (chartListener.isShowing()) {
            getXValueView().findViewTreeLifecycleOwner()?.let {
                themeColors.observe(it) { colors -> getXValueView().setTextColor(colors.linkTextColor) }
            }

            getClickTarget().setOnClickListener {
                selectedEntry?.let { selection ->
                    val entry = selection.entry
                    val highlight = selection.highlight

                    val selectedItem = toDataSeriesEntry(entry, highlight)
                    // Confirm some data could be retrieved
                    if (selectedItem != null) {
                        // Should check for aggregate query
                        if (hasAggregateQuery(report, selectedItem)) {
                            // Details open only when the selection's data is a DataSeriesEntry and
                            // it has an aggregate query.
                            chartListener.showSeriesDetails(report, selectedItem)
                        }
                    }
                }
            }
        }
    }

    fun adjustYAxis() {
        // Only bar and line charts yield an axis; any other chart leaves the axis untouched.
        val yAxis = getChart().let {
            when (it) {
                is BarChart -> it.axisLeft
                is LineChart -> it.axisLeft
                else -> null
            }
        }
        yAxis?.let {
            // The label count is derived from yMax rounded to the nearest integer, so a yMax of
            // 12.6 passes 13.
            setLeftAxisLabelCountForced(it, getChart().yMax.roundToInt(), 6)

            val chart = getChart()
            if (chart is a) {
                applyLeftAxisRange(chart)
            }
        }
    }
}
