package com.zennetec.analytics.internal.configs;

import org.json.JSONObject;

public final class ConfigEvent {

    public final JSONObject json;

    public final ConfigEventType event;

    ConfigEvent(JSONObject json, ConfigEventType event) {
        this.json = json;
        this.event = event;
    }

}
