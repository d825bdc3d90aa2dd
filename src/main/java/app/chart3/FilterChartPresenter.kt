/*
 * Presents a time-series report as a line chart with one filter chip per category, so the user can
 * show or hide individual lines. showReport calls renderReport, which configures the chart through
 * LineChartConfigurer and gives the sparkline viewer its own list of data sets. It then registers
 * a selection listener, restores zoom and builds the chips last. A chip click changes data-set
 * visibility on both the main chart and the viewer and reports the new checked state to
 * chartListener. If the selected entry's line becomes hidden, it falls back to the no-data state.
 * chartLines supplies each chip's starting checked state.
 */
package app.chart3

import android.annotation.SuppressLint
import android.graphics.DashPathEffect
import android.view.View
import androidx.lifecycle.LiveData
import app.accessibility4.getColorCompat
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.findCategoryForDataSet
import app.chart.findNextNonEmptyEntry
import app.chart.getLineDataSets
import app.chart.isDataSetVisibleForEntry
import app.chart.isPointVisible
import app.chart.parseColorOrDefault
import app.chart.toggleDataSetVisibility
import app.databinding.ChartLayoutBinding
import app.resources2.DimenIds
import app.resources2.IdResIds
import theme.ThemeColors
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import ui.filterchip.BaseFilterChip
import ui.filterchip.DashedLineChip
import ui.filterchip.ThemedFilterChip
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight

