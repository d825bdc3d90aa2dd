/*
 * Shows a time-series report as a line chart with a sparkline viewer, without filter chips.
 * showReport calls bindReport. bindReport sets up reset and theme handling, configures the chart
 * through LineChartConfigurer, and builds a second list of data sets in plain LineData for the
 * viewer. It then registers a selection listener, binds the first data set, turns off vertical
 * scaling and restores zoom only when the data varies. The selection is kept in selectedEntry,
 * which the base class holds.
 */
package app.chart3

import android.view.View
import androidx.lifecycle.LiveData
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.chart.allDataSetsHaveSingleValue
import app.databinding.ChartLayoutBinding
import app.resources2.IdResIds
import theme.ThemeColors
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight

class TimeSeriesChartView(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    listener: ChartTooltipListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
) : AbstractLineChartView(
    binding,
    themeColorsLiveData,
    listener,
    scaleX,
    sparklineScaleX,
    selectedEntry,
    chartAccessibilityEnabled
) {

    /** Renders the report and hides the legend. */
    override fun showReport(report: TimeSeriesReportModel, animate: Boolean) {
        super.showReport(report, animate)
        binding.legendView.visibility = View.GONE
        bindReport(report) // Binds and sets up chart with data
    }

    /** Handles reset zoom, applies config, builds datasets, and restores previous zoom state. */
    fun bindReport(report: TimeSeriesReportModel) {
        binding.resetZoomView.bringToFront()
        setResetListener()
        observeThemeColors(report)

        val configurer =
            LineChartConfigurer(report, context, themeColors = themeColors.value)
        val lineChart = binding.lineChart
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

        updateYAxisTitle(report.ytitle ?: "")
        binding.lineChart.xAxis.valueFormatter = XLabelFormatter(report.xLabels)
        setAxisFormatter(report)

        val dataSets = configurer.buildDataSets(
            report,
            context.resources.getDimension(IdResIds.resLowerA1),
            getAccentColor(),
            getTrackColor(),
            isAccessibilityEnabled(),
            false,
            themeColors.value
        )
        // The viewer gets plain LineData here, while the main chart holds the LineDataSetList that
        // configure built.
        val lineData = LineData(dataSets)
        binding.lineChartViewer.setData(lineData)
        binding.lineChartViewer.syncSparkline(lineChart)

        // Set up listener for value selection on the chart
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                // When every data set has a single value, markers stay drawn after a deselect.
                // Either way, the selection is cleared and the no-data state is shown.
                if (allDataSetsHaveSingleValue(lineChart)) {
                    binding.lineChart.setDrawMarkers(true)
                } else {
                    binding.lineChart.setDrawMarkers(false)
                }
                showSelectedEntry(null)
                showNoDataState()
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e?.data is DataSeriesEntry) {
                    val entry = e.data as DataSeriesEntry
                    updateSelection(report, entry)
                    binding.lineChart.setDrawMarkers(true)
                    selectedEntry = ChartSelectedPoint(e, h)
                    // The qualified call reaches the chart view's own onValueSelected instead of
                    // calling this listener method again.
                    this@TimeSeriesChartView.onValueSelected(e, h)
                }
            }
        })

        // first() throws on an empty list, so at least one data set is required.
        val firstDataSet = dataSets.first() as LineDataSet
        updateFromDataSet(firstDataSet, report.showLatest)

        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.axisMinimum = 0f
        }

        bindDataSet(firstDataSet)
        // configure may have turned vertical scaling on, and this turns it off, so only horizontal
        // zoom stays.
        binding.lineChart.setScaleYEnabled(false)

        // Restore previously zoomed state unless every data set has a single value
        if (!allDataSetsHaveSingleValue(lineChart)) {
            // Zoom is not restored when every data set has a single value, because there is
            // nothing to zoom across.
            restoreZoom(report)
        }

        registerDrawListener()
        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 0f)
        setTouchListeners()
        adjustYAxis()
    }
    /**
     * Maps each whole x value to the label at that index in xLabels.
     */
    class XLabelFormatter(xLabels: List<String>) : IndexAxisValueFormatter(
        xLabels
    )

}
