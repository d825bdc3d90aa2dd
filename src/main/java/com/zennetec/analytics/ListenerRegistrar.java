package com.zennetec.analytics;

public interface ListenerRegistrar {
    void registerListener(SNAnalyticsListener listener);
}
