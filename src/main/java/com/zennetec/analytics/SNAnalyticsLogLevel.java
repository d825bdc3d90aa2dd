package com.zennetec.analytics;

import android.util.Log;

/**
 * The SDK's log levels, each carrying the android.util.Log priority it maps to.
 */
public enum SNAnalyticsLogLevel {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warning(Log.WARN),
    Error(Log.ERROR),
    Critical(Log.ASSERT);

    private final int value;

    SNAnalyticsLogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
