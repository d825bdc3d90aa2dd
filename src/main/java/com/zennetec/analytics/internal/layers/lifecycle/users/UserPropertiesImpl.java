/*
 * Keeps the user's properties in one insertion-ordered map guarded by the instance lock, since
 * every public method is synchronized. All plain writes go through put, which turns a null value
 * into a removal. append and increment read the value already stored and write back a new one, so
 * repeated calls build up a JSON list or a running total.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import org.json.JSONArray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties set for the current user, sent with each session. A null value removes the
 * property.
 */
public final class UserPropertiesImpl implements UserProperties {

    /**
     * LinkedHashMap keeps first-insertion order, so getAll lists properties in the order they were
     * first set, and overwriting a key keeps its place.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public synchronized void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public synchronized void putDouble(String key, double value) {
        put(key, value);
    }

    @Override
    public synchronized Map<String, Object> getAll() {
        // Returns a shallow copy so callers can iterate without holding the lock; a JSONArray
        // built by append is the same object in both maps.
        return new LinkedHashMap<>(values);
    }

    @Override
    public synchronized void putAll(Map<String, Object> param) {
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public synchronized void append(String key, String value) {
        // A plain value already under the key becomes the list's first element, so
        // putString("k","a") then append("k","b") gives ["a","b"]; an absent key starts an empty
        // list.
        Object current = values.get(key);
        JSONArray list;
        if (current instanceof JSONArray) {
            list = (JSONArray) current;
        } else {
            list = new JSONArray();
            if (current != null) {
                list.put(current);
            }
        }
        list.put(value);
        values.put(key, list);
    }

    @Override
    public synchronized void increment(String key, double value) {
        Object current = values.get(key);
        // A missing or non-numeric value counts as 0, so increment("k", 2) on a key holding "x"
        // stores 2.0.
        double base = current instanceof Number ? ((Number) current).doubleValue() : 0;
        values.put(key, base + value);
    }

    private void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
