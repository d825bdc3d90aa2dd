package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;

import java.util.Arrays;

/**
 * An event recorded into the session it happened in. The session manager attaches the session;
 * the store then keeps the events that are handled.
 */
public class DetectionBroadcast extends Event2 {

    private volatile Session session;

    public Session getSession() {
        return session;
    }

    public void attachSession(Session session) {
        this.session = session;
    }

    /** True when the event is ready to be stored. */
    public boolean isHandled() {
        return true;
    }

    /** True when no later part of the event is still to come. */
    public boolean isComplete() {
        return true;
    }

    /** True once the event belongs to a session. */
    public boolean isValid() {
        return session != null;
    }

    public long getTime() {
        return getTimestamp();
    }

    /** The values that describe this event in the log. */
    public Object[] getArgs() {
        return new Object[]{toString(), getTimestamp()};
    }

    public String describe() {
        return Arrays.toString(getArgs());
    }
}
