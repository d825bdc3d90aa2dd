package com.zennetec.analytics.internal;

import com.zennetec.analytics.internal.layers.detection.base.DefaultActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.base.WindowTracker;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;

public final class DetectionFactory {

    public static WindowHook createWindowHook(
            ActivityProvider activityProvider) {
        return new WindowTracker(activityProvider);
    }

    public static ActivityProvider createActivityProvider() {
        return new DefaultActivityProvider();
    }

}
