package com.zennetec.analytics.internal.layers.lifecycle.session;

import java.util.List;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

public interface Session {
    AnalyticsConfig getConfig();

    boolean isActive();

    String getSessionId();

    SdkKeyPair getDeviceInfo();

    String getName();

    CrashInfo getCrashInfo();

    boolean isValid();

    long getTimeSince(long epoch);

    boolean isClosed();

    SdkSession getAppInfo();

    long getMaxInactivityMs();

    long getDuration();

    long adjustTimestamp(long now);

    long getStopTime();

    List<SessionData> getSessionInfos();

    long getLastActiveTime();

    boolean canResume();

    boolean isPaused();

    String getSessionKey();

    boolean isForeground();
}
