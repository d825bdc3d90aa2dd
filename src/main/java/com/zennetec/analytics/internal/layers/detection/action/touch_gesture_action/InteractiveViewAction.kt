package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.VideoView
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.utils.ViewHelper
import com.zennetec.analytics.internal.utils.ViewTypeSet

/**
 * Handles touches on interactive views (buttons, text fields, web and video views,
 * progress bars, checkables) and interactive containers.
 *
 * Captures the gesture when the view or any ancestor is interactive.
 */
object InteractiveViewAction : GestureAction() {

    override fun decide(view: View, type: GestureType): GestureDecision{
        return if (hasInteractiveAncestor(view, type.isTap)) GestureDecision.CAPTURE else (GestureDecision.NONE)
    }

    /** Walk the ancestor chain looking for any interactive view. */
    private fun hasInteractiveAncestor(view: View, allowButtons: Boolean): Boolean {
        var current: View? = view
        while (current != null) {
            if (isInteractiveView(current, allowButtons)) return true
            current = current.parent as? View
        }
        return false
    }

    /**
     * Returns true if [view] is an interactive component.
     *
     * Buttons and interactive containers only count when [allowButtons] is true.
     *
     * @param allowButtons When true, includes button taps in the capture list.
     */
    private fun isInteractiveView(view: View, allowButtons: Boolean): Boolean {
        if (view is Button || view is ImageButton) return allowButtons

        return when {
            // These always count as interactive
            view is EditText ||
            view is WebView ||
            view is VideoView ||
            view is ProgressBar ||
            view is Checkable -> true
            // Interactive containers — only when buttons are allowed
            else -> isInteractiveContainer(view) && allowButtons
        }
    }


    /**
     * Returns true if [view] is an interactive container.
     * Uses [ViewTypeSet.INTERACTIVE_CONTAINER] plus a check for a TabLayout ancestor.
     */
    private fun isInteractiveContainer(view: View): Boolean {
        // Direct class-set match
        if (ViewHelper.contains(ViewTypeSet.INTERACTIVE_CONTAINER, view)) return true
        // Fallback: view inside a TabLayout
        if (hasTabLayoutAncestor(view)) return true
        return false
    }

    override fun toString(): String = TouchTracker.decodeText("")
}
