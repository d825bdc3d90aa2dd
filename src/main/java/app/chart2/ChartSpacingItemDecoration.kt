/*
 * Item decoration that, on each offset pass, sets every item's width and rounds the row's outer
 * corners. The width is an even share of the parent's inner width when the row fits, or a fixed
 * width for the item's type when it doesn't. The gap size and lastItemPaddingEnabled come from the
 * SpacingItemDecoration base class.
 */
package app.chart2

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.setRoundedCorners
import app.resources2.IdResIds

class ChartSpacingItemDecoration(context: Context) : com.zennetec.mobilesky.utils.SpacingItemDecoration(
    context,
    context.resources.getDimension(IdResIds.small_spacing),
    0,
    0,
    false
) {

    private val edgeSpacing = context.resources.getDimension(IdResIds.zoom_card_edge_spacing)
    private val itemSpacing = context.resources.getDimensionPixelSize(IdResIds.zoom_label_item_spacing)
    private val headerSpacing = context.resources.getDimensionPixelSize(IdResIds.zoom_label_header_spacing)

    /**
     * Both header view types use headerSpacing as their width; all other types use itemSpacing.
     */
    private fun spacingForItemType(itemType: Int): Int {
        return when (itemType) {
            HeaderStyle.DURATION_HEADER.value -> headerSpacing
            HeaderStyle.LONG_HEADER_WITH_SUBTITLE.value -> headerSpacing
            else -> itemSpacing
        }
    }

    private fun applyEdgeSpacing(isLast: Boolean, isFirst: Boolean, view: View) {
        when {
            isFirst -> view.setRoundedCorners(edgeSpacing, Gravity.START)
            isLast -> view.setRoundedCorners(edgeSpacing, Gravity.END)
            else -> view.setRoundedCorners(0f, Gravity.NO_GRAVITY)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return

        val itemCount = state.itemCount
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        val itemPadding = spacingForItemType(adapter.getItemViewType(position))

        // There is one gap per item when last-item padding is on, and one fewer when it is off: 4
        // items at 8 px without it give 24.
        val paddingAndSpaceSize = getSpacingPx() * (if (lastItemPaddingEnabled) itemCount else itemCount - 1)
        val relativePadding = parent.paddingStart + parent.paddingEnd
        val availableWidth = parent.width - relativePadding

        // Items don't fit: each item takes the fixed width of its type.
        if (availableWidth < itemCount * itemPadding + paddingAndSpaceSize && itemCount > 1) {
            // Width is written only when it changes, so the relayout that requestLayout causes
            // does not repeat on every pass.
            if (view.layoutParams?.width != itemPadding) {
                view.layoutParams?.width = itemPadding
                view.requestLayout()
            }
        } else {
            // Example: 968 px available, 4 items, 24 px of gaps and a type width of 200. The fit
            // test sees 824, which fits, so each item gets (968 − 24) / 4 = 236.
            val width =
                ((availableWidth - paddingAndSpaceSize) / itemCount).toInt()

            // Items fit: share the available width evenly and force a re-measure
            if (view.layoutParams?.width != width) {
                view.layoutParams?.width = width
                view.requestLayout()
            }
        }

        // A lone item gets the radius with NO_GRAVITY; otherwise the first item gets START, the
        // last gets END and middle items get 0.
        if (itemCount == 1) {
            view.setRoundedCorners(edgeSpacing, Gravity.NO_GRAVITY)
        } else {
            applyEdgeSpacing(position == itemCount - 1, (position == 0), view)
        }
    }
}
