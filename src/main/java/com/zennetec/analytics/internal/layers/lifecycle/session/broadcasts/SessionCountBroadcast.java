package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

/*
This broadcast carries a session together with a counter that can be incremented
 */
public final class SessionCountBroadcast extends Event2{

    private int count;
    private Session session;

    public SessionCountBroadcast(SessionLifecycleManager manager, Session session){
        this.session = session;
    }

    public int getCount() {
        return count;
    }

    public Session getSession() {
        return session;
    }

    public void increment() {
        count ++;
    }

    @Override
    public String toString() {
        return ErrorMessages.decodeString("") + session;
    }
}
