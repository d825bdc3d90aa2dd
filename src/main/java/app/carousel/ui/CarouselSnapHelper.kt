package app.carousel.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a carousel page by page, a page being [itemsPerScreen] items. With one item per screen it
 * is a plain PagerSnapHelper; with more, the first item of a page lines up with the list's start
 * and a fling moves one page.
 */
class CarouselSnapHelper(private val itemsPerScreen: Int) : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        if (itemsPerScreen <= 1 || !layoutManager.canScrollHorizontally()) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val distance = if (layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            helper.getDecoratedEnd(targetView) - helper.endAfterPadding
        } else {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        }
        return intArrayOf(distance, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val view = super.findSnapView(layoutManager)
        if (itemsPerScreen <= 1 || view == null) return view
        val position = layoutManager.getPosition(view)
        return layoutManager.findViewByPosition(position - position % itemsPerScreen) ?: view
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        if (itemsPerScreen <= 1) return super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        // Towards higher positions is a negative velocity when the layout runs right to left.
        val reversed = layoutManager.canScrollHorizontally() &&
            layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val forward = if (reversed) velocity < 0 else velocity > 0
        val pageStart = first - first % itemsPerScreen
        val target = if (forward) pageStart + itemsPerScreen else pageStart
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }
}
