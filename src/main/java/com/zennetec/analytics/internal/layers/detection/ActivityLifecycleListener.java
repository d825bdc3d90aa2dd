package com.zennetec.analytics.internal.layers.detection;

import android.app.Activity;

import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.BaseLifecycleCallbacks;
import com.zennetec.analytics.internal.utils.HandlerUtils;

final class ActivityLifecycleListener extends BaseLifecycleCallbacks {

    final ForegroundDetector owner;

    ActivityLifecycleListener(ForegroundDetector owner,
                              ActivityProvider activityProvider) {
        super(activityProvider);
        this.owner = owner;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (owner.startedCount == 0 && !owner.inForeground) {
            owner.updateForeground(true);
        }
        owner.startedCount += 1;
        HandlerUtils.removeFromMain(owner.idleCallback);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        owner.startedCount -= 1;
        HandlerUtils.postDelayed(owner.idleCallback, 700);
    }
}
