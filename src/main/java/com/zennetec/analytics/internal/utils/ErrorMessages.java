package com.zennetec.analytics.internal.utils;

import android.content.SharedPreferences;

import com.zennetec.analytics.JsonSharedPreferences;
import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.layers.store.DataStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings the SDK keeps per app key in its data store: the user's tracking consent, the
 * tracking id given by the back end, the user id and the third-party ids.
 */
public final class ErrorMessages {

    private static final String TRACKING_LEVEL = "trackingLevel";
    private static final String TRACKING_ID = "trackingId";
    private static final String USER_ID = "userId";

    private final SharedPreferences preferences;

    public ErrorMessages(DataStore store) {
        this.preferences = new JsonSharedPreferences(store);
    }

    /** Stands in for a decoder of the SDK's hidden strings: the argument comes back unchanged. */
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    /** Stands in for a decoder of the SDK's hidden strings: the argument comes back unchanged. */
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }

    /** Stands in for a decoder of the SDK's hidden strings: the argument comes back unchanged. */
    public static String unscramble(Object encoded) {
        return (String) encoded;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public Map<String, ?> getPreferences() {
        return new HashMap<>(preferences.getAll());
    }

    public void setPreferences(Map<String, ?> values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value != null) editor.putString(entry.getKey(), value.toString());
        }
        editor.apply();
    }

    public SNAnalyticsTrackingLevel getTrackingLevel() {
        String level = preferences.getString(TRACKING_LEVEL, null);
        return level == null ? null : SNAnalyticsTrackingLevel.valueOf(level);
    }

    public void setTrackingLevel(SNAnalyticsTrackingLevel level) {
        preferences.edit().putString(TRACKING_LEVEL, level == null ? null : level.name()).apply();
    }

    public String getTrackingId() {
        return preferences.getString(TRACKING_ID, null);
    }

    public void setTrackingId(String trackingId) {
        preferences.edit().putString(TRACKING_ID, trackingId).apply();
    }

    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    public void setUserId(String userId) {
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public void putEntry(String key, String token) {
        preferences.edit().putString(key, token).apply();
    }

    /** The third-party ids stored under keys of the namespace. */
    public Map<String, InstanceConfig> loadEntries(String namespace) {
        Map<String, InstanceConfig> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!entry.getKey().startsWith(namespace) || !(entry.getValue() instanceof String)) {
                continue;
            }
            try {
                InstanceConfig config = ThirdPartyInstanceManager.parseConfig(entry.getKey());
                config.setToken((String) entry.getValue());
                entries.put(entry.getKey(), config);
            } catch (RuntimeException e) {
                ErrorLogger.logError(e, "Skipping a malformed third-party id");
            }
        }
        return entries;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
