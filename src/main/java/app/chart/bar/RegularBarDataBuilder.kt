/*
 * Turns a bar report's rows into one PatternBarDataSet. buildEntries walks each row and, within
 * it, each series in seriesConfig. It adds a BarEntry at the row's x index for every series whose
 * y property the row holds, and fills barColors and seriesIndices as it goes. createDataSets then
 * styles the set with those colors and passes seriesIndices to it.
 */
package app.chart.bar

import app.accessibility4.ViewUtils
import app.chart.AbstractSeriesChart
import app.chart.LabelMode
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

class RegularBarDataBuilder(
    report: BarReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>
) :
    AbstractSeriesChart<BarReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

    private fun buildEntries(report: BarReportModel): List<BarEntry> {
        val result = ArrayList<BarEntry>()
        val dataSeriesConfig = report.seriesConfig
        val seriesData = report.seriesData

        // Both lists are fields reused across calls, so they are cleared to hold only this build's
        // values.
        barColors.clear()
        seriesIndices.clear()

        // xIndex steps once per row even when no series matched, so a row with no y values leaves
        // a gap. With rows 0 to 2 and row 1 empty, bars sit at x 0 and 2.
        var xIndex = 0f
        for (i in seriesData.indices) {
            val dataSeries = seriesData[i]
            val xValue = dataSeries.getValue("x")

            for (entry in report.seriesConfig.entries) {
                val dataLabel = entry.key;
                val yPropertyName = entry.value.y

                if (dataSeries.containsKey(yPropertyName)) {
                    /*
                     * Collect the series index for this entry, keyed by the series name
                     * or by the row index depending on the label mode
                     */
                    val key = if (labelMode == LabelMode.SeriesName) dataLabel else i.toString()
                    val sIndex = seriesIndexMap[key]

                    // A key missing from seriesIndexMap still adds an entry and a color but no
                    // index, so the lists then differ in length.
                    if (sIndex != null) {
                        seriesIndices.add(sIndex)
                    }

                    val yValue = dataSeries.getValue(yPropertyName)

                    // An explicit color wins. An empty color with a non-empty colorMap looks up
                    // the row's x value, which gives null when that value is not mapped.
                    val color = if (entry.value.color.isEmpty()
                        && !entry.value.colorMap.isEmpty())
                        entry.value.colorMap[xValue]
                    else entry.value.color

                    val colorValue = ViewUtils.parseColor(color, defaultBarColor)

                    barColors.add(colorValue)

                    // An unchecked category gets a bar of height 0, but its BarDataSeriesEntry
                    // still holds the real yValue.
                    if (isCategoryChecked(dataLabel)) {
                        val y = yValue.toFloat()
                        // The third BarDataSeriesEntry argument is the Float xIndex as text, so
                        // the third row gives "2.0".
                        val dataEntry = BarEntry(
                            xIndex.toFloat(),
                            y,
                            BarDataSeriesEntry(
                                i, dataSeriesConfig.keys.indexOf(dataLabel), xIndex.toString(),
                                xValue, yValue, dataLabel, colorValue
                            )
                        )
                        result.add(dataEntry)
                    } else {
                        val dataEntry = BarEntry(
                            xIndex.toFloat(), 0f,
                            BarDataSeriesEntry(
                                i, dataSeriesConfig.keys.indexOf(dataLabel), xIndex.toString(),
                                xValue, yValue, dataLabel, colorValue
                            )
                        )
                        result.add(dataEntry)
                    }
                }
            }
            xIndex++
        }

        return result
    }

    private val seriesIndices = ArrayList<Int>()
    override fun createDataSets(chartAccessibilityEnabled: Boolean): List<com.github.mikephil.charting.interfaces.datasets.IDataSet<BarEntry>> {
        val dataSets = ArrayList<com.github.mikephil.charting.interfaces.datasets.IDataSet<BarEntry>>()
        // buildEntries runs first, as the argument, so seriesIndices and barColors are filled
        // before the data set and styleDataSet read them.
        val dataSet = PatternBarDataSet(buildEntries(report), "", seriesIndices)

        styleDataSet(dataSet, barColors)
        dataSets.add(dataSet)

        return dataSets
    }
}
