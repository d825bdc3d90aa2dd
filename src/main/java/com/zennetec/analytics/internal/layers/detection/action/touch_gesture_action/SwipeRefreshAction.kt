package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils

/**
 * Handles swipe gestures on SwipeRefreshLayout.
 *
 * Captures swipes on views inside a SwipeRefreshLayout.
 */
object SwipeRefreshAction : GestureAction() {

    /** Walk ancestor chain to find a SwipeRefreshLayout. */
    private fun findSwipeRefreshAncestor(view: View): View? {
        var current: View? = view
        while (current != null) {
            if (isSwipeRefreshLayout(current)) return current
            current = current.parent as? View
        }
        return null
    }

    override fun decide(view: View, type: GestureType): GestureDecision {
        if (findSwipeRefreshAncestor(view) != null && type == GestureType.SWIPE) {
            return GestureDecision.CAPTURE
        }
        return GestureDecision.NONE
    }

    override fun toString(): String = ViewUtils.decodeText("")
}
