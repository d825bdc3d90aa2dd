package com.zennetec.analytics.internal.layers.store.broadcasts;

import com.zennetec.analytics.BuildInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.store.SessionRecord;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

public final class StoreBroadcast extends Event2 {
    private final SessionRecord store;
    private final Session session;

    public StoreBroadcast(SessionRecord store) {
        this.store = store;
        this.session = store.getSession();
    }

    @Override
    public String toString() {
        return BuildInfo.decode("") + session;
    }

    public Session getSession() {
        return session;
    }

    public SessionRecord getStore() {
        return this.store;
    }
}
