package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;

final class SessionCallback extends CompletionCallback {

    final SessionChangeBroadcast broadcast;
    final SessionLifecycleManager manager;

    SessionCallback(SessionLifecycleManager manager, SessionChangeBroadcast broadcast){
        this.manager = manager;
        this.broadcast = broadcast;
    }

    @Override
    public void onFinished() {
        broadcast.postAgain();
    }
}
