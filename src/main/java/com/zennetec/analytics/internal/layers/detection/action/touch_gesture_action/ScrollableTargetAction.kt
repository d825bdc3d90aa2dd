package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import android.widget.Filter
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.ViewHelper
import com.zennetec.analytics.internal.utils.observables.decode

/**
 * Handles touches on scrollable content.
 *
 * Checks if touched view's ancestor is scrollable, then decides
 * by the gesture type.
 */
object ScrollableTargetAction : GestureAction() {

    override fun decide(view: View, type: GestureType): GestureDecision {
        val scrollable = ViewHelper.findAncestor(view) ?: return GestureDecision.NONE

        // SwipeRefreshLayout is checked in its own action
        if (isSwipeRefreshLayout(scrollable)) return GestureDecision.NONE
        if (scrollable == view) return GestureDecision.NONE

        Logger.log(
            0,
            decode(""),
            ViewHelper.describe(scrollable),
            ViewHelper.describe(view)
        )

        // Filter listeners capture taps and drags
        if (scrollable is Filter.FilterListener) {
            return if (type == GestureType.TAP || type.isDrag) {
                GestureDecision.CAPTURE
            } else {
                GestureDecision.NONE
            }
        }

        // ScrollView / HorizontalScrollView only capture drags
        if (scrollable is ScrollView || scrollable is HorizontalScrollView) {
            return if (type.isDrag) GestureDecision.CAPTURE else GestureDecision.NONE
        }

        // Other scrollable views (ScrollingView)
        if (isScrollingView(scrollable)) {
            return if (type.isDrag || type.isTap) {
                GestureDecision.CAPTURE
            } else {
                GestureDecision.SKIP
            }
        }

        return GestureDecision.NONE
    }

    override fun toString(): String = decode("")
}
