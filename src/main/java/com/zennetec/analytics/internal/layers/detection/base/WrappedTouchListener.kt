package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

class WrappedTouchListener(
    private val delegate: View.OnTouchListener?,
    private val detector: TouchTracker
) : TouchCallback {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val consumed = delegate?.onTouch(v, event) ?: false
        detector.dispatchTouch(v, event)
        return consumed
    }
}
