package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import android.widget.TextView
import com.zennetec.analytics.internal.layers.detection.base.ViewUtils

/**
 * Handles touches on text views.
 *
 * Text views with a movement method are captured;
 * all other text views are skipped.
 */
object TextLinkAction : GestureAction() {

    override fun decide(view: View, type: GestureType): GestureDecision {
        if (view !is TextView) return GestureDecision.NONE

        return if (view.movementMethod != null) {
            GestureDecision.CAPTURE
        } else {
            GestureDecision.SKIP
        }
    }

    override fun toString(): String = ViewUtils.decodeText("")
}
