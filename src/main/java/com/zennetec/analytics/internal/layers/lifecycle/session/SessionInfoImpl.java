package com.zennetec.analytics.internal.layers.lifecycle.session;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;

final class SessionInfoImpl implements SessionData {
    final SessionImpl session;

    private final long startTime;
    private final UserIdentity user;

    public SessionInfoImpl(SessionImpl session, long now, UserIdentity user) {
        this.session = session;
        this.startTime = now;
        this.user = user;
    }

    @Override
    public UserIdentity getUser() {
        return this.user;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("AppUserId", this.user.getId() != null ? this.user.getId() : "SNAnalytics_Anonymous");
        json.put("StartTime", getDuration());
        JSONObject props = new JSONObject();

        for(Map.Entry<String, Object> entry : this.user.getProperties().getAll().entrySet()) {
            props.put(entry.getKey(), entry.getValue());
        }

        json.put("CustomProperties", props);
        return json;
    }

    @Override
    public long getDuration() {
        return this.startTime;
    }
}
