/*
 * Remembers each section's layout manager state by section id and saves it whenever the section's
 * list becomes idle. saveState writes all entries into a nested "ScrollStateBundle" in the
 * outgoing Bundle. attach records the current state at once and registers the listener.
 * restoreState refills the map from a saved Bundle, and restoreSection then applies a stored state
 * and calls onStateRestored.
 */
package adapters

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedHashMap

/**
 * Manages the scroll state of recycler view sections.
 */
class ScrollStateManager {
  companion object

  /**
   * Insertion order is kept, so entries are written to the Bundle in the order sections were first
   * saved.
   */
  private val positions: MutableMap<String, Parcelable?> = LinkedHashMap()

  private fun savePosition(recyclerViewSection: RecyclerViewSection, newState: Int) {
    // Sections without an id are never saved.
    val alpId = recyclerViewSection.sectionId ?: return

    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val layoutManager = recyclerViewSection.recyclerView.layoutManager
      positions[alpId] = layoutManager?.onSaveInstanceState()
    }
  }

  fun attach(recyclerViewSection: RecyclerViewSection) {
    if (recyclerViewSection.sectionId != null) {
      savePosition(recyclerViewSection, RecyclerView.SCROLL_STATE_IDLE)
    }

    recyclerViewSection.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        savePosition(recyclerViewSection, newState)
      }
    })
  }

  fun restoreState(bundle: Bundle?) {
    val scrollStateBundle = bundle?.getBundle("ScrollStateBundle")

    scrollStateBundle?.keySet()?.forEach { sectionId ->
      positions[sectionId] = scrollStateBundle.getParcelable(sectionId)
    }
  }

  fun saveState(outState: Bundle) {
    val scrollStateBundle = Bundle()

    positions.forEach {
      scrollStateBundle.putParcelable(it.key, it.value)
    }

    outState.putBundle("ScrollStateBundle", scrollStateBundle)
  }

  fun restoreSection(recyclerViewSection: RecyclerViewSection) {
    val id = recyclerViewSection.sectionId
    // Only sections with an entry are restored and notified, even if the stored state is null; a
    // null id never matches.
    if (positions.containsKey(id)) {
      recyclerViewSection.recyclerView.layoutManager?.onRestoreInstanceState(positions[id])
      recyclerViewSection.onStateRestored()
    }
  }
}
