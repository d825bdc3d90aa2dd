package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.utils.LogBuffer;

public final class LogsUploadPolicy {
    static final String TAG = "LogsUploadPolicy";

    LogBuffer store;
    AnalyticsConfig settings;

    LogsUploadPolicy(LogBuffer store, AnalyticsConfig settings) {
        this.store = store;
        this.settings = settings;
    }
}
