package com.zennetec.analytics;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Callbacks the host app can set with {@link SNAnalytics#setListener}. They are called on the
 * SDK callbacks thread; the starting/ending callbacks may veto the change by returning false.
 */
public interface SNAnalyticsListener {

    default Boolean onSNAnalyticsSessionStarting() {
        return Boolean.TRUE;
    }

    void onSNAnalyticsSessionStarted(String sessionId);

    default Boolean onSNAnalyticsSessionEnding(String sessionId) {
        return Boolean.TRUE;
    }

    void onSNAnalyticsSessionEnded(String sessionId);

    /**
     * @return the name to record for the detected screen; a blank name cancels it.
     */
    String onSNAnalyticsScreenDetected(String screenTitle, WeakReference<Activity> activityRef,
                                       WeakReference<Fragment> fragmentRef);
}
