/*
 * Builds one stacked BarEntry per report row and wraps them all in a single PatternBarDataSet. For
 * each row, buildBarEntries walks the checked series only, adding a segment value, its colour and
 * a StackedBarDataSeriesEntry that describes it. These become the entry's y values and data, which
 * the selection code reads back by stack index. Colours collect in the shared barColors in segment
 * order, and series indexes for patterns go into highlightColors when accessibility is on. Both
 * lists are cleared at the start of each build.
 */
package app.chart.bar

import com.github.mikephil.charting.interfaces.datasets.IDataSet as d
import app.accessibility4.ViewUtils
import app.chart.AbstractSeriesChart
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class BarHighlightRenderer(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    private val isSparkLine: Boolean
) : AbstractSeriesChart<BarReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

    private val highlightColors = mutableListOf<Int>()

    private fun buildBarEntries(report: BarReportModel, chartAccessibilityEnabled: Boolean): Map<String, BarEntry> {
        // Each row gets the next whole-number x, whether or not it has any segments.
        var xValue = 0f
        val barEntries = mutableMapOf<String, BarEntry>()
        val chartCategories = report.getSeriesConfig()
        val dataSet = report.getSeriesData()
        barColors.clear()
        highlightColors.clear()
        val selectedCategories = filterCheckedSeries(report)

        // for every row in the series data
        dataSet.indices.map { yIndex ->
            val entry = report.getSeriesData()[yIndex]
            val xDisplayValue = entry.getValue("x")

            // create accumulators for the stacked values of this row
            val values = mutableListOf<Float>()
            val intermediate = mutableListOf<StackedBarDataSeriesEntry>()
            val colorStack = mutableListOf<Int>()
            val highlightColorStack = mutableListOf<Int>()
            // Counts only the series present in this row, so it matches the position in values: if
            // A and C are present but B is not, C gets stack index 1.
            var stackedIndex = 0

            // for  each stacked value in the series
            selectedCategories.map { (key, value) ->
                //ensure that the series entry contains a value
                if (entry.containsKey(value.getY())) {
                    val stackedValue = entry.getValue(value.getY())
                    val seriesColor = ViewUtils.parseColor(value.getColor(), defaultBarColor)

                    intermediate.add(
                        StackedBarDataSeriesEntry(
                            yIndex,
                            chartCategories.keys.indexOf(key),
                            stackedIndex,
                            xValue.toString(),
                            xDisplayValue,
                            stackedValue,
                            key,
                            seriesColor
                        )
                    )
                    stackedIndex++

                    // the unique value to float array used to bind to the bar chart for rendering.
                    values.add(stackedValue.toFloat())
                    // collect the colors associated with each series
                    colorStack.add(seriesColor)
                    // this collection contains the raw index and is used for patterns.
                    seriesIndexMap[key]?.let { highlightColorStack.add(it) }
                }
            }

            // Both branches add the bar colours; only accessibility mode adds pattern indexes.
            if(!chartAccessibilityEnabled) barColors.addAll(colorStack)
            else {
                barColors.addAll(colorStack)
                highlightColors.addAll(highlightColorStack)
            }

            // unique xIndex for every value
            barEntries[xDisplayValue] = BarEntry(xValue, values.toFloatArray(), intermediate)
            xValue += 1
        }

        return barEntries
    }

    override fun createDataSets(chartAccessibilityEnabled: Boolean) : List<d<BarEntry>>{
        val entries = buildBarEntries(report, chartAccessibilityEnabled).values
        return mutableListOf<d<BarEntry>>().apply {
            // The data set is built with an empty label.
            add(PatternBarDataSet(entries.toList(), "", highlightColors).apply {
                styleHighlightedDataSet(this, barColors)
            })
        }
    }
}
