/*
 * Stores a map of chart items per id in an AsyncParcelableStore under a "chart_data_" key.
 * saveChartItems wraps a copy of the map in an AlpChartsReportsWrapper and writes it
 * asynchronously. getChartItems reads it back through loadWrapper, which returns null when nothing
 * is stored.
 */
package adapters

import com.zennetec.mobilesky.ui.homepage.AlpChartsReportsWrapper
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import logging.Logger

/**
 * Handles caching of chart data.
 */
class ChartItemCache(
  private val parcelBox: AsyncParcelableStore,
) {
  companion object

  private fun chartDataKey(alpId: String): String = "chart_data_$alpId"

  fun clear() {
    // Passes only the shared key prefix, with no id appended.
    parcelBox.removeKeyAsync("chart_data_")
  }

  fun loadWrapper(alpId: String): AlpChartsReportsWrapper? {
    return try {
      parcelBox.getParcelable(chartDataKey(alpId)) as AlpChartsReportsWrapper?
    } catch (e: Exception) {
      Logger.instance.e(e)
      parcelBox.removeParcelableAsync(chartDataKey(alpId))
      null
    }
  }

  fun getChartItems(alpId: String): Map<String, ChartItem>? {
    return loadWrapper(alpId)?.chartItemsByChartId
  }

  fun saveChartItems(alpId: String, chartItemsByChartId: Map<String, ChartItem>) {
    val wrapper = AlpChartsReportsWrapper().apply {
      this.chartItemsByChartId = chartItemsByChartId.toMutableMap()
    }
    parcelBox.putParcelableAsync(chartDataKey(alpId), wrapper)
  }
}
