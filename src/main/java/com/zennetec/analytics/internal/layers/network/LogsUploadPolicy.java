package com.zennetec.analytics.internal.layers.network;

public final class LogsUploadPolicy {
    static final String TAG = "LogsUploadPolicy";

    LogStore store;
    UploadSettings settings;

    LogsUploadPolicy(LogStore store, UploadSettings settings) {
        this.store = store;
        this.settings = settings;
    }
}
