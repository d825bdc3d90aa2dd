package com.zennetec.mobilesky.ui.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs
import app.resources2.ViewIds

/**
 * Custom SwipeToRefresh view that blocks pull-to-refresh from triggering in certain areas (see [bottomViewPort],
 * [startViewPort]).
 */
class CustomSwipeToRefresh(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /** Point from where pull-to-refresh should NOT trigger anymore and not be used for the event handling. */
    var bottomViewPort: Int? = null
    /** Attribute to set if all handling should be ignore, aka we force the fall back on [SwipeRefreshLayout] on all
     * occasions (even if the current finger position would be valid for our custom rules). */
    var enableTouchBlocked = false
    /** The x-coordinate on the start side before which pull-to-refresh should NOT trigger. */
    var startViewPort: Int? = null

    /**
     * Smallest finger movement the platform treats as a drag.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * Lets the list view decide whether its content can still scroll up.
     */
    override fun canChildScrollUp(): Boolean {
        val listView: View? = findViewById(ViewIds.listView)
        // With no list view found, content counts as scrolled to the top, so a pull can start.
        return listView?.canScrollVertically(-1) ?: false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when {
            // Returning false drops the rest of the gesture inside the blocked area.
            shouldBlockTouch() -> { false }// block touch
            else -> super.onTouchEvent(ev)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down position is stored before the block check because shouldBlockTouch
                // reads it, here and on later events in onTouchEvent.
                downX = event.x
                downY = event.y
                // block touch
                if (shouldBlockTouch()) {
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal movement is checked. Past the slop the gesture is not
                // intercepted, so children keep horizontal drags.
                if (abs(event.x - downX) > touchSlop) {
                    return false // don't pass event to rest
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    private fun shouldBlockTouch(): Boolean = when {
        // When enableTouchBlocked is set, no area is blocked.
        enableTouchBlocked -> false
        bottomViewPort?.let { downY > it } == true -> true
        startViewPort?.let { startViewPort ->
            when {
                // In RTL the start side is on the right, so touches beyond startViewPort are
                // blocked.
                layoutDirection == View.LAYOUT_DIRECTION_RTL -> downX > startViewPort
                downX < startViewPort -> true
                else -> false
            }
        } == true -> true
        else -> false
    }
}
