package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.network.EndpointConfig;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastStickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;

@Subscribe
public final class SessionStateBroadcast extends Event2 {

    public static final BroadcastStickiness STICKINESS = BroadcastStickiness.NORMAL;

    public final Session session;
    public final SessionState state;

    public SessionStateBroadcast(Session session, SessionState state) {
        this.session = session;
        this.state = state;
    }

    public Session getSession() {
        return session;
    }

    @Override
    public String toString() {
        return EndpointConfig.decodeString("") + session;
    }
}
