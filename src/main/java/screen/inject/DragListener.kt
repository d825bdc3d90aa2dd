package screen.inject

import androidx.recyclerview.widget.RecyclerView

/** Told when a row of a ranking list is grabbed, so its touch helper can start dragging it. */
interface DragListener {
  fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
