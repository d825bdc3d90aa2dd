package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.SafeRunnable

class AttachTouchTask(
    internal val detector: TouchTracker,
    internal val view: View
) : SafeRunnable() {
    override fun execute() {
        if (detector.attachedViews.contains(view)) return
        detector.attachedViews.add(view)
        val existingListener = ViewUtils.getTouchListener(view)
        view.setOnTouchListener(
            com.zennetec.analytics.internal.layers.detection.base.WrappedTouchListener(
                existingListener,
                detector
            )
        )
    }
}