class FilterChartPresenter(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    chartListener: ChartTooltipListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    chartLinesState: List<ChartCategory>?,
) : AbstractLineChartView(
    binding,
    themeColorsLiveData,
    chartListener,
    scaleX,
    sparklineScaleX,
    selectedEntry,
    chartAccessibilityEnabled
) {

    /**
     * Assigned once from the constructor and only read in addFilterChips. If it is null, or has no
     * category for a data-set index, that line starts visible.
     */
    private var chartLines: List<ChartCategory>? = chartLinesState

    /**
     * If Accessibility is enabled
     * renders [DashedLineChip] else [ThemedFilterChip]
     *
     * @param color Color of the Line Chart
     * @param index index of the line's data set in the chart
     * @param isLineVisible YES if line is visible. [ChartCategory.checked]
     */
    private fun createFilterChip(
        index: Int,
        color: Int,
        filterTitle: String,
        isLineVisible: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ): BaseFilterChip = if (isAccessibilityEnabled()) {
        // The accessible chip takes its color from a fixed resource, not the category color. It
        // copies stroke width and dash effect from the chart data set at the same index, so the
        // chart's data must already be set and must contain that index.
        DashedLineChip(
            context,
            color = context.getColorCompat(DimenIds.resDimenA),
            strokeWidth = getLineWidth(index),
            dashPathEffect = getDashEffect(index),
            title = filterTitle,
            isLineVisible = isLineVisible
        )
    } else {
        ThemedFilterChip(context, color, filterTitle, isLineVisible,themeColorsLiveData=themeColorsLiveData)
    }

    /**
     * Checks if the line data set at the given index is hidden
     *
     * @param lineChart MPAndroidChart LineChart object
     * @param index index of line data set object
     * @return True IFF hidden, False otherwise
     */
    private fun isLineHidden(lineChart: LineChart, index: Int): Boolean {
        // getLineDataSets is indexed directly. An index outside its range throws instead of
        // returning a default.
        return !(getLineDataSets(lineChart)[index] as LineDataSet).isVisible
    }

    private fun getDashEffect(index: Int): DashPathEffect {
        return getLineDataSets(binding.lineChart)[index].dashPathEffect
    }

    private fun getLineWidth(index: Int): Float {
        return getLineDataSets(binding.lineChart)[index].lineWidth
    }

    // Adds all category filter chips and updates chart visibility accordingly
    private fun addFilterChips(report: TimeSeriesReportModel) {
        val categories = report.categories
        // Existing chips are removed first, so re-rendering does not add duplicates. An empty
        // category list leaves no chips at all.
        removeFilters()
        if (categories.isEmpty())
            return

        for (index in categories.indices) {
            val line = categories[index]
            val color = parseColorOrDefault(context, line.color.orEmpty())

            // The saved state is matched by the category's dataSetIndex, not by the loop index.
            // For example, a saved category for dataSetIndex 2 with checked false makes that chip
            // start unchecked.
            val isLineVisible: Boolean = chartLines?.let {
                val category = it.findCategoryForDataSet(line.dataSetIndex)
                category?.checked ?: true
            } ?: true

            val filterChip = createFilterChip(
                index = index,
                color = color,
                filterTitle = line.title.orEmpty(),
                isLineVisible = isLineVisible,
                themeColorsLiveData = themeColors
            )

            // This uses the same visibility update as a chip click, so a line saved as unchecked
            // is applied to both charts while the chips are built.
            if (!isLineVisible) {
                updateLineVisibility(selectedEntry, index)
            }

            // Toggles the line, but never hides the last visible one
            filterChip.setOnClickListener {
                val lineChart = binding.lineChart
                // isHidden is the state before the click, and it is passed on as the new checked
                // value. For example, a hidden line (true) becomes checked and shown.
                val isHidden = isLineHidden(lineChart, index)

                // This keeps at least one line drawn. With three lines of which two are hidden,
                // clicking the only visible one returns with no change.
                if (!isHidden && getLineDataSets(lineChart).filter { dataSet -> dataSet.isVisible }.size == 1) {
                    return@setOnClickListener
                }

                chartListener.setCategoryChecked(line, isHidden)
                filterChip.setIsChecked(isHidden)
                // selectedEntry is read when the click happens, so the check uses the current
                // selection rather than the one from render time.
                updateLineVisibility(selectedEntry, index)
            }

            addFilter(filterChip)
        }

    }
    /** Selects a data entry and updates chart, viewer, and entry info UI. */
    private fun selectDataEntry(
        report: TimeSeriesReportModel,
        e: Entry,
        h: Highlight?
    ) {
        // The cast throws if the entry's data is not a DataSeriesEntry.
        val entry = e.data as DataSeriesEntry
        updateSelection(report, entry)
        binding.lineChart.setDrawMarkers(true)
        // Storing the selection here lets onNothingSelected re-highlight it and lets chip clicks
        // check whether its line is still visible.
        selectedEntry = ChartSelectedPoint(e, h)
        onValueSelected(e, h)
    }

    private fun updateLineVisibility(
        chartEntry: ChartSelectedPoint?,
        lineProviderIndex: Int
    ) {
        // A null selection passes a null entry through to both visibility calls and to the
        // visibility check.
        val dataSeriesEntry = chartEntry?.entry
        toggleDataSetVisibility(binding.lineChart, dataSeriesEntry, lineProviderIndex)
        toggleDataSetVisibility(binding.lineChartViewer, dataSeriesEntry, lineProviderIndex)

        // When the selected entry's line is no longer visible, the chart shows the no-data state
        // and the listener's tooltip is cleared with nulls.
        if (!isDataSetVisibleForEntry(binding.lineChart, dataSeriesEntry, lineProviderIndex)) {
            showNoDataState()
            chartListener.showEntry(null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateSelection(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.updateSelection(report, selectedEntry)
        val seriesConfig = report.seriesConfig[selectedEntry.dataSetKey]
        getXValueView().text =
            "${selectedEntry.xDisplayValue} (${seriesConfig?.label})"
    }

    /** Renders the report and hides the legend. */
    override fun showReport(report: TimeSeriesReportModel, animate: Boolean) {
        super.showReport(report, animate)
        // The legend is hidden after the base class has shown the report, because the filter chips
        // take its place.
        binding.legendView.visibility = View.GONE
        renderReport(report)
    }

    /** Configures chart, sets data, applies filters, and registers listeners. */
    fun renderReport(
        report: TimeSeriesReportModel,
    ) {
        // Theme colors are read once from the LiveData's current value, which may be null at this
        // point.
        val configurer =
            LineChartConfigurer(report, context, themeColors = themeColors.value)


        val lineChart = binding.lineChart

        // The two trailing flags are accessibility and toReduceEntries, the latter false, so
        // configure builds its own data sets and assigns them to the main chart as a
        // LineDataSetList.
        configurer.configure(
            lineChart,
            getChartPadding(),
            getTrackColor(),
            getPrimaryTextColor(),
            getSecondaryTextColor(),
            getAccentColor(),
            false,
            isAccessibilityEnabled(), false
        )

        getTitleView().text = report.charTitle
        // Keeps the reset-zoom control drawn above the chart after the chart's data changes.
        binding.resetZoomView.bringToFront()
        setResetListener()
        observeThemeColors(report)

        binding.lineChart.xAxis.valueFormatter =
            FilterXLabelFormatter(report.xLabels)
        updateYAxisTitle(report.ytitle ?: "")
        setAxisFormatter(report)

        val dataSets = configurer.buildDataSets(
            report,
            context.resources.getDimension(IdResIds.resLowerA1),
            getAccentColor(),
            getTrackColor(),
            isAccessibilityEnabled(),
            false, themeColors.value
        )

        // These data sets are a separate list from the ones configure placed on the main chart.
        // This is why updateLineVisibility changes visibility on both charts.
        binding.lineChartViewer.setData(LineDataSetList(dataSets as List<LineDataSet>))
        binding.lineChartViewer.syncSparkline(lineChart)

        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Tapping empty space hides markers but re-highlights the stored selection's x on data
            // set 0, so the selection is kept rather than cleared.
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                selectedEntry?.entry?.let {
                    binding.lineChart.highlightValue(it.x, 0)
                }
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e?.data is DataSeriesEntry) {
                    val entry = e.data as DataSeriesEntry
                    // if the selection is not a valid entry, then select the next valid entry
                    if (!isPointVisible(binding.lineChart, entry)) {
                        val nextEntry = findNextNonEmptyEntry(binding.lineChart, e)
                        if (nextEntry != null) {
                            selectDataEntry(report, nextEntry, null)
                        } else {
                            // When no later entry with a value exists, the shown selection is
                            // cleared.
                            showSelectedEntry(null)
                        }
                    } else {
                        selectDataEntry(report, e, h)
                    }
                }
            }
        })

        // If no value in the report is negative, the y-axis starts at 0 even when all values are
        // well above it.
        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.axisMinimum = 0f
        }

        // With no data sets, binding the primary set is skipped, but chips, zoom and listeners are
        // still set up.
        if (dataSets.isNotEmpty()) {
            val primaryDataSet = dataSets.first() as LineDataSet
            updateFromDataSet(primaryDataSet, report.showLatest)
            bindDataSet(primaryDataSet)        }
        binding.lineChart.setDoubleTapToZoomEnabled(false)

        // Zoom is restored only after data and axis bounds are set, because zoom depends on the
        // data range.
        restoreZoom(report)

        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 0f)
        // Chips are built after the chart has data, because creating a chip and applying its
        // starting visibility both read the chart's data sets by index.
        addFilterChips(report)
        registerDrawListener()
        setTouchListeners()
    }

    /**
     * Maps each whole x value to the label at that index in xLabels.
     */
    class FilterXLabelFormatter(xLabels: List<String>) : IndexAxisValueFormatter(
        xLabels
    )
}
