package com.zennetec.analytics.internal.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts an instance of {@code T} into a {@link JSONObject}.
 */
public interface JsonMapper<T> {
	JSONObject toJson(T instance) throws JSONException;
}
