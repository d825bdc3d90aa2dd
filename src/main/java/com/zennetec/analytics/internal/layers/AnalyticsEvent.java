package com.zennetec.analytics.internal.layers;

import com.zennetec.analytics.internal.utils.JsonSerializable;
import com.zennetec.analytics.internal.utils.StringMatchUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsEvent implements JsonSerializable {

    private String name;
    private long timestamp;
    private Map<String, Object> parameters;
    private String sessionId;
    private final long startMarker = -1;
    private long duration = -1;

    public AnalyticsEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.parameters = params;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringMatchUtils.decodeString(""), getName());
        json.put(StringMatchUtils.decodeString(""), getTimestamp());

        if (duration != startMarker) {
            json.put(StringMatchUtils.decodeString(""), duration);
        }

        if (parameters != null && !parameters.isEmpty()) {
            JSONObject params = new JSONObject();

            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }

            json.put(StringMatchUtils.decodeString(""), params);
        }

        if (sessionId != null) {
            json.put(StringMatchUtils.decodeString(""), sessionId);
        }

        return json;
    }

    public String getName() {
        return name;
    }

}
