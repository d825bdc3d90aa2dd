/*
 * Frame layout that reports every touch passing through it to an optional callback before its
 * children handle it.
 */
package com.zennetec.mobilesky.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class InterceptFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onTouchListener: ((Boolean) -> Unit)? = null

    init {
        // A click listener, even a no-op one, makes the view clickable.
        setOnClickListener(::onViewClicked)
    }

    private fun onViewClicked(view: View) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reports true for every action except ACTION_UP, so CANCEL also reports true.
        onTouchListener?.invoke(ev.action != MotionEvent.ACTION_UP)
        return super.dispatchTouchEvent(ev)
    }
}
