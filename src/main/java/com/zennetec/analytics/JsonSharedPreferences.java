package com.zennetec.analytics;

import android.content.SharedPreferences;

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.store.DataStore;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.JsonUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSharedPreferences implements SharedPreferences {
  public static final String fileName = String.format(LogRecord.decodeXor(""), "SNAnalytics", "json");
  final DataStore store;
  final Map<String, Object> data = new ConcurrentHashMap<>();
  private final JsonPrefsEditor editor = new JsonPrefsEditor(this);

  public JsonSharedPreferences(DataStore store) {
    this.store = store;

    loadFromFile();
  }

  private void loadFromFile() {
    try {
      File file = store.getFile(fileName);
      if (file.exists()) {
        synchronized (data) {
          data.putAll(JsonUtils.toMap(new JSONObject(DataStore.readFile(file))));
        }
      }
    } catch (JSONException oops) {
      ErrorLogger.logError(oops, DetectionLayerBase.decode(""));
    }
  }

  @Override
  public boolean contains(String key) {
    return data.containsKey(key);
  }

  @Override
  public Editor edit() {
    return editor;
  }

  @Override
  public Map<String, ?> getAll() {
    return data;
  }

  @Override
  public boolean getBoolean(String key, boolean defaultValue) {
    return data.containsKey(key) ? (Boolean) data.get(key) : defaultValue;
  }

  @Override
  public float getFloat(String key, float defaultValue) {
    return data.containsKey(key) ? ((Number) data.get(key)).floatValue() : defaultValue;
  }

  @Override
  public int getInt(String key, int defaultValue) {
    return data.containsKey(key) ? (Integer) data.get(key) : defaultValue;
  }

  @Override
  public long getLong(String key, long defaultValue) {
    return data.containsKey(key) ? ((Number) data.get(key)).longValue() : defaultValue;
  }

  @Override
  public String getString(String key, String defaultValue) {
    return data.containsKey(key) ? (String) data.get(key) : defaultValue;
  }

  @Override
  public Set<String> getStringSet(String key, Set<String> defaultValues) {
    //noinspection unchecked
    return data.containsKey(key) ? new HashSet<>((Collection<String>) data.get(key)) : defaultValues;
  }

  @Override
  public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {}

  @Override
  public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {}
}
