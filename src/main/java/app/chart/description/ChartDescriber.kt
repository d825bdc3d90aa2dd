/*
 * Builds spoken-style text descriptions of charts from NowChartData, filling localized format
 * strings from app resources with titles, axis names, counts and extreme values. formatTitle
 * describes each data set with its minimum and maximum points, using findExtremeEntries.
 * formatSubtitle scans the data sets and hands off to the stacked or plain bar builder.
 * formatValue describes a pie chart slice by slice with a total. No state is kept between calls;
 * the bar and pie paths read only the first data set.
 */
package app.chart.description

import android.content.Context
import app.chart2.AccessibilityInfo as BarRange
import app.chart2.ChartVisualizationUtils
import app.chart2.ChartFieldConfig as EntryInfo
import app.chart2.LineChartBuilder
import app.chart2.NowChartData
import app.chart2.NowLineMetadata
import app.resources2.R
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import java.util.StringJoiner

/**
 * Has no fields, so each call depends only on its arguments.
 */
class ChartDescriber : ChartLabelFormatter {
    /**
     * Builds Bar Chart Description from chart data
     * @param context Context for retrieving String Resources
     * @param nowChartData chart data
     * @return String containing the chart description
     */
    private fun buildBarDescription(context: Context, nowChartData: NowChartData): String {
        // Only the first data set is read; indexing fails on an empty list, and the cast fails if
        // that set is not a BarDataSet, both before the metadata check below.
        val res = context.resources

        //  Fetch data set
        val barDataSet = nowChartData.dataSetList[0] as BarDataSet
        val extremums = with(ChartVisualizationUtils) { barDataSet.findBarExtremes() }
        // Without metadata the result is an empty string, but only after the extremes have already
        // been computed.
        val nowMetadata = nowChartData.nowMetadata ?: return ""

        //  Build Description
        val chartTitle = nowMetadata.chartTitle
        val yAxisTitle = nowMetadata.yAxisTitle
        val xAxisTitle = nowMetadata.xAxisTitle
        var description = ""
        // An empty chart title drops the title clause entirely rather than printing a fallback.
        if (chartTitle.length > 0) {
            description += String.format(res.getString(R.string.chart_title_details),
                    nowMetadata.chartTitle) + ", "
        }
        // Even with no arguments, String.format still processes format specifiers in the resource
        // text, so an escaped percent sign comes out as a single percent sign.
        description += String.format(res.getString(R.string.chart_type_vertical_bar)) + ", "
        // Null or empty axis titles are skipped here, unlike formatTitle, which substitutes the
        // unknown label.
        if (xAxisTitle != null && xAxisTitle.length > 0) {
            description += String.format(res.getString(R.string.x_axis_value_is),
                    xAxisTitle) + ", "
        }
        if (yAxisTitle != null && yAxisTitle.length > 0) {
            description += String.format(res.getString(R.string.y_axis_value_is),
                    yAxisTitle) + ", "
        }
        description += String.format(res.getString(R.string.there_are_x_data_series),
                nowMetadata.xValues?.size.toString()) + ", "
        // The pair from findBarExtremes is read as (minimum, maximum).
        val minEntry = extremums.first
        val maxEntry = extremums.second
        description += String.format(res.getString(R.string.minimum_value),
                minEntry?.getFormattedValue(context),
                minEntry?.entryInfo?.placeholder) + ", "
        // This last clause has no trailing ", ", so the plain bar description ends cleanly.
        description += String.format(res.getString(R.string.maximum_value),
                maxEntry?.getFormattedValue(context),
                maxEntry?.entryInfo?.placeholder)
        return description
    }

