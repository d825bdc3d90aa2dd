package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker

/**
 * Handles touches on clickable targets.
 *
 * Checks if the view or an ancestor has an onClickListener and is clickable,
 * then captures TAP gestures.
 */
object ClickableTargetAction : GestureAction() {

    private fun hasClickableAncestor(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (isClickTarget(current)) return true
            current = current.parent as? View
        }
        return false
    }

    private fun isClickTarget(view: View): Boolean {
        return view.hasOnClickListeners() && view.isClickable
    }


    override fun decide(view: View, type: GestureType): GestureDecision {
        return if (hasClickableAncestor(view) && type == GestureType.TAP){
            GestureDecision.CAPTURE
        } else {
            GestureDecision.NONE
        }
    }

    override fun toString(): String = TouchTracker.decodeText("")
}
