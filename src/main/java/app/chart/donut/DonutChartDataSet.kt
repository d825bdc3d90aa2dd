/*
 * Builds one pie data set from a donut report, optionally folding rows past the seventh into a
 * "More" slice. The init block fixes each x value's color index in seriesIndexMap. createDataSets
 * then runs buildEntries, which collapses the rows, filters them by category state and fills
 * entries, barColors and total together.
 */
package app.chart.donut

import app.accessibility4.ViewUtils
import app.chart.AbstractSeriesChart
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import kotlin.math.abs

class DonutChartDataSet(
    report: DonutReportModel,
    defaultBarColor: Int,
    highLightColor: Int,
    categoriesState: List<ChartCategory>,
    private val moreColor: Int,
    private val toCreateOther: Boolean = false
) : AbstractSeriesChart<DonutReportModel>(report, defaultBarColor, highLightColor, categoriesState) {

  init {
    // Indices run from 1 to 10 and wrap, so the eleventh row reuses index 1; with toCreateOther,
    // every row after the seventh maps "More" to index 8.
    var index = 1
    report.seriesData.indices.map {
      val seriesData = report.seriesData[it]
      if (toCreateOther && index > MAX_SLICES - 1) {
        seriesIndexMap["More"] = index
      } else {
        seriesIndexMap[seriesData["x"] ?: ""] = index++
        // color indices cycle from 1 to 10
        if (index > 10) {
          index = 1
        }
      }
    }
  }

  // keeps the first 7 slices and merges the remaining ones into a single "More" slice
  private fun collapseSeriesData(): List<Map<String, String>> {
    val config = report.firstSeriesConfig
    // Example: 10 rows become rows 1 to 7 plus a "More" row summing rows 8 to 10; exactly 8 rows
    // also collapse, giving "More" the eighth row alone.
    return if (toCreateOther && report.seriesData.size > MAX_SLICES - 1) {
      report.seriesData.subList(0, MAX_SLICES - 1).toMutableList().apply {
        val total = report.seriesData.subList(MAX_SLICES - 1, report.seriesData.size).sumOf {
          it.getValue(config.y).toDouble()
        }
        add(mapOf("x" to "More", config.y to total.toString()))
      }
    } else {
      report.seriesData
    }
  }

  private fun buildEntries(report: DonutReportModel): List<PieEntry> {
    val entries = mutableListOf<PieEntry>()
    val seriesMap = report.seriesConfig
    val seriesData = collapseSeriesData()

    // Cleared and reset so repeated calls do not accumulate; barColors stays index-aligned with
    // entries.
    barColors.clear()
    var xIndex = 0f
    total = 0f

    seriesData.indices.forEach { index ->
      val entry = seriesData[index]
      val xDisplayValue = entry["x"] ?: ""
      // A row is hidden only when a category with its x value is unchecked; rows with no matching
      // category are shown.
      val isChecked = categories.none { (it.dataSetKey == xDisplayValue) && !it.checked }
      if (isChecked) {
        report.seriesConfig.forEach { (key, seriesConfig) ->
          val yField = seriesConfig.y
          if (entry.containsKey(yField)) {
            val value = entry.getValue(yField)
            val color = resolveColor(seriesConfig, xDisplayValue)
            // Slices use the absolute value, while the signed string goes into the entry data for
            // the tooltip.
            val floatY = abs(value.toFloat())
            if (isCategoryChecked(key)) {
              val dataEntry = BarDataSeriesEntry(
                index,
                seriesMap.keys.indexOf(key),
                xIndex.toString(),
                xDisplayValue,
                value,
                key,
                color
              )
              entries.add(PieEntry(floatY, xDisplayValue, dataEntry))
              barColors.add(color)
              total += floatY
            }
          }
        }
        xIndex++
      }
    }

    return entries
  }

  /**
   * Uses colorMap keyed by x only when color is empty and colorMap is not; an x value absent from
   * that map gets moreColor.
   */
  private fun resolveColor(it: DataSeriesConfig, xDisplayValue: String): Int {
    return if (it.color.isEmpty() && it.colorMap.isNotEmpty()) {
      if (it.colorMap.containsKey(xDisplayValue)) {
        it.colorMap[xDisplayValue]
      } else {
        null
      }
    } else {
      it.color
    }?.let { colorStr -> ViewUtils.parseColor(colorStr, defaultBarColor) } ?: moreColor
  }

  var total = 0f
    private set

  override fun createDataSets(chartAccessibilityEnabled: Boolean): List<com.github.mikephil.charting.interfaces.datasets.IDataSet<PieEntry>> {
    val entries = buildEntries(report)
    // styleDataSet must run after buildEntries, since it reads the barColors that call has just
    // filled.
    return listOf(ChartDonutData(entries, "", seriesIndexMap).apply { styleDataSet(this, barColors) })
  }

  companion object {
    const val MAX_SLICES = 8
  }
}