    /**
     * Builds a Stacked Bar Chart Description from Chart Data
     *
     * @param context      Context for fetching resources
     * @param nowChartData Chart Data
     * @return String containing chart description
     */
    private fun buildStackedBarDescription(context: Context, nowChartData: NowChartData): String {
        val res = context.resources
        val rangeDataSet = nowChartData.dataSetList[0] as BarDataSet
        // Each map key pairs a value with a category name; only the name, key.second, reaches the
        // text.
        val rangeMap: Map<Pair<Float?, String?>, BarRange> = with(ChartVisualizationUtils) { rangeDataSet.buildBarRangeMap() }
        val nowMetadata = nowChartData.nowMetadata ?: return ""

        //  Description
        var description = ""
        val chartTitle = nowMetadata.chartTitle
        val yAxisTitle = nowMetadata.yAxisTitle
        val xAxisTitle = nowMetadata.xAxisTitle
        if (chartTitle.length > 0) {
            description += String.format(res.getString(R.string.chart_title_details),
                    nowMetadata.chartTitle) + ", "
        }
        description += String.format(res.getString(R.string.chart_type_stacked_bar)) + ", "
        if (xAxisTitle != null && xAxisTitle.length > 0) {
            description += String.format(res.getString(R.string.x_axis_value_is),
                    xAxisTitle) + ", "
        }
        if (yAxisTitle != null && yAxisTitle.length > 0) {
            description += String.format(res.getString(R.string.y_axis_value_is),
                    yAxisTitle) + ", "
        }
        description += String.format(res.getString(R.string.there_are_x_categories_and_x_data_series),
                nowMetadata.categories.size.toString(),
                nowMetadata.xValues?.size.toString()) + ", "

        //  Range Description
        var rangeCount = 0
        // Ranges are numbered from 1 in the map's iteration order, so two categories give clauses
        // starting "1" and "2". Each clause ends in ", ", so the result keeps a trailing
        // separator.
        for ((key, value) in rangeMap) {
            rangeCount++
            val maxEntry = value.yMax.entryInfo
            val minEntry: EntryInfo = value.yMin.entryInfo
            description += String.format(res.getString(R.string.category_majority_minority_details),
                    rangeCount.toString(),
                    key.second,
                    value.yMax.getFormattedValue(context),
                    maxEntry.placeholder,
                    value.yMin.getFormattedValue(context),
                    minEntry.placeholder) + ", "
        }
        return description
    }

    /**
     * Only IndexedLineDataSet values are scanned; any other data set, or an empty one, yields
     * (null, null). Strict comparisons keep the first occurrence on ties: y values 3, 1, 5, 1 give
     * the entry at position 1 as minimum and 5 as maximum.
     */
    private fun findExtremeEntries(dataSet: IDataSet<*>): Pair<Entry?, Entry?> {
        if (dataSet is LineChartBuilder.IndexedLineDataSet) {
            val values = dataSet.values
            if (values.size < 1) return Pair(null, null)
            var minEntry: Entry = values[0]
            var maxEntry: Entry = values[0]
            for (entry in values) {
                if (entry.y < minEntry.y) minEntry = entry
                if (entry.y > maxEntry.y) maxEntry = entry
            }
            return Pair(minEntry, maxEntry)
        }
        return Pair(null, null)
    }

