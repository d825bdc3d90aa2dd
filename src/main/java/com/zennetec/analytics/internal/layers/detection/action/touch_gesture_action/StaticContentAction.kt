package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ScrollView
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker

/**
 * Handles touches on static content views (list backgrounds, scroll views,
 * filtered views, images) and ButtonBarLayout.
 */
object StaticContentAction : GestureAction() {

    override fun decide(view: View, type: GestureType): GestureDecision {
        if (view is AbsListView || view is ScrollView || isInFilteredSet(view) || view is ImageView) {
            // Taps are skipped; other gestures are left undecided.
            return if (type == GestureType.TAP) GestureDecision.SKIP else GestureDecision.NONE
        }
        if (isButtonBarView(view)) {
            // Gestures on a ButtonBarLayout itself are always skipped.
            return GestureDecision.SKIP
        }

        return GestureDecision.NONE
    }

    override fun toString(): String = TouchTracker.decodeText("")
}
