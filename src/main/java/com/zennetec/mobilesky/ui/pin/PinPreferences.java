/*
 * Stores PIN state in a named preference store under fixed string keys. These hold the encrypted
 * code, the PIN owner's id, name and instance, both attempt counters, the last background time,
 * the manager UUID and two user switches. Reads go through the inherited preferences object with a
 * default for each key; writes and removals use the inherited helper methods.
 */
package com.zennetec.mobilesky.ui.pin;

import app.storage.EnvironmentPreferencesProvider;

import app.accessibility4.PreferencesStore;

public class PinPreferences extends PreferencesStore {

    public PinPreferences(EnvironmentPreferencesProvider preferencesProvider) {
        super(preferencesProvider, "ServiceNowPinPrefs");
    }

    boolean isPinEnabledByUser() {
        return preferences.getBoolean("pin_enabled_by_user", false);
    }

    boolean isTouchIdEnabled() {
        return preferences.getBoolean("touch_id_enabled", false);
    }

    /**
     * Leaves the stored user name, manager UUID and both switches in place.
     */
    void clearPinData() {
        remove2("pin_code");
        remove2("pin_attempts");
        remove2("pin_user_id");
        remove2("pin_instance_url");
        clearLastActivity();
    }

    void clearPinAttempts() {
        remove2("pin_attempts");
    }

    public void clearFingerprintAttempts() {
        remove2("fingerprint_attempts");
    }

    void clearLastActivity() {
        remove2("last_activity");
    }

    void clearPinUserId() {
        remove2("pin_user_id");
    }

    void savePinData(String pinCode, String userId, String userName, String instanceUrl) {
        putString2("pin_code", pinCode);
        putString2("pin_user_id", userId);
        putString2("pin_user_name", userName);
        putString2("pin_instance_url", instanceUrl);
    }

    void saveLastActivity(long elapsedTime) {
        putLong2("last_activity", elapsedTime);
    }

    void setPinEnabledByUser(boolean value) {
        putBoolean2("pin_enabled_by_user", value);
    }

    void setTouchIdEnabled(boolean value) {
        putBoolean2("touch_id_enabled", value);
    }

    void saveManagerUuid(String uuid) {
        putString2("pin_manager_uuid", uuid);
    }

    /**
     * Read-then-write with no locking; a missing counter reads as 0, so the first call stores 1.
     */
    void incrementFingerprintAttempts() {
        final int currentAttempts = preferences.getInt("fingerprint_attempts", 0);

        putInt2("fingerprint_attempts", currentAttempts + 1);
    }

    /**
     * Returns the updated count: with 2 stored, 3 is saved and returned.
     */
    int incrementPinAttempts() {
        final int currentAttempts = preferences.getInt("pin_attempts", 0);
        final int newAttempts = currentAttempts + 1;

        putInt2("pin_attempts", newAttempts);

        return newAttempts;
    }

    // Getters
    String getPinInstanceUrl() {
        return preferences.getString("pin_instance_url", "");
    }

    int getFingerprintAttempts() {
        return preferences.getInt("fingerprint_attempts", 0);
    }

    long getLastActivity() {
        // -1 means nothing has been recorded; checkTimeout treats only values above 0 as a
        // recorded time.
        return preferences.getLong("last_activity", -1L);
    }

    int getPinAttempts() {
        return preferences.getInt("pin_attempts", 0);
    }

    String getPinCode() {
        return preferences.getString("pin_code", "");
    }

    String getManagerUuid() {
        return preferences.getString("pin_manager_uuid", "");
    }

    String getPinUserId() {
        return preferences.getString("pin_user_id", "");
    }
}
