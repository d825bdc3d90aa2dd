package com.zennetec.analytics.internal.layers.detection.screen_change;

import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen found from the window rather than from an activity or fragment: a dialog or a window
 * whose title changed.
 */
public final class ScreenChangeEvent implements JsonSerializable {

    private final String name;
    private final String source;
    private final long timestamp;

    public ScreenChangeEvent(String name, String source, long timestamp) {
        this.name = name;
        this.source = source;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("source", source);
        json.put("timestamp", timestamp);
        return json;
    }
}
