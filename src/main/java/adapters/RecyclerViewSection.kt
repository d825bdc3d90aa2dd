/*
 * Gives ScrollStateManager a section id and a list whose state it can save.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewSection {
  val sectionId: String?
  val recyclerView: RecyclerView

  fun onStateRestored()
}
