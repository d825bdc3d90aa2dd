package com.zennetec.analytics.internal.layers.lifecycle.users;

import java.util.Map;

import org.json.JSONException;

/**
 * Properties about a {@linkplain UserIdentity user}.
 */
public interface UserProperties {

    /**
     * Adds a string value to the {@linkplain #getAll() properties}.
     */
    void putString(String key, String value) throws JSONException;

  void putDouble(String key, double value) throws JSONException;

    /** Gets all properties that were added. */
    Map<String, Object> getAll();

    /**
     * Adds a set of key-value pairs as properties.
     */
    void putAll(Map<String, Object> param) throws JSONException;

    /** Appends a value to the list held under the key. */
    void append(String key, String value) throws JSONException;

    /** Adds to the number held under the key. */
    void increment(String key, double value) throws JSONException;

}
