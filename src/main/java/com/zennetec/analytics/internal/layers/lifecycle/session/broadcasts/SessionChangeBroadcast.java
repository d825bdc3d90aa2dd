package com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastStickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;

import java.util.Objects;

/**
 * Carries a session and a session state.
 */
@Subscribe
public final class SessionChangeBroadcast extends Event2 {

    public static final BroadcastStickiness STICKINESS = BroadcastStickiness.STICKY;

    public final Session session;
    public final SessionState state;
    private SessionLifecycleManager manager;

    public SessionChangeBroadcast(SessionLifecycleManager manager, Session atom, SessionState state) {
        this.session = atom;
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        boolean r;
        if (this == o) {
            r = true;
        } else {
            r = o != null && SessionChangeBroadcast.class == o.getClass() && session.equals((((SessionChangeBroadcast) o).session));
        }
        return r;
    }

    @Override
    public int hashCode() {
        return Objects.hash(session);
    }

    @Override
    public String toString() {
        return ExpiringValue.decodeString("") + session + TapDetector.xorText("") + state;
    }
}
