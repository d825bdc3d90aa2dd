package com.zennetec.analytics.internal.layers.network;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionStateBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.StickySubscriber;

/**
 * The {@link SessionStateListener} keeps the current session of the {@link UploadManager} up to date.
 *
 * <h3>Session Events</h3>
 *
 *   <ul>
 *       <li>SessionStateListener: Save the current Session.</li>
 *       <li>SessionStateListener: Clear the current Session.</li>
 *
 *   </ul>
 */
final class SessionStateListener implements StickySubscriber<SessionStateBroadcast> {
    final UploadManager owner;

    SessionStateListener(UploadManager owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(SessionStateBroadcast sessionStateBroadcast) throws Exception {
        owner.session = sessionStateBroadcast.getSession();
    }

    @Override
    public void onStickyEvent(SessionStateBroadcast sessionStateBroadcast) {
        owner.session = null;
    }
}
