package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider
import com.zennetec.analytics.internal.layers.detection.base.BaseLifecycleCallbacks

class ActivityCallbacks internal constructor(
    private val owner2: DisplayConfigMonitor, activityProvider: ActivityProvider
) : BaseLifecycleCallbacks(activityProvider) {
    override fun onActivityResumed(activity: Activity) {
        owner2.scheduleUpdate(activity)
        if (owner2.activityHash == null || System.identityHashCode(activity) != owner2.activityHash) {
            activity.registerComponentCallbacks(owner2)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (owner2.activityHash != null && System.identityHashCode(activity) == owner2.activityHash) {
            owner2.activityHash = null
        }
        activity.unregisterComponentCallbacks(owner2)
    }
}
