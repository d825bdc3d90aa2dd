package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.os.Bundle;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;

/** An internal listener to track activities. */
final class ActivityLifecycleListener extends BaseLifecycleCallbacks {
  final WindowTracker tracker;

  ActivityLifecycleListener(final WindowTracker tracker, final ActivityProvider owner) {
    super(owner);
    this.tracker = tracker;
  }

  @Override
  public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
    super.onActivityCreated(activity, savedInstanceState);
    if(!ConfigFlags.loggingEnabled.getValue()) {
      Logger.log(ThirdPartyInstanceManager.unscramble(""),
          AnalyticsConfig.decodeString(""));
      return;
    }
    this.tracker.trackActivity(activity);
    this.tracker.watchActivity(activity);
  }
}
