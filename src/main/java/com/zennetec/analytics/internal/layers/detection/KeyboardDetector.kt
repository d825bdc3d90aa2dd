package com.zennetec.analytics.internal.layers.detection

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.zennetec.analytics.internal.configs.AnalyticsConfig
import com.zennetec.analytics.internal.layers.detection.DetectionConstants.STATE_ACCEPTING_TEXT
import com.zennetec.analytics.internal.layers.detection.DetectionConstants.STATE_ACTIVE
import com.zennetec.analytics.internal.layers.detection.DetectionConstants.STATE_INACTIVE
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase
import com.zennetec.analytics.internal.layers.detection.base.Registrable
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.layers.detection.base.WindowHook
import com.zennetec.analytics.internal.layers.detection.broadcasts.Broadcast
import com.zennetec.analytics.internal.utils.ApplicationHolder
import com.zennetec.analytics.internal.utils.DisplayUtils2
import com.zennetec.analytics.internal.utils.Logger
import com.zennetec.analytics.internal.utils.broadcasts.EventBus
import com.zennetec.analytics.internal.utils.observables.decode
import java.util.Locale
import kotlin.math.abs

internal class KeyboardDetector(
  private val layerHost: WindowHook,
  private val activityProvider: ActivityProvider,
  private val broadcaster: EventBus
) : DetectionLayerBase(broadcaster) {

  @Volatile private var keyboardState = STATE_INACTIVE

  private val inputMethodManager = ApplicationHolder.getApplication()
    .getSystemService(TouchTracker.decodeText("")) as InputMethodManager

  private val metrics = DisplayMetrics()
  private val visibleFrame = Rect()

  private fun updateState(state: Int, reason: String) {
    if (keyboardState != state) {
      keyboardState = state
      val broadcast = Broadcast(keyboardState)
      publish(broadcast)
      Logger.logFormat(1, decode(""), broadcast.describe(), reason)
    }
  }

  private fun isInMultiWindow(): Boolean {
    if (activityProvider.getCurrentActivity() == null) return false

    return activityProvider.getCurrentActivity()!!.isInMultiWindowMode
  }

  private fun isKeyboardShown(inputMethodManager: InputMethodManager): Boolean {
    return inputMethodManager.isActive && inputMethodManager.isAcceptingText && inputMethodManager.isFullscreenMode
  }

  private fun measureKeyboardHeight(view: View) {
    val display = DisplayUtils2.getDefaultDisplay2()
    display.getMetrics(metrics)
    view.getWindowVisibleDisplayFrame(visibleFrame)

    // Ignore keyboard check where the visible frame's width doesn't match the screen width.
    if (visibleFrame.width() != metrics.widthPixels) return

    // Keyboard is considered to be visible if :
    // absoluteDiffY(between window's visible frame and screen height) > configured fraction of screen height.

    val expectedDispRect = metrics.heightPixels
    val visibleToScreenDiff = abs(metrics.heightPixels - visibleFrame.bottom)
    val isVisible = visibleToScreenDiff > expectedDispRect * AnalyticsConfig.getInstance().keyboardHeightRatio()
    val keyboardHeight = if (visibleFrame.bottom != metrics.heightPixels) {
      abs(metrics.heightPixels - visibleFrame.bottom).toLong()
    } else {
      0L
    }

    updateState(
      if (isVisible) STATE_ACTIVE else STATE_INACTIVE,
      String.format(Locale.US, decode(""), keyboardHeight)
    )
  }

  override fun createRegistrables(): Array<Registrable> {
    return arrayOf(ViewLayoutListener(this, layerHost))
  }

  fun checkKeyboard(view: View) {
    if (!AnalyticsConfig.getInstance()
        .isKeyboardTracking()
    ) {
      return
    }

    if (isInMultiWindow()) {
      return
    }

    if (!inputMethodManager.isActive) {
      updateState(STATE_INACTIVE, decode(""))
      return
    }

    if (isKeyboardShown(inputMethodManager)) {
      updateState(STATE_ACCEPTING_TEXT, TouchTracker.decodeText(""))
      return
    }

    measureKeyboardHeight(view)
  }

  override fun onStart() {
    super.onStart()
    publish(Broadcast(keyboardState))
  }
}
