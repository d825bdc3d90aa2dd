package com.zennetec.analytics.internal.layers.detection.display_config;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.utils.ConfigState;
import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayConfig implements JsonSerializable {
    public ConfigState state;
    public long timestamp;

    public DisplayConfig(long timestamp, ConfigState configState) {
        this.timestamp = timestamp;
        this.state = configState;
    }

    public void setState(ConfigState configState) {
        this.state = configState;
    }

    public ConfigState getState() {
        return this.state;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(LogRecord.decodeXor(""), getTimestamp());
        json.put(AnalyticsConfig.decodeString(""), this.state.ordinal());
        return json;
    }
}
