package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action

import android.view.View
import androidx.appcompat.widget.ButtonBarLayout
import androidx.core.view.ScrollingView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.zennetec.analytics.internal.utils.ViewHelper
import com.zennetec.analytics.internal.utils.ViewTypeSet

/**
 * Base class for gesture action handlers.
 *
 * Each action encapsulates the decision logic for a specific type of view
 * (buttons, scrollable content, text links, etc.).
 *
 * The first action that returns a non-NONE decision wins.
 */
sealed class GestureAction {

    /**
     * Priority value of this action.
     */
    private val priority: Int = 100

    /**
     * Decide whether a touch event on [view] with [type] should be captured or skipped.
     *
     * Returns [GestureDecision.NONE] if this action cannot decide (pass to next action).
     */
    abstract fun decide(view: View, type: GestureType): GestureDecision

    // =========================================================================
    // Shared helpers
    // =========================================================================

    /**
     * Safe check for TabLayout.
     *
     * Isolated so [hasTabLayoutAncestor] doesn't throw when Material is absent.
     */
    private fun isTabLayout(view: View): Boolean {
        return try {
            view is TabLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /** Safe check for SwipeRefreshLayout. */
    protected fun isSwipeRefreshLayout(view: View): Boolean {
        return try {
            view is SwipeRefreshLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /**
     * Safe check for ScrollingView (androidx.core).
     */
    protected fun isScrollingView(view: View): Boolean {
        return try {
            view is ScrollingView
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /** Check if view is a ButtonBarLayout (dialog button row). */
    protected fun isButtonBarView(view: View): Boolean {
        return try {
            view is ButtonBarLayout
        } catch (e: NoClassDefFoundError) {
            false
        }
    }

    /** Check if view or any ancestor is a TabLayout. */
    protected fun hasTabLayoutAncestor(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (isTabLayout(current)) return true
            current = current.parent as? View
        }
        return false
    }

    /**
     * Check if view is in the filtered view set.
     */
    protected fun isInFilteredSet(view: View): Boolean {
        return ViewHelper.contains(ViewTypeSet.FILTERED, view)
    }
}
