package com.zennetec.analytics.internal.layers.detection

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.layers.detection.base.WindowHook
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.observables.decode

internal class ViewLayoutListener(
  private val detector: KeyboardDetector,
  windowHook: WindowHook
) : DefaultWindowCallback(windowHook), ViewTreeObserver.OnGlobalLayoutListener {

  override fun onViewVisibilityChanged(v: View, visible: Boolean) {
    super.onViewVisibilityChanged(v, visible)
    if (visible) (v as ViewGroup).viewTreeObserver.addOnGlobalLayoutListener(this)
    else (v as ViewGroup).viewTreeObserver.removeOnGlobalLayoutListener(this)
  }

  override fun onGlobalLayout() {
    try {
      getTargetView()?.let { detector.checkKeyboard(it) }
    } catch (e: Exception) {
      Logger.log(
        decode(""),
        TouchTracker.decodeText("")
      )
    }
  }
}
