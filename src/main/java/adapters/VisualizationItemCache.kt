/*
 * Stores a map of visualization items per id in an AsyncParcelableStore under a
 * "visualization_data_" key. saveVisualizationItems wraps a copy of the map in an
 * AlpVisualizationWrapper and writes it asynchronously. getVisualizationItems reads it back
 * through loadWrapper, which returns null when nothing is stored.
 */
package adapters

import com.zennetec.mobilesky.ui.homepage.AlpVisualizationWrapper
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.sdk.rest.models.clp.chart.VisualizationItem
import logging.Logger

/**
 * Handles caching of visualization data.
 */
class VisualizationItemCache(
  private val parcelBox: AsyncParcelableStore,
) {
  companion object

  private fun visualizationDataKey(alpId: String): String = "visualization_data_$alpId"

  fun clear() {
    // Passes only the shared key prefix, with no id appended.
    parcelBox.removeKeyAsync("visualization_data_")
  }

  fun loadWrapper(alpId: String): AlpVisualizationWrapper? {
    return try {
      parcelBox.getParcelable(visualizationDataKey(alpId)) as AlpVisualizationWrapper?
    } catch (e: Exception) {
      Logger.instance.e(e)
      parcelBox.removeParcelableAsync(visualizationDataKey(alpId))
      null
    }
  }

  fun getVisualizationItems(alpId: String): Map<String, VisualizationItem>? {
    return loadWrapper(alpId)?.visualizationItemsByVisualizationId
  }

  fun saveVisualizationItems(alpId: String, visualizationItemsByVisualizationId: Map<String, VisualizationItem>) {
    val wrapper = AlpVisualizationWrapper().apply {
      this.visualizationItemsByVisualizationId = visualizationItemsByVisualizationId.toMutableMap()
    }
    parcelBox.putParcelableAsync(visualizationDataKey(alpId), wrapper)
  }
}
