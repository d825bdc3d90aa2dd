package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View

open class TouchGestureListener(private val detector: TouchTracker) : Registrable {
    override fun register() { detector.addListener(this) }
    override fun unregister() { detector.removeListener(this) }
    open fun onViewTouched(view: View) {}
    open fun onTouch(view: View, event: MotionEvent) {}
}
