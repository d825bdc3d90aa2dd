package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.BuildInfo;
import com.zennetec.analytics.internal.configs.ConfigKeys;
import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScreenChangeInfo implements JsonSerializable {
    private final long startTime;
    private long endTime;
    private String screenName;
    private long timestamp;
    private boolean isDialog;
    private ScreenChangeType type;

    public ScreenChangeInfo(String screenName, long timestamp, boolean isDialog, ScreenChangeType type) {
        endTime = startTime = -1;
        this.screenName = screenName;
        this.timestamp = timestamp;
        this.isDialog = isDialog;
        this.type = type;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ScreenChangeType getType() {
        return this.type;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(BuildInfo.decode(""), screenName);
        json.put(ConfigKeys.decode(""), isDialog);
        json.put(BuildInfo.decode(""), type.ordinal());
        json.put(ConfigKeys.decode(""), timestamp);
        if (endTime != -1)
            json.put(BuildInfo.decode(""), endTime);
        return json;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setType(ScreenChangeType type) {
        this.type = type;
    }
}
