/*
 * Scales a RecyclerView's items by their distance from the list's centre, so the centred item is
 * full size and items toward the edges shrink. Both scroll overrides let LinearLayoutManager move
 * the views first and then rescale every attached child. onLayoutChildren scrolls by zero after
 * each layout, so newly laid-out views get their scale before any user scroll.
 */
package com.zennetec.mobilesky.ui.documents.templates.map

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import math.MathUtils
import kotlin.math.abs

class CenterZoomLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Shrink amount at the cutoff: items at or beyond the cutoff distance get scale 1 - 0.15 =
     * 0.85.
     */
    private val edgeShrink = 0.15f
    /**
     * Fraction of half the width or height over which the scale falls from 1 to its minimum.
     */
    private val focusRatio = 0.9f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (orientation == LinearLayoutManager.VERTICAL) scrollVerticallyBy(0, recycler, state)
        else scrollHorizontallyBy(0, recycler, state)
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Returning 0 makes a vertical list ignore horizontal scrolling.
        if (orientation != LinearLayoutManager.HORIZONTAL) return 0

        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)

        val midpoint = width / 2f
        val dFactor = focusRatio * midpoint
        val proportionShrink = 1f - edgeShrink

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint =
                (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            // Distance from the center, capped at dFactor
            val distance = MathUtils.min(dFactor, abs(midpoint - childMidpoint))
            // Linear from 1 at the centre to 0.85 at dFactor; e.g. width 1000 gives midpoint 500
            // and dFactor 450, so a child centred at 275 is 225 away and gets 1 - 0.15 × 0.5 =
            // 0.925.
            val scale = (proportionShrink - 1f) * (distance - 0f) / (dFactor - 0f) + 1f

            // Horizontal lists scale only the height, while the vertical branch scales both axes.
            child.scaleY = scale
        }

        return scrolled
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (orientation != LinearLayoutManager.VERTICAL) return 0

        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        val midpoint = height / 2f
        val dFactor = focusRatio * midpoint
        val proportionShrink = 1f - edgeShrink

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint =
                (getDecoratedBottom(child) + getDecoratedTop(child)) / 2f
            // Distance from the center, capped at dFactor
            val distance = MathUtils.min(dFactor, abs(midpoint - childMidpoint))
            val scale = (proportionShrink - 1f) * (distance - 0f) / (dFactor - 0f) + 1f

            child.scaleX = scale
            child.scaleY = scale
        }

        return scrolled
    }
}
