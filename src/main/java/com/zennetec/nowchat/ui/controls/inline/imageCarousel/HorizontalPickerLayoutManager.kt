/*
 * Lays out items in one horizontal row and rescales every visible child on each layout pass and
 * each horizontal scroll step. The child whose center is at the list's middle is drawn at full
 * size, and children shrink linearly toward smallSizeScale as their centers move away from it.
 * Calls to smoothScrollToPosition use a scroller that aligns the target with the start or end
 * edge, depending on the scroll direction.
 */
package com.zennetec.nowchat.ui.controls.inline.imageCarousel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A [LinearLayoutManager] which has two scales; views on the center are the bigger view size
 * and views on the edges are smaller.
 */
internal open class HorizontalPickerLayoutManager(
    context: Context,
    val smallSizeScale: Float
) : LinearLayoutManager(context, HORIZONTAL, false) {
    private fun scaleViews() {
        val center = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childLeft = getDecoratedLeft(child)
            val childRight = getDecoratedRight(child)
            val childCenter = (childLeft + childRight) / 2f
            // The fraction is 1 at the middle and 0 half a width away, and it keeps falling past
            // that point; for example, with width 1000 and a child center of 750 it is 1 - 250/500
            // = 0.5, so a smallSizeScale of 0.8 gives 0.8 + 0.2 * 0.5 = 0.9.
            val childScaleFraction = 1f - abs(center - childCenter) / center
            val childScale = smallSizeScale + (1 - smallSizeScale) * childScaleFraction
            child.scaleX = childScale
            child.scaleY = childScale
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleViews()
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Scaling runs after the super call, so it uses the children's positions after the scroll
        // has moved them.
        val scrolled: Int = super.scrollHorizontallyBy(dx, recycler, state)
        scaleViews()
        return scrolled
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getHorizontalSnapPreference(): Int {
                // A target after the first visible item snaps to the start edge; anything at or
                // before it snaps to the end edge.
                return if (position > findFirstVisibleItemPosition()) {
                    SNAP_TO_START
                } else {
                    SNAP_TO_END
                }
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
