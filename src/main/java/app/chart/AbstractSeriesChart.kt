package app.chart

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet as b
import com.github.mikephil.charting.data.DataSet as n_2
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * Gives each series, or each color of a single multi-colored series, a 1-based index, and picks
 * the label mode once at construction.
 */
abstract class AbstractSeriesChart<T : TimeSeriesReportModel>(
    val report: T,
    val defaultBarColor: Int,
    private val highLightColor: Int,
    val categories: List<ChartCategory>
) {
    val barColors: MutableList<Int> = ArrayList()
    val seriesIndexMap = mutableMapOf<String, Int>() // seriesName/color_key to index mapping
    /**
     * Indices follow the iteration order of seriesConfig keys captured here.
     */
    private val seriesKeys = report.seriesConfig.keys.toList()

    /**
     * determines whether the graph should display individual bars with a single series and colors
     * or multiple series on their own bars.
     */
    var labelMode: LabelMode = LabelMode.SeriesName
        private set

    /**
     * Must stay below seriesKeys: initializers run in declaration order, so an earlier init would
     * read it before it is set.
     */
    init {
        selectLabelMode()
    }

    private fun selectLabelMode() {
        val singleSeries = seriesKeys.size == 1
        val firstColorMap = report.seriesConfig[seriesKeys.firstOrNull()]?.colorMap?.values
        // Index mode only for exactly one series with more than one distinct color; two color keys
        // sharing one color stay in SeriesName mode.
        val singleSeriesMultipleColors = singleSeries && !firstColorMap.isNullOrEmpty() && firstColorMap.size > 1 &&
            firstColorMap.distinct().size > 1


        if (singleSeriesMultipleColors) {
            mapColorKeysToIndex()
        } else {
            mapSeriesNamesToIndex()
        }
    }

    private fun mapSeriesNamesToIndex() {
        // Example: keys ["a", "b"] map to a=1, b=2.
        labelMode = LabelMode.SeriesName
        (1..(report.seriesConfig.keys.size)).map { index ->
            seriesIndexMap[seriesKeys[index - 1]] = index
        }
    }

    private fun mapColorKeysToIndex() {
        // Keys are 0-based positions as strings, not the color keys: three colors give "0"=1,
        // "1"=2, "2"=3.
        labelMode = LabelMode.Index
        val colorMap = report.seriesConfig[seriesKeys.firstOrNull()]?.colorMap
        colorMap?.let {
            (1..(it.keys.size)).map { index ->
                seriesIndexMap[(index -1).toString()] = index
            }
        }
    }

    /**
     * filters the series configuration to only include series whose categories are checked.
     *
     * @param report The chart report containing the series config.
     * @return A filtered map of selected series.
     */
    fun filterCheckedSeries(report: TimeSeriesReportModel) = report.seriesConfig.filterKeys { isCategoryChecked(it) }

    /**
     * checks if the category with the given dataSetKey is checked.
     *
     * @param dataSetKey The key of the dataset to check.
     * @return True, if the category is checked or not found, false otherwise.
     */
    open fun isCategoryChecked(dataSetKey: String) =
        categories.find { category -> category.dataSetKey == dataSetKey }?.checked ?: true

    /**
     * Like styleDataSet, plus highLightColor; open so subclasses can change the styling.
     */
    open fun styleHighlightedDataSet(
        dataSet: b<*>,
        colors: List<Int>
    ) {
        dataSet.apply {
            setHighLightColor(this@AbstractSeriesChart.highLightColor)
            setColors(colors)
            setHighLightColor(this@AbstractSeriesChart.highLightColor)
            setDrawValues(false)
        }
    }


    open fun styleDataSet(
        dataSet: n_2<*>,
        colors: List<Int>
    ) {
        dataSet.apply {
            setColors(colors)
            setDrawValues(false)
        }
    }

    /** The chart's data sets, built from the report (series whose categories are checked). */
    abstract fun createDataSets(chartAccessibilityEnabled: Boolean): List<IDataSet<out Entry>>

    companion object

}
