package com.zennetec.analytics.internal.layers.lifecycle.users;

/** The identification of a particular user. */
public interface UserIdentity {

    /** Gets the string key value of this identity. */
    String getId();

    UserProperties getProperties();
}
