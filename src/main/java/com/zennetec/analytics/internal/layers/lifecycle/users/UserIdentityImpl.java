package com.zennetec.analytics.internal.layers.lifecycle.users;

import com.zennetec.analytics.internal.layers.store.SessionTracker;

/**
 * A user identity backed by a string id.
 */
public final class UserIdentityImpl implements UserIdentity {

    final String id;
    private final UserPropertiesImpl properties;

    public UserIdentityImpl(String id) {
        this.id = id;
        this.properties = new UserPropertiesImpl();
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public UserPropertiesImpl getProperties() {
        return this.properties;
    }

    @Override
    public String toString() {
        return String.format(SessionTracker.unscramble(""), this.id);
    }
}
