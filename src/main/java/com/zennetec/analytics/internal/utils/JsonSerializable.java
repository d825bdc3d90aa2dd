package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A value that writes itself into the session payload.
 */
public interface JsonSerializable {
    JSONObject toJson() throws JSONException;
}
