/*
 * Keeps one flag in a private SharedPreferences file, read with isFirstTime and changed with
 * setFirstTime.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has reported its first launch.
 */
public class FirstLaunchStore {

    private static final String PREFERENCES_NAME = "analytics_first_launch";
    private static final String KEY_FIRST_TIME = "first_time";

    private final SharedPreferences preferences;

    public FirstLaunchStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTime() {
        // With nothing stored yet the answer is true, so a fresh install reports true until
        // setFirstTime(false) runs.
        return preferences.getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }
}
