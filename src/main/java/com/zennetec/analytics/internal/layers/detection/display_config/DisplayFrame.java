/*
 * Pairs a copy of a rectangle with a time. It serialises as a timestamp and a rect array of left,
 * top, width and height.
 */
package com.zennetec.analytics.internal.layers.detection.display_config;

import android.graphics.Rect;

import com.zennetec.analytics.internal.utils.JsonSerializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The window's area on the screen from a point in the session on.
 */
public final class DisplayFrame implements JsonSerializable {

    private final Rect rect;
    private final long timestamp;

    public DisplayFrame(Rect rect, long timestamp) {
        // The rectangle is copied, so later changes to the caller's Rect do not change the frame.
        // getRect hands out this internal copy.
        this.rect = new Rect(rect);
        this.timestamp = timestamp;
    }

    public Rect getRect() {
        return rect;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("timestamp", timestamp);
        // Width and height are sent, not right and bottom. Rect(0, 48, 1080, 2340) becomes [0, 48,
        // 1080, 2292].
        json.put("rect", new JSONArray().put(rect.left).put(rect.top).put(rect.width()).put(rect.height()));
        return json;
    }
}
