package com.zennetec.analytics;

import android.content.SharedPreferences.Editor;

import com.zennetec.analytics.internal.layers.store.SessionTracker;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.StringHelper;

import java.io.IOException;
import java.util.Set;

import org.json.JSONObject;

final class JsonPrefsEditor implements Editor {
  final JsonSharedPreferences owner;

  JsonPrefsEditor(JsonSharedPreferences owner) {
    this.owner = owner;
  }

  private boolean persist() {
    try {
      synchronized (owner.data) {
        owner.store.writeFile(JsonSharedPreferences.fileName, StringHelper.toCharsetBytes(new JSONObject(owner.data).toString()));
        return true; // success
      }
    } catch (IOException storeFail) {
      ErrorLogger.logError(storeFail, SessionTracker.unscramble(""));
      return false;
    }
  }

  @Override
  public void apply() {
    persist();
  }

  @Override
  public Editor clear() {
    owner.data.clear();
    return this;
  }

  @Override
  public boolean commit() {
    return persist();
  }

  @Override
  public Editor putBoolean(String key, boolean value) {
    owner.data.put(key, value);
    return this;
  }

  @Override
  public Editor putFloat(String key, float value) {
    owner.data.put(key, value);
    return this;
  }

  @Override
  public Editor putInt(String key, int value) {
    owner.data.put(key, value);
    return this;
  }

  @Override
  public Editor putLong(String key, long value) {
    owner.data.put(key, value);
    return this;
  }

  @Override
  public Editor putString(String key, String value) {
    if (value == null) {
      // A null value removes the key.
      remove(key);
    } else {
      owner.data.put(key, value);
    }
    return this;
  }

  @Override
  public Editor putStringSet(String key, Set<String> values) {
    if (values == null) {
      // A null value removes the key.
      remove(key);
    } else {
      owner.data.put(key, values);
    }
    return this;
  }

  @Override
  public Editor remove(String key) {
    owner.data.remove(key);
    return this;
  }
}
