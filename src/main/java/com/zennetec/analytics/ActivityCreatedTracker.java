package com.zennetec.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.BaseLifecycleCallbacks;
import com.zennetec.analytics.internal.utils.Clock;

final class ActivityCreatedTracker extends BaseLifecycleCallbacks {

  ActivityCreatedTracker(ActivityProvider activityProvider) {
    super(activityProvider);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    super.onActivityCreated(activity, savedInstanceState);

    // Stop listening once started
    if (Clock.isStarted()) {
      unregister();
    }
  }
}
