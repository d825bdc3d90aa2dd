package screen.inject

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a [RankingAdapter] be dragged up and down (started by the row's handle through
 * the adapter's DragListener, not by a long press); a drop over another row moves the choice
 * there. Rows are not swiped away.
 */
class RankingTouchCallback(private val adapter: RankingAdapter) : ItemTouchHelper.Callback() {

  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    return true
  }

  override fun isLongPressDragEnabled() = false

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
  }
}
