package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.utils.SafeRunnable;

import java.util.Map;

final class BroadcastTask extends SafeRunnable {
  final String eventName;
  final Map payload;
  final String source;

  BroadcastTask(String eventName, Map payload, String source) {
    super();
    this.eventName = eventName;
    this.payload = payload;
    this.source = source;
  }

  @Override
  public void execute() {
    SNAnalytics.broadcaster.post(
        new NamedEventBroadcast(eventName, payload, source));
  }
}