    /**
     * Builds the content description for charts
     *
     * @param context      Context for fetching String Resources
     * @param nowChartData chart data
     * @return Content description of Chart
     */
    override fun formatTitle(context: Context, nowChartData: NowChartData): String {
        // Parts are joined with ". " and no separator is added after the last part.
        val builder = StringJoiner(". ")
        val resources = context.resources
        val dataSets: List<IDataSet<*>> = nowChartData.dataSetList
        val title = nowChartData.nowMetadata?.chartTitle
        val yAxisTitle = nowChartData.nowMetadata?.yAxisTitle
        var xAxisTitle = nowChartData.nowMetadata?.xAxisTitle
        builder.add(resources.getString(R.string.chart_title_details, title))
        // Only more than one data set selects the multi wording, so zero data sets still use the
        // single wording.
        builder.add(if (dataSets.size > 1) {
            //  Chart Contains More Than One Data Set
            resources.getString(R.string.format_chart_viz_title_multi)
        } else {
            //  Single Data Set
            resources.getString(R.string.format_chart_viz_title_single)
        })
        //  If Either X-Axis or Y-Axis Labels are not found, use the fallback label
        if (xAxisTitle == null || xAxisTitle.isEmpty()) xAxisTitle = resources.getString(R.string.label_unknown)
        builder.add(resources.getString(R.string.x_axis_value_is, xAxisTitle))

        var yLabel: String? = yAxisTitle
        if (yLabel == null || yLabel.isEmpty())
            yLabel = resources.getString(R.string.label_unknown)
        builder.add(resources.getString(R.string.y_axis_value_is, yLabel))

        //  Per Data Set Information, Including Max and Min
        builder.add(resources.getQuantityString(R.plurals.data_set_count_format, dataSets.size, dataSets.size))
        for ((index, dataSet) in dataSets.withIndex()) {
            val (minEntryInfo, maxEntryInfo) = findExtremeEntries(dataSet)
            // A time label exists only for NowLineMetadata. The entry's x is looked up in
            // xValueMapToTime, falling back to its own text, so an unmapped x of 3.0 gives "3.0".
            // Without a minimum entry the label is null.
            val minTime = (nowChartData.nowMetadata as? NowLineMetadata)
                    ?.xValueMapToTime
                    ?.let { times -> minEntryInfo?.x?.let { times[it] ?: it.toString() } }
            val maxTime = (nowChartData.nowMetadata as? NowLineMetadata)
                    ?.xValueMapToTime
                    ?.let { times -> maxEntryInfo?.x?.let { times[it] ?: it.toString() } }
            // index + 1 gives a 1-based data set position.
            builder.add(resources.getString(
                    R.string.format_chart_viz_description_per_data_set,
                    (index + 1), //  Data Set Positional
                    dataSet.label,    //  Data Set Labels
                    minTime,
                    minEntryInfo?.y.toString(),
                    maxTime,
                    maxEntryInfo?.y.toString()
            ))
        }
        return builder.toString()

    }

    /**
     * Builds the bar chart description from Chart
     *
     * @param context      Context for fetching String Resources
     * @param nowChartData chart data
     * @return Description for Chart
     */
    override fun formatSubtitle(context: Context, nowChartData: NowChartData): String {
        //  Determine whether any data set is a stacked bar data set
        var isStackedChart = false
        // Any stacked bar set anywhere switches to the stacked builder, even though that builder
        // reads only the first set.
        for (dataSet in nowChartData.dataSetList) {
            if (dataSet is IBarDataSet && dataSet.isStacked) {
                isStackedChart = true
            }
        }
        return if (isStackedChart) buildStackedBarDescription(context, nowChartData) else buildBarDescription(context, nowChartData)
    }

    /**
     * Builds the description for Pie Charts
     *
     * @param context      Context for fetching String Resources
     * @param nowChartData chart data
     * @return Description of Chart
     */
    override fun formatValue(context: Context, nowChartData: NowChartData): String {
        // Missing metadata returns an empty string before the first data set is cast.
        val nowMetadata = nowChartData.nowMetadata ?: return ""

        //  Chart Title
        var description: String = context.getString(R.string.chart_title_details)
                .format(nowMetadata.chartTitle) + ". "

        //  Chart Type
        description += context.getString(R.string.chart_type_pie).format() + ". "

        //  Find Total Count
        val pieDataSet = nowChartData.dataSetList[0] as PieDataSet
        val rangeMap: Map<Pair<Float?, String?>, BarRange> = with(ChartVisualizationUtils) { pieDataSet.buildPieRangeMap() }
        // The total adds each slice's formatted value parsed as an Int, so slices shown as "10"
        // and "25" give 35. A formatted value such as "12.5" makes toInt throw
        // NumberFormatException.
        var total = rangeMap.values.sumBy { barRange: BarRange ->
            barRange.yMax.getFormattedValue(context).toInt()
        }
        description += context.getString(R.string.total_value)
                .format(total) + ". "

        //  Format Number of Slices
        description += context.getString(R.string.there_are_x_data_series_and_x_segments).format(nowMetadata.categories.size.toString()) + " "

        //  Format Each Pie Slice
        rangeMap.entries.forEachIndexed { _, entry ->
            description += context.getString(R.string.category_percentage_value_details)
                    .format(entry.key.second,
                            entry.value.yMax.getFormattedValue(context)) + " "
        }
        return description
    }
}
