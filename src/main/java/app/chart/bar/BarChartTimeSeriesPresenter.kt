/*
 * Shows a bar chart report on a main BarChart and a small sparkline viewer chart, and keeps the
 * two in step. bindReport calls showChart and then bindChart, which builds the data, renderers,
 * axes and listeners for both charts and then restores or clears the selection. A tapped bar goes
 * through the selection listener to onEntrySelected, which fills the header and stores
 * selectedEntry so the highlight can be applied again after the data is rebuilt. Category chips
 * toggle the checked state through chartListener and rebuild the data of both charts. The pending
 * scaleX and sparklineScaleX values are applied once, on the next draw of the main chart.
 */
package app.chart.bar

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import app.R
import app.accessibility4.ViewUtils
import app.accessibility4.dpToPixels
import app.accessibility4.getColorCompat
import app.chart.BarRangeHelper
import app.chart.BaseChartView
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.ChartViewCallback
import app.chart.DashLineItem
import app.chart.LegendDrawableFactory
import app.chart.ShortDurationFormatter
import app.chart.createBarXAxisRenderer
import app.chart.createPlaceholderPoints
import app.chart.createYAxisTitleRenderer
import app.chart.findCategoryForDataSet
import app.chart.zoomBarChartX
import app.chart3.BarChartGestureHandler
import app.databinding.ChartLayoutBinding
import theme.ThemeColors
import app.ui.ColorUtils2
import app.ui.DimensionUtils2
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import ui.filterchip.BaseFilterChip
import ui.filterchip.PatternChip
import ui.filterchip.ThemedFilterChip

/**
 * Shows a bar chart report together with its sparkline viewer, a header for the
 * selected entry and one filter chip per category.
 */
