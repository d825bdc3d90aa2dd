/*
 * Spaces carousel cards: every card gets the margin on its left, and only the last also on its
 * right, so adjacent cards sit one margin apart.
 */
package reservationmap

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import uikit.R

/** Keeps the carousel margin before each card and after the last one. */
class ReservationItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val margin = parent.resources.getDimensionPixelSize(R.dimen.reservation_carousel_item_margin)
        // A view with no adapter position (-1) gets no right margin.
        val position = parent.getChildAdapterPosition(view)
        outRect.left = margin
        outRect.right = if (position == state.itemCount - 1) margin else 0
    }
}
