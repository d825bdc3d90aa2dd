package com.zennetec.analytics.internal.layers.detection.base

import android.view.View
import com.zennetec.analytics.internal.utils.HandlerUtils

class LayoutAttachListener(
    private val detector: TouchTracker,
    hook: WindowHook
) : com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback(hook) {

    override fun onContentViewChanged(view: View) {
        super.onContentViewChanged(view)
        view.viewTreeObserver.addOnGlobalLayoutListener {
            attachToTree(view, detector)
        }
    }

    private companion object {
        private fun attachToTree(view: View, detector: TouchTracker) {
            ViewUtils.forEachView(view) { child ->
                HandlerUtils.postMain(
                    com.zennetec.analytics.internal.layers.detection.base.AttachTouchTask(
                        detector,
                        child
                    )
                )
            }
        }
    }
}
