package com.zennetec.analytics.internal.layers.detection.base;

import android.app.Activity;
import android.content.Context;

/**
 * Knows the app's activities and passes their lifecycle (and their fragments') on to the
 * registered callbacks.
 */
public interface ActivityProvider {

    /** The activity last started and not yet stopped, or null. */
    Activity getCurrentActivity();

    /** The activity that is resumed now, or null. */
    Activity getFocusedActivity();

    /** The current activity, or the application when there is none. */
    Context getContext();

    /** Replays the resume of the current activity's visible fragments to the callbacks. */
    void refresh();

    void register(BaseLifecycleCallbacks callbacks);

    void unregister(BaseLifecycleCallbacks callbacks);
}
