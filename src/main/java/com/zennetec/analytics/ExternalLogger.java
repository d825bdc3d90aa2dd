package com.zennetec.analytics;

/**
 * Receives the SDK's log lines in addition to logcat (see {@link SNAnalytics#setExternalLogger}).
 */
public interface ExternalLogger {
    void log(int priority, String tag, String message);
}
