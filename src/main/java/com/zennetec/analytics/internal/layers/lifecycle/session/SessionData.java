package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A chunk of time within a session that is associated with a user.
 */
public interface SessionData {

    /**
     * @return Gets the length of time that this entity had been used by the {@linkplain #getUser()}.
     */
    long getDuration();

    /**
     * @return Gets the user identity for the entity.
     */
    UserIdentity getUser();

    /**
     * Serializes this instance into a {@link JSONObject json object}.
     * @return this instance serialized into a json object.
     */
    JSONObject toJson() throws JSONException;
}
