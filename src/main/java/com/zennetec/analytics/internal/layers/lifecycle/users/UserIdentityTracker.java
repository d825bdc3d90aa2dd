package com.zennetec.analytics.internal.layers.lifecycle.users;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.api.broadcasts.SessionIdBroadcast;
import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserIdentityBroadcast;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Objects;

/**
 * Refreshes the user identity based on settings or api calls to identification calls.
 */
public final class UserIdentityTracker extends BroadcastHost {

    private UserIdentityImpl current;
    private SdkSession sdk;

    public UserIdentityTracker(EventBus bus, Handler toUseHandler) {
        super(bus, toUseHandler);

        subscribe(SdkSessionBroadcast.class, this::onSdkStateChanged);
        subscribe(SessionIdBroadcast.class, this::onApiUserChanged);
    }

    private void updateUser(String user) {
        this.current = new UserIdentityImpl(user);
        post(new UserIdentityBroadcast(current));
    }

    private void onSdkStateChanged(SdkSessionBroadcast event) {

        // Try to restore the previous user from the current user settings on the system.
        this.sdk = event.getSession();
        String user = this.sdk.getSettings().getUserId();

        if (this.current != null && Objects.equals(this.current.id, user)) {
            // The current user is matching, do not trigger change.
            return;
        }

        // A new user has been assigned.
        updateUser(user);
    }

    private void onApiUserChanged(SessionIdBroadcast value) {
        if (this.current != null && Objects.equals(this.current.id, value.getSessionId())) {
            // The current user is matching, do not trigger change.
            return;
        }

        // Update the user setting in the sdk.
        this.sdk.getSettings().setUserId(value.getSessionId());

        // A new user has been assigned.
        updateUser(value.getSessionId());
    }
}
