package com.zennetec.analytics.internal.layers.network.broadcasts;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class SessionConfigBroadcast extends Event2 {

    private Session session;
    private AnalyticsConfig config;

    public SessionConfigBroadcast(Session session, AnalyticsConfig config) {
        this.session = session;
        this.config = config;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public String toString() {
        return LogRecord.decodeXor("") + session + ThirdPartyInstanceManager.unscramble("") + config;
    }

    public AnalyticsConfig getConfig() {
        return config;
    }
}
