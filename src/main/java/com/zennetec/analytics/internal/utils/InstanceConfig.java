package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.LogRecord;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstanceConfig implements JsonSerializable {

    private String name;
    private String token;
    private boolean persistent;
    private boolean tracked;

    public InstanceConfig(String name, String token, boolean persistent, boolean tracked) {
        this.name = name;
        this.token = token;
        this.persistent = persistent;
        this.tracked = tracked;
    }

    public InstanceConfig() {
    }

    public boolean isTracked() {
        return this.tracked;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(LogRecord.decodeXor(""), this.name);
        json.put(ConsentHelper.decodeString(""), this.token);
        json.put(LogRecord.decodeXor(""), this.persistent);
        json.put(ConsentHelper.decodeString(""), this.tracked);
        return json;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return this.name;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }
}
