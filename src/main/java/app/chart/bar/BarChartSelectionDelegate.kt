/*
 * Ties bar taps to the chart's header views and brings a stacked-bar selection back after the
 * chart is rebound. The listener set in bindSelectionListener either clears the highlight or
 * passes the tap to onEntrySelected. onEntrySelected resolves the tapped segment with
 * toDataSeriesEntry, stores it in selectedEntry and highlights both chart views. Later,
 * restoreSelection reads that stored point and looks up the matching segment in the current chart
 * data by x, y and data set key through findStackedEntry. bindChart adds the overlay and category
 * chips after the base binding.
 */
package app.chart.bar

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import app.chart.ChartSelectedPoint
import app.chart.ChartTooltipListener
import app.databinding.ChartLayoutBinding
import theme.ThemeColors
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.highlight.Highlight

internal class BarChartSelectionDelegate(
    binding: ChartLayoutBinding,
    themeColorsLiveData: LiveData<ThemeColors>,
    chartAccessibilityEnabled: Boolean,
    chartListener: ChartTooltipListener,
    scaleX: Float?,
    sparklineScaleX: Float?,
    selectedEntry: ChartSelectedPoint?,
    chartCategoriesState: List<ChartCategory>?,
    isDarkTheme: Boolean
) : BarChartTimeSeriesPresenter(
    binding,
    themeColorsLiveData,
    chartAccessibilityEnabled,
    chartListener,
    scaleX,
    sparklineScaleX,
    selectedEntry,
    chartCategoriesState,
    isDarkTheme
) {

    override fun bindSelectionListener(report: BarReportModel) {
        getBarChart().setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
                clearHighlight()
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A null entry or a zero-height bar counts as no selection.
                if (e == null || e.y == 0f) {
                    clearHighlight()
                } else {
                    getPlaceholderView()?.let { it.visibility = View.GONE }
                    getYValueView().visibility = View.VISIBLE
                    getBarChart().setDrawMarkers(true)
                    onEntrySelected(report, e, h)
                }
            }
        })
    }

    /**
     * Entry data is either one BarDataSeriesEntry or a list with one per stack segment, picked by
     * h.stackIndex; stack index 2 of a four-segment bar returns entries[2], and -1 with a
     * one-element list returns that element.
     */
    override fun toDataSeriesEntry(e: Entry?, h: Highlight?): DataSeriesEntry? {
        if (e != null && h != null && e is BarEntry && h.stackIndex < e.yVals.size) {
            return if(e.data is BarDataSeriesEntry){
                e.data as BarDataSeriesEntry
            }
            else{
                (e.data as List<BarDataSeriesEntry>).let{ entries ->
                    if(h.stackIndex == -1 && entries.size == 1) entries.first() else entries[h.stackIndex]
                }
            }
        }
        return null
    }

    override fun onEntrySelected(report: BarReportModel, e: Entry, h: Highlight?) {
        (e as BarEntry)
        val entry = toDataSeriesEntry(e, h) ?: return
        updateSelection(report, entry)
        // The stored point gets a fresh BarEntry whose data is the resolved segment, leaving the
        // chart's own entry unchanged.
        val selectedEntry = e.copy()
        selectedEntry.data = entry
        this.selectedEntry = ChartSelectedPoint(selectedEntry, h)
        onValueSelected(selectedEntry, h)
        // Also highlights the viewer chart so both views show the same bar.
        getBarChartViewer().highlightValue(h)
    }

    /**
     * Returns quietly when nothing is stored, the stored highlight is missing, the segment is not
     * stacked or no current segment matches.
     */
    override fun restoreSelection(report: BarReportModel) {
        selectedEntry?.let { selected ->
            val entry = selected.entry ?: return
            val h = selected.h ?: return
            val chartData =  getBarChart().barData
            val e = entry as BarEntry
            //determine the bar data at the specified x and y index from the current selection
            val expectedData = toDataSeriesEntry(e, selected.h) as? StackedBarDataSeriesEntry ?: return
            //retrieve all the stacked values for the stacked bar chart from the receiver bar entry
            val stackedData = (chartData.dataSets.first() as IBarDataSet)
                .getEntryForXValue(e.x, e.y)
            //see if there is a matching barChartData object that corresponds with the selected place
            val realEntry = findStackedEntry(stackedData, expectedData) ?: return

            getBarChart().setDrawMarkers(true)
            // Uses the matching segment's current stackIndex rather than the stored one, so the
            // highlight follows the segment if its position in the stack changed.
            getBarChart().highlightValue(e.x, h.dataSetIndex, realEntry.stackIndex)
            getBarChartViewer().highlightValue(e.x, h.dataSetIndex, realEntry.stackIndex)
            setHeaderVisible(true)
            updateSelection(report, realEntry)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateSelection(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.updateSelection(report, selectedEntry)
        val label = report.getSeriesConfig()[selectedEntry.getDataSetKey()]?.getLabel() ?: ""
        // A label already in brackets is not wrapped again: "(kWh)" and "kWh" both give "Mar
        // (kWh)" for x display value "Mar"; a missing series label gives "Mar ()".
        getXValueView().text = if(label.startsWith("(")) "${selectedEntry.getXDisplayValue()} $label"
        else "${selectedEntry.getXDisplayValue()} ($label)"
    }

    /**
     * Determines which data entry represents the stacked data
     *
     * @param barEntry the single bar entry containing all the stacked entries for a given x value
     * @param data the data representing the selected bar entry
     */
    fun findStackedEntry(barEntry: BarEntry, data: DataSeriesEntry): StackedBarDataSeriesEntry? {
        // A segment matches only when its x, y and data set key all equal the selection's; find
        // returns the first such segment.
        val isStackedMatch: (StackedBarDataSeriesEntry, DataSeriesEntry) -> Boolean = { stacked, data ->
            stacked.getXValue() == data.getXValue() &&
                    stacked.getYValue() == data.getYValue() &&
                    stacked.getDataSetKey() == data.getDataSetKey()
        }
        // Bars whose data is not a list have no stacked segments, so the result is null.
        return when{
            (barEntry.data is List<*>) -> (barEntry.data as List<StackedBarDataSeriesEntry>).find { isStackedMatch(it, data) }
            else -> null
        }
    }

    override fun bindChart(report: BarReportModel, animate: Boolean) {
        super.bindChart(report, animate)
        // Runs after super.bindChart, once the base chart is bound.
        addChartOverlay(report)
        buildCategoryChips(report)
    }
}
