package com.zennetec.analytics.internal.layers.detection.action

import com.zennetec.analytics.internal.configs.ConfigFlags
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent
import com.zennetec.analytics.internal.layers.detection.base.DefaultWindowCallback
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker
import com.zennetec.analytics.internal.layers.detection.base.WindowHook
import com.zennetec.analytics.internal.utils.Logger

internal class ActionEventListener(
  private val owner: ActionDetectionLayer,
  windowHook: WindowHook
) : DefaultWindowCallback(windowHook) {

  override fun onTitleChanged(newTitle: String) {
    Logger.log("", TouchTracker.decodeText("") + newTitle)
    if (!ConfigFlags.remoteConfigEnabled.value) return
    owner.publish(ActionEvent(ActionBroadcastType.TITLE_CHANGED, newTitle))
  }
}
