package app.chart.donut

import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * The donut's data set: its slices and, for the accessible patterns, the 1-based pattern index of
 * each slice label (the x display values DonutChartDataSet indexed, "More" included).
 */
class ChartDonutData(
    entries: List<PieEntry>,
    label: String,
    private val seriesIndexMap: Map<String, Int>,
) : PieDataSet(entries, label) {

    /** The pattern index of the slice labelled [label]; 0 for a label that was not indexed. */
    fun getPatternIndex(label: String): Int = seriesIndexMap[label] ?: 0

    /** The pattern index of the slice titled [title], as its filter chip shows it. */
    fun indexOfTitle(title: String): Int = getPatternIndex(title)
}
