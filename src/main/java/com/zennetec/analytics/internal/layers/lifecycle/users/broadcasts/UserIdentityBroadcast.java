package com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastStickiness;
import com.zennetec.analytics.internal.utils.broadcasts.Event2;
import com.zennetec.analytics.internal.utils.broadcasts.Subscribe;
import com.zennetec.analytics.internal.utils.expirable.ExpiringValue;

/** A change to the user identity has occurred. */
@Subscribe
public final class UserIdentityBroadcast extends Event2 {

    public static final BroadcastStickiness STICKINESS = BroadcastStickiness.NORMAL;

    private final UserIdentity user;

    public UserIdentityBroadcast(UserIdentity user) {
        this.user = user;
    }

    public UserIdentity getUser() {
        return this.user;
    }

    @Override
    public String toString() {
        return ExpiringValue.decodeString("") + this.user + '}';
    }
}