open class BarChartTimeSeriesPresenter(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    private var accessibilityEnabled: Boolean,
    chartListener: ChartTooltipListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    private var chartCategories: List<ChartCategory>?,
    private var darkTheme: Boolean
) : BaseChartView(binding, themeColorsLiveData, chartListener, scaleX, sparklineScaleX, selectedEntry), ChartViewCallback {

    private val barChart: BarChart = binding.barChart
    private val barChartViewer: BarChartViewerView = binding.barChartViewer
    private var seriesList: List<DashLineItem> = createPlaceholderPoints(context)

    private val headerBinding = binding.headerLayoutTimeSeries
    private val headerRootLayout: View = headerBinding.root
    private val headerTitle: TextView = headerBinding.title
    private val headerValue: TextView = headerBinding.value
    private val headerPlaceholder: TextView? = headerBinding.subtitle
    private val headerDescription1: TextView = headerBinding.description1
    /**
     * Pairs each header text view with its string resource; handed to the base class through
     * getDescriptionViews.
     */
    private var headerTextViews: Map<TextView, Int> = mapOf(
        headerValue to R.string.chart_header_value,
        headerDescription1 to R.string.chart_header_description1
    )

    /**
     * Assigned only in createChartData; adjustChartScale reads it, so createChartData has to run
     * first or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var barChartGestureListener: BarChartGestureHandler

    /**
     * Runs from the themeColors observer added in bindChart, so each theme emission recolors both
     * axes; the axis line and the grid share axisLineColor.
     */
    private fun applyThemeColors(themeColors: ThemeColors) {
        barChart.xAxis.textColor = themeColors.axisTextColor
        barChart.xAxis.axisLineColor = themeColors.axisLineColor
        barChart.xAxis.gridColor = themeColors.axisLineColor
        barChart.axisLeft.textColor = themeColors.axisTextColor
        barChart.axisLeft.axisLineColor = themeColors.axisLineColor
        barChart.axisLeft.gridColor = themeColors.axisLineColor
        barChartViewer.setBackgroundColor(ColorUtils2.withOpacity(themeColors.surfaceColor, 70.0f))
    }

    /**
     * Runs on every draw of the main chart via attachDrawListener; on tablets it returns before
     * clearing scaleX and sparklineScaleX, so those pending values stay set there.
     */
    private fun updateSparklineOnDraw() {
        if (DimensionUtils2.isTablet(context)) {
            return
        }
        // The sparkline transition is clamped to the current content width on every phone draw,
        // even when there is no pending zoom.
        barChartViewer.sparklineHelper.clampTransition(barChart.viewPortHandler.contentRect.width())
        val sparklineScale = sparklineScaleX
        if (sparklineScale != null) {
            val currentScale = scaleX
            if (currentScale != null) {
                zoomBarChartX(barChart, currentScale)
                val sparklineHelper = barChartViewer.sparklineHelper
                // A stored sparkline scale of 0 is replaced by 1.0, e.g. sparklineScaleX 0 and
                // scaleX 2.5 give translate(1.0f, 2.5f).
                if (sparklineScale == 0f) {
                    sparklineHelper.listener?.translate(1.0f, currentScale)
                } else {
                    sparklineHelper.listener?.translate(sparklineScale, currentScale)
                }
                barChartViewer.syncWithMainChart(barChart)
            }
        }
        // Clearing both values means the zoom restore above happens only on the first draw after
        // they were set.
        scaleX = null
        sparklineScaleX = null
    }

    /**
     * Wired to zoomResetButton in bindHeaderClick; fitScreen drops the user zoom before
     * applyBarLayout zooms back to the report's bar width, so the order matters.
     */
    private fun onSparklineClicked(barReport: BarReportModel, view: View) {
        barChart.fitScreen()
        applyBarLayout(barReport)
        barChartViewer.resetZoom()
        adjustChartScale()
        binding.zoomResetButton.visibility = View.GONE
    }

    /**
     * The listener is told that nothing is shown, so the tooltip side matches the cleared
     * selection.
     */
    private fun clearSelection() {
        selectedEntry = null
        chartListener.showEntry(null, null)
    }

    /**
     * In accessibility mode the chip gets a fixed pattern color and the 1-based category index,
     * and the category color is not used; otherwise the chip takes the category color.
     */
    private fun createFilterChip(categoryIndex: Int, color: Int, title: String, isLineVisible: Boolean): BaseFilterChip {
        return if (accessibilityEnabled) {
            PatternChip(context, context.getColorCompat(R.color.chart_pattern_chip), categoryIndex, title, isLineVisible, darkTheme)
        } else {
            ThemedFilterChip(context, color, title, isLineVisible, R.attr.filterChipStyle, themeColors)
        }
    }

    /**
     * Tablets get 1.0; phones get the series count divided by 4, e.g. 12 series entries give 3.0.
     * The result serves as the zoom value in applyBarLayout and is handed to the gesture handler
     * in createChartData.
     */
    private fun calculateBarWidth(report: BarReportModel): Float {
        // the dimension is read but its value is not used
        context.resources.getDimension(R.dimen.bar_chart_bar_width)
        return if (DimensionUtils2.isTablet(context)) {
            1.0f
        } else {
            report.seriesData.size / 4.0f
        }
    }

    /**
     * bindChart uses this integer resource as the left axis xOffset in dp.
     */
    private fun getLabelCount() = context.resources.getInteger(R.integer.chart_axis_label_count)

    /**
     * Maps an x index to the label at that position in the report's xLabels.
     */
    private class LabelFormatter(values: List<String>) : IndexAxisValueFormatter(values)

    /**
     * Builds one filter chip per category; a chip is checked unless the stored
     * category state says otherwise.
     */
    fun buildCategoryChips(barReport: BarReportModel) {
        val categories = barReport.categories
        // The old chips are removed before the empty check, so a report without categories shows
        // no chips at all.
        removeFilters()
        if (categories.isEmpty()) {
            return
        }
        for (i in categories.indices) {
            if (i >= categories.size) {
                return
            }
            val category = categories[i]
            // A chip is checked when there is no stored list or no stored entry for its
            // dataSetIndex.
            val isChecked = chartCategories
                ?.let { cats -> findCategoryForDataSet(cats, category.dataSetIndex)?.checked } ?: true
            // Chips are numbered from 1; an unparsable category color falls back to the accent
            // color.
            val chip = createFilterChip(
                i + 1,
                ColorUtils2.parseColorOrDefault(category.color, getAccentColor()),
                category.title.orEmpty(),
                isChecked
            )
            // The click handler captures this chip, its category and the report, so a later report
            // needs buildCategoryChips again to rebind.
            chip.setOnClickListener {
                onCategoryChipClicked(i, category, chip, barReport, it)
            }
            addFilter(chip)
        }
    }

    /**
     * Toggles a category; the last checked category cannot be unchecked. When the
     * header shows the category that was just switched off, the selection is cleared,
     * otherwise it is restored.
     */
    private fun onCategoryChipClicked(
        i: Int,
        category: ChartCategory,
        filterChip: BaseFilterChip,
        barReport: BarReportModel,
        view: View
    ) {
        // The stored state is looked up by dataSetIndex. A category with no stored state, or no
        // stored list at all, counts as checked, matching how its chip was built.
        val wasChecked = chartCategories
            ?.let { cats -> findCategoryForDataSet(cats, category.dataSetIndex)?.checked } ?: true
        // Unchecking is refused when exactly one stored category is still checked, e.g. with two
        // of three checked the click goes through, with one it is ignored; with no stored list the
        // checked count is 0 and the click goes through.
        val isChecked = !wasChecked
        if (!isChecked) {
            val checked = chartCategories?.filter { it.checked } ?: emptyList()
            if (checked.size == 1) {
                return
            }
        }
        // The listener is told first, then the chip, and then both charts are rebuilt from the
        // report.
        chartListener.setCategoryChecked(category, isChecked)
        filterChip.setIsChecked(isChecked)
        updateChartData(barReport, category)
        // if the selected entry's category was just switched off, clear the highlight.
        if (!isChecked && getXValueView().text.contains(category.title.orEmpty())) {
            clearHighlight()
        } else {
            // Otherwise the old highlights are dropped and the stored selection is applied again
            // to the rebuilt data.
            resetHighlight()
            restoreSelection(barReport)
        }
    }

    /**
     * Each chart gets its own renderer instance; the gradient renderer's last argument is true for
     * the main chart and false for the sparkline viewer.
     */
    private fun setChartRenderers(model: BarReportModel) {
        for (chart in getCharts()) {
            val renderer = if (accessibilityEnabled) {
                PatternBarRenderer(
                    context,
                    themeColors.value,
                    LegendDrawableFactory(context, isDarkTheme = darkTheme),
                    chart,
                    chart.animator,
                    chart.viewPortHandler
                )
            } else {
                GradientBarRenderer(
                    context,
                    chart,
                    chart.animator,
                    chart.viewPortHandler,
                    chart !is BarChartViewerView
                )
            }
            chart.renderer = renderer
        }
    }

    override fun getIndicatorView(): View = headerBinding.navigationArrow

    /** Shows the header for a tapped bar and clears it when nothing is selected. */
    open fun bindSelectionListener(report: BarReportModel) {
        // Only the main chart reports taps here; the sparkline is highlighted from
        // onEntrySelected.
        val result = object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                clearHighlight()
            }

            override fun onValueSelected(id: Entry?, xy: Highlight?) {
                // Entries without a DataSeriesEntry payload leave the header and selection
                // untouched.
                if (id != null && id.data is DataSeriesEntry) {
                    setHeaderVisible(true)
                    onEntrySelected(report, id, xy)
                }
            }
        }
        barChart.setOnChartValueSelectedListener(result)
    }

    /**
     * Returns null unless the entry carries a BarDataSeriesEntry.
     */
    override fun toDataSeriesEntry(entry: Entry?, high: Highlight?): DataSeriesEntry? =
        (entry?.data as? BarDataSeriesEntry)

    fun attachDrawListener() {
        // The listener of a report bound earlier on this chart is removed, so listeners don't pile up.
        (barChart.getTag(R.id.barChart) as? ViewTreeObserver.OnDrawListener)?.let { barChart.viewTreeObserver.removeOnDrawListener(it) }
        val listener = ViewTreeObserver.OnDrawListener { updateSparklineOnDraw() }
        // The listener is kept in the view tag under R.id.barChart so the next call can find and
        // remove it.
        barChart.setTag(R.id.barChart, listener)
        barChart.viewTreeObserver.addOnDrawListener(listener)
    }

    /**
     * Binds the zoom reset button, not the header, to onSparklineClicked.
     */
    open fun bindHeaderClick(report: BarReportModel) {
        binding.zoomResetButton.setOnClickListener { clicked ->
            onSparklineClicked(report, clicked)
        }
    }

    /**
     * Updates the header from the selected entry and highlights it on both charts.
     *
     * @param report The shown report
     * @param occ The selected entry
     * @param occHighlight The highlight of the selected entry
     */
    open fun onEntrySelected(report: BarReportModel, occ: Entry, occHighlight: Highlight?) {
        // Requires the entry's data to be a DataSeriesEntry; the cast throws otherwise, which the
        // selection listener prevents by checking first.
        val entry = occ.data as DataSeriesEntry

        updateSelection(report, entry)
        barChart.setDrawMarkers(true)
        barChartViewer.setDrawMarkers(true)
        // The main chart has already highlighted the tapped value when its listener fires, so only
        // the viewer is highlighted here.
        barChartViewer.highlightValue(occHighlight)
        // Stored so restoreSelection can apply the highlight again after data rebuilds or a new
        // bind.
        selectedEntry = 
            ChartSelectedPoint(
                occ, occHighlight
            )
        
        onValueSelected(occ, occHighlight)
    }

    /**
     * Highlights the stored selected entry again on both charts and re-shows the
     * header for it.
     */
    open fun restoreSelection(report: BarReportModel) {
        // Returns silently when there is no stored selection or it lacks an entry or a highlight.
        val stored = selectedEntry ?: return
        val entry = stored.entry ?: return
        val occHighlight = stored.highlight ?: return
        val highlight = occHighlight.dataSetIndex
        // Only the x value and data set index are reused, so the highlight is looked up again in
        // the current data.
        barChart.highlightValue(entry.x, highlight, -1)
        barChartViewer.highlightValue(entry.x, highlight, -1)
        if (selectedEntry != null) {
            setHeaderVisible(true)
            val dataEntry = selectedEntry?.entry?.data

            // The stored entry's data is cast to DataSeriesEntry and throws if it is anything
            // else.
            updateSelection(report, dataEntry as DataSeriesEntry)
        }
    }

    /** Passes a quarter of the sparkline's x-axis range as scale to the gesture listener. */
    open fun adjustChartScale() {
        // E.g. a sparkline x range of 12 gives a scale of 3; it goes to the handler as the x scale
        // with no MotionEvent and the main chart's current y scale.
        val scale = barChartViewer.xAxis.mAxisRange / 4.0f
        barChartGestureListener.onChartScale(null, scale, barChart.scaleY)
    }

    fun addChartOverlay(report: BarReportModel) {
        // The marker gets the report, the main chart and the theme colors.
        setMarkerView(BarMarkerView(report, barChart, context, R.layout.bar_chart_marker, themeColors))
    }

    /** Switches the header between the placeholder and the selected value. */
    fun setHeaderVisible(visible: Boolean) {
        // The placeholder and the value view are always shown opposite each other.
        getPlaceholderView()?.visibility = if (visible) View.GONE else View.VISIBLE
        getYValueView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Zooms to the report's bar width; bars take 60% of a slot on phones and the full slot on tablets. */
    open fun applyBarLayout(report: BarReportModel) {
        onScaleX(calculateBarWidth(report))
        val widthPercent = if (DimensionUtils2.isTablet(context)) 1.0f else 0.6f
        // barWidth is the share of one x slot a bar fills; it needs barData to be set, so this
        // runs only after setData.
        barChart.barData.barWidth = widthPercent
    }

    /** Deselects both charts, hides the markers and clears the stored selection. */
    fun clearHighlight() {
        resetHighlight()
        barChart.setDrawMarkers(false)
        barChartViewer.setDrawMarkers(false)
        // showNoDataState comes from the base class and resets the header for the no-selection
        // state.
        showNoDataState()
        clearSelection()
    }

    /**
     * Zooms the main chart only; the sparkline follows through the draw listener and the gesture
     * handler.
     */
    override fun onScaleX(value: Float) {
        zoomBarChartX(binding.barChart, value)
    }

    /**
     * Stores the value as the sparkline's transitionX.
     */
    override fun onScaleY(value: Float) {
        barChartViewer.sparklineHelper.transitionX = value
    }

    /**
     * Throws ClassCastException for any report that is not a BarReportModel.
     */
    override fun createChartData(report: ChartReportModel): OnChartGestureListener {
        barChartGestureListener = BarChartGestureHandler(binding, chartListener, calculateBarWidth(report as BarReportModel))
        barChart.setOnChartGestureListener(barChartGestureListener)
        return barChartGestureListener
    }

    /**
     * showChart runs before bindChart, so the charts are shown before their data and listeners are
     * set.
     */
    open fun bindReport(report: BarReportModel, animate: Boolean) {
        showChart(report, animate)
        bindChart(report, animate)
    }

    override fun refreshChart() {
        // Uses the same 1500 ms ease-in-out replay that bindChart runs when animate is true.
        barChart.animateX(1500, Easing.EaseInOutQuad)
    }

    /**
     * An absent category list counts as empty, so every category keeps its default state in the
     * factory.
     */
    open fun buildBarData(report: BarReportModel, isSparkline: Boolean): BarData {
        val barSets = BarDataSetFactory(report, getAccentColor(), getTrackColor(), chartCategories ?: emptyList())
            .createDataSets(isSparkline, accessibilityEnabled)
        return BarData(barSets as List<IBarDataSet>)
    }

    /** Removes the category's color and rebuilds the data of both charts. */
    open fun updateChartData(barReport: BarReportModel, category: ChartCategory) {
        // removeBarColor reads the chart's current data before it is replaced, so both charts must
        // already hold data whose first set is a PatternBarDataSet.
        for (chart in getCharts()) {
            removeBarColor(chart, category)
            chart.setData(buildBarData(barReport, chart is BarChartViewerView))
            chart.invalidate()
        }
    }

    /** Clears the highlight on both charts. */
    fun resetHighlight() {
        // A null Highlight clears the current highlight on each chart.
        barChart.highlightValue(null as Highlight?)
        barChartViewer.highlightValue(null as Highlight?)
    }

    override fun getChart(): Chart<*> = binding.barChart

    fun getBarChart() = barChart

    /**
     * The order is main chart first, then the sparkline viewer, and setChartRenderers and
     * updateChartData depend on it.
     */
    fun getCharts(): List<BarChart> = listOf(barChart, barChartViewer)

    override fun getXValueView(): TextView = headerDescription1

    fun getBarChartViewer() = barChartViewer

    override fun getLegendView(): View? = headerBinding.legend

    override fun getPlaceholderView(): TextView? = headerPlaceholder

    override fun getDescriptionViews(): Map<TextView, Int> = headerTextViews

    override fun getTitleView(): TextView = headerTitle

    override fun getYValueView(): TextView = headerValue

    override fun getClickTarget(): View = headerRootLayout

    /**
     * Every color equal to the parsed category color is removed, so duplicates go too; an
     * unparsable color falls back to the accent color.
     */
    fun removeBarColor(chart: BarChart, category: ChartCategory) {
        val color = ViewUtils.parseColor(category.color, getAccentColor())
        val series = getAccessibilityBarData(chart)
        series.colors.removeAll(series.colors.filter { it == color })
    }

    private fun getAccessibilityBarData(chart: BarChart) =
        (chart.data as BarData).dataSets
            .first() as PatternBarDataSet

    /** Sets up data, renderers, axes, header and listeners of both charts for the report. */
    open fun bindChart(report: BarReportModel, animate: Boolean) {
        // Taps on stacked bars are resolved through StackedBarHighlighter.
        barChart.setHighlighter(StackedBarHighlighter(barChart))
        getTitleView().text = report.charTitle
        observeThemeColors(report)
        val data = buildBarData(report, false)
        setChartRenderers(report)
        // On tablets exactly four left axis labels are forced.
        if (DimensionUtils2.isTablet(context)) {
            barChart.axisLeft.setLabelCount(4, true)
        }
        barChart.setNoDataText("")
        barChart.setData(data)
        // The y axis always starts at zero, whatever the data holds.
        barChart.axisLeft.axisMinimum = 0.0f
        barChart.xAxis.valueFormatter = LabelFormatter(report.xLabels)
        if (animate) barChart.animateX(1500, Easing.EaseInOutQuad)
        barChartViewer.setData(buildBarData(report, true))
        barChartViewer.updateSparkline(binding.barChart)
        // Each call adds a theme observer that recolors the axes and the sparkline background.
        binding.lifecycleOwner?.let { themeColors.observe(it) { colors -> applyThemeColors(colors) } }

        barChart.setHighlightPerDragEnabled(true)
        barChart.setHighlightPerTapEnabled(true)
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setScaleYEnabled(true)
        barChart.setScaleXEnabled(true)
        // The left axis labels are formatted from the report through BarRangeHelper with a short
        // duration formatter.
        barChart.axisLeft.valueFormatter = (
            object : ValueFormatter() {
                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return BarRangeHelper.formatAxisValue(
                        context,
                        report,
                        value,
                        ShortDurationFormatter()
                    )
                }
            }
        )
        barChart.xAxis.yOffset = context.resources.getDimension(R.dimen.bar_chart_x_axis_offset)
        barChart.axisRight.isEnabled = false
        barChart.axisLeft.setDrawAxisLine(false)
        // The dashed grid uses 2 dp dashes, 10 dp gaps and no phase.
        barChart.axisLeft.enableGridDashedLine(2.dpToPixels(), 10.dpToPixels(), 0.0f)
        barChart.axisLeft.spaceTop = context.resources.getFloat(R.dimen.bar_chart_left_axis_spacing)
        barChart.xAxis.setDrawAxisLine(false)
        barChart.axisLeft.xOffset = getLabelCount().dpToPixels()
        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.isGranularityEnabled = true
        barChart.legend.isEnabled = false
        barChart.setDrawBorders(false)
        barChart.description.text = ""
        barChart.setPinchZoom(true)
        barChart.setDrawMarkers(false)
        restoreZoom(report)
        binding.zoomResetButton.bringToFront()
        // A granularity of 1 keeps one x label per bar index, matching LabelFormatter.
        barChart.xAxis.granularity = 1.0f
        barChart.xAxis.isGranularityEnabled = true
        setAxisRenderers(report, report.ytitle ?: "", report.xLabels)

        // These steps need the data and the gesture handler in place, so they run after setData;
        // adjustChartScale uses the sparkline range set above.
        applyBarLayout(report)
        adjustChartScale()
        bindHeaderClick(report)
        bindSelectionListener(report)
        barChart.setFitBars(true)
        // Either the stored selection is highlighted again or the header falls back to its no-data
        // state.
        if (selectedEntry != null) restoreSelection(report) else clearHighlight()
        attachDrawListener()
        setTouchListeners()
        adjustYAxis()
    }

    /** Installs the themed left y-axis and x-axis renderers whenever the theme colors change. */
    open fun setAxisRenderers(report: BarReportModel, yTitle: String, labels: List<String>) {
        // The transformer is read once, and every theme emission replaces both axis renderers with
        // ones built from the new colors, using a 30 px title margin on the y axis.
        val transformer = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        binding.lifecycleOwner?.let { lifecycleOwner ->
            this.themeColors.observe(lifecycleOwner) { themeColors ->
                this.barChart.setRendererLeftYAxis(
                    createYAxisTitleRenderer(
                        context,
                        themeColors,
                        yTitle,
                        barChart.viewPortHandler,
                        transformer,
                        barChart.axisLeft,
                        titleMargin = 30.0f
                    )
                )
                this.barChart.setXAxisRenderer(
                    createBarXAxisRenderer(
                        barChart,
                        context,
                        themeColors,
                        barChart.viewPortHandler,
                        transformer,
                        barChart.xAxis,
                        labels
                    )
                )
            }
        }
    }
}
