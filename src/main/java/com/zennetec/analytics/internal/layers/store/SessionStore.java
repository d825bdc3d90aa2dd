package com.zennetec.analytics.internal.layers.store;

import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

public interface SessionStore<T extends SessionRecord> {

    void setPendingFile(SessionStoreManager file);

    void finishSession(T record, Runnable callback);

    void handleEvent(DetectionBroadcast event, T record);

    T createSession(Session session) throws Exception;

    void closeSession(T record);
}
