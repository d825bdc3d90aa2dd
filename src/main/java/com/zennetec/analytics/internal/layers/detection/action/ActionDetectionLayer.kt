package com.zennetec.analytics.internal.layers.detection.action

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase
import com.zennetec.analytics.internal.layers.detection.base.Registrable
import com.zennetec.analytics.internal.layers.detection.base.WindowHook
import com.zennetec.analytics.internal.utils.broadcasts.EventBus

internal class ActionDetectionLayer(broadcaster: EventBus, private val layerHost: WindowHook) :
  DetectionLayerBase(broadcaster) {

  override fun createRegistrables(): Array<Registrable> = arrayOf(ActionEventListener(this, layerHost))
}
