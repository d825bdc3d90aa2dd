/*
 * Reads and writes app-wide and per-environment settings through the preference store that
 * PreferencesStore sets up under the name "AppPreferences". Setters go through the inherited put
 * helpers or directly through preferences.edit()...apply(), and getters call the typed preference
 * getters with fixed defaults. Strings default to "" or null, the version code and push count
 * default to -1, and the counters and start time default to 0. Booleans default to false, except
 * the first-install flag, which defaults to true. The environment group is reset as a unit by
 * clearEnvironment, and the offline group by clearOfflineState.
 */
package com.zennetec.mobilesky.utils;

import javax.inject.Inject;

import app.accessibility4.PreferencesStore;
import app.servicenow.ReleaseCodename;
import app.storage.EnvironmentPreferencesProvider;
import com.zennetec.sdk.analytics.LocaleHelper;

public class AppPreferences extends PreferencesStore {

    /**
     * environmentSettings is injected after this constructor returns; AppPreferencesProvider.get
     * does that at once, and getAppLanguage needs it.
     */
    public AppPreferences(EnvironmentPreferencesProvider environmentPreferencesProvider) {
        super(environmentPreferencesProvider, "AppPreferences");
    }

    private static final String KEY_LAST_VERSION_CODE = "lastVersionCode";
    private static final String FORCE_LOGOUT_EXPLANATION_MSG = "forceLogoutExplanationMsg";
    private static final String KEY_ENVIRONMENT_LOGIN_STATUES = "key_environment_login_statues";
    private static final String KEY_ENVIRONMENT_API_VERSION = "environment_api_version";
    private static final String KEY_ENVIRONMENT_HOP_TASK_NUMBER = "environment_hop_task_number";
    private static final String KEY_ENVIRONMENT_IS_MOBILE_HOP = "environment_is_mobile_hop";
    private static final String KEY_ENVIRONMENT_IS_READ_WRITE_MODE = "environment_read_write_mode";
    private static final String KEY_ENVIRONMENT_NAME = "Environment_name";
    private static final String KEY_ENVIRONMENT_URL = "Environment_url";
    /**
     * Read-and-clear flag: only isFirstInstallReferrer touches it, and it writes false on every
     * read.
     */
    private static final String KEY_NEW_APP_INSTALLED = "app_referrer_first_install";
    private static final String KEY_APP_LANGUAGE = "app_language";
    private static final String KEY_DISPLAY_LANGUAGE = "app_display_language";
    private static final String KEY_LAST_APP_START_TIME = "last_app_start_time";
    /**
     * Public, like the two other public keys, so code outside this class can refer to the same
     * preference name.
     */
    public static final String KEY_IS_OFFLINE_ENABLED = "isOfflineEnabled";
    /**
     * Used as a prefix with a user string appended, so each user gets a separate flag; forUser
     * "abc" gives key "isDataMetadataSeparationModeEnabledabc", and a null forUser becomes the
     * suffix "null" through string concatenation.
     */
    private static final String IS_DATA_METADATA_SEPARATION_MODE_ENABLED = "isDataMetadataSeparationModeEnabled";
    public static final String COUNT_DOWN_FOR_FEEDBACK_PROMPT = "countDownForFeedbackPrompt";
    private static final String PUSH_NOTIFICATIONS_COUNT = "pushNotificationsCount";
    public static final String KEY_SWIPE_FROM_EDGE_ENABLED = "swipe_from_edge_enabled";
    private static final String KEY_USER_WENT_OFFLINE_MANUALLY = "user_went_offline_manually";
    private static final String KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR =
            "user_went_offline_manually_from_snackbar";

    /**
     * Public so field injection from AppPreferencesMembersInjector or AppPreferencesProvider can
     * assign it; null until then.
     */
    @Inject
    public LocaleHelper environmentSettings;

    public void setLastVersionCode(int versionCode) {
        preferences.edit().putInt(KEY_LAST_VERSION_CODE, versionCode).apply();
    }

    public void setForceLogoutMessage(String value) {
        putString(FORCE_LOGOUT_EXPLANATION_MSG, value);
    }

    public void clearForceLogoutMessage() {
        remove(FORCE_LOGOUT_EXPLANATION_MSG);
    }

    public void setLoginStatus(String providerId) {
        putString(KEY_ENVIRONMENT_LOGIN_STATUES, providerId);
    }

    public void setLastAppStartTime(long time) {
        putLong(KEY_LAST_APP_START_TIME, time);
    }

    public void setAppLanguage(String languageTag) {
        putString(KEY_APP_LANGUAGE, languageTag);
    }

    public void setDisplayLanguage(String language) {
        putString(KEY_DISPLAY_LANGUAGE, language);
    }

    public void setApiVersion(ReleaseCodename apiVersion) {
        // Stores the name() of apiVersion, or null for a null argument; getApiVersion turns it
        // back through ReleaseCodename.fromName.
        putString(KEY_ENVIRONMENT_API_VERSION, apiVersion != null ? apiVersion.name() : null);
    }

    public void setHopTaskNumber(String hopTaskNumber) {
        putString(KEY_ENVIRONMENT_HOP_TASK_NUMBER, hopTaskNumber);
    }

    public void setMobileHop(boolean isAdHopEnabled) {
        putBoolean(KEY_ENVIRONMENT_IS_MOBILE_HOP, isAdHopEnabled);
    }

    public void setReadWriteMode(boolean isReadWriteMode) {
        putBoolean(KEY_ENVIRONMENT_IS_READ_WRITE_MODE, isReadWriteMode);
    }

    public void setEnvironmentName(String environmentName) {
        putString(KEY_ENVIRONMENT_NAME, environmentName);
    }

    public void setEnvironmentUrl(String environmentURL) {
        putString(KEY_ENVIRONMENT_URL, environmentURL);
    }

    public void setFeedbackPromptCountDown(int countDownFromPlaystore) {
        putInt(COUNT_DOWN_FOR_FEEDBACK_PROMPT, countDownFromPlaystore);
    }

    public void setDataMetadataSeparationModeEnabled(String forUser, boolean isEnabled) {
        // Paired with isDataMetadataSeparationModeEnabled, which must receive the same forUser
        // string to read back this value.
        putBoolean(IS_DATA_METADATA_SEPARATION_MODE_ENABLED + forUser, isEnabled);
    }

    public void setOfflineEnabled(boolean isEnabled) {
        putBoolean(KEY_IS_OFFLINE_ENABLED, isEnabled);
    }

    public void setPushNotificationsCount(int pushNotificationsCount) {
        putInt(PUSH_NOTIFICATIONS_COUNT, pushNotificationsCount);
    }

    public void setSwipeFromEdgeEnabled(boolean swipeFromEdgeEnabled) {
        putBoolean(KEY_SWIPE_FROM_EDGE_ENABLED, swipeFromEdgeEnabled);
    }

    public void setWentOfflineManually(boolean wentOfflineManually) {
        // Writes through the editor directly instead of the putBoolean helper; the matching getter
        // reads the same key with default false.
        preferences.edit().putBoolean(KEY_USER_WENT_OFFLINE_MANUALLY, wentOfflineManually).apply();
    }

    public void setWentOfflineManuallyFromSnackbar(boolean wentOfflineManuallyFromSnackbar) {
        preferences.edit().putBoolean(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR,
                wentOfflineManuallyFromSnackbar).apply();
    }

    public boolean wentOfflineManually() {
        return preferences.getBoolean(KEY_USER_WENT_OFFLINE_MANUALLY, false);
    }

    public boolean wentOfflineManuallyFromSnackbar() {
        return preferences.getBoolean(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR, false);
    }

    /**
     * Resets the six environment values through their setters rather than removing keys: the two
     * booleans become false and the four others are written as null. Login status, languages and
     * the offline flags stay untouched.
     */
    public void clearEnvironment() {
        setApiVersion(null);
        setEnvironmentUrl(null);
        setEnvironmentName(null);
        setMobileHop(false);
        setReadWriteMode(false);
        setHopTaskNumber(null);
    }

    /**
     * Removes the three offline keys in one edit, so afterwards isOfflineEnabled,
     * wentOfflineManually and wentOfflineManuallyFromSnackbar all return their default false.
     */
    public void clearOfflineState() {
        preferences.edit()
                .remove(KEY_IS_OFFLINE_ENABLED)
                .remove(KEY_USER_WENT_OFFLINE_MANUALLY)
                .remove(KEY_USER_WENT_OFFLINE_MANUALLY_FROM_SNACKBAR)
                .apply();
    }

    public String getDisplayLanguage() {
        return preferences.getString(KEY_DISPLAY_LANGUAGE, "");
    }

    public ReleaseCodename getApiVersion() {
        // The stored value is what setApiVersion wrote; what fromName yields when the key is
        // missing depends on fromName, since the default passed here is an empty string.
        return ReleaseCodename.fromName(preferences.getString(KEY_ENVIRONMENT_API_VERSION, ""));
    }

    public String getHopTaskNumber() {
        return preferences.getString(KEY_ENVIRONMENT_HOP_TASK_NUMBER, null);
    }

    public boolean isMobileHop() {
        return preferences.getBoolean(KEY_ENVIRONMENT_IS_MOBILE_HOP, false);
    }

    public boolean isReadWriteMode() {
        return preferences.getBoolean(KEY_ENVIRONMENT_IS_READ_WRITE_MODE, false);
    }

    public String getEnvironmentName() {
        return preferences.getString(KEY_ENVIRONMENT_NAME, "");
    }

    public String getEnvironmentUrl() {
        return preferences.getString(KEY_ENVIRONMENT_URL, "");
    }

    public int getFeedbackPromptCountDown() {
        return preferences.getInt(COUNT_DOWN_FOR_FEEDBACK_PROMPT, 0);
    }

    public String getForceLogoutMessage() {
        return preferences.getString(FORCE_LOGOUT_EXPLANATION_MSG, null);
    }

    public long getLastAppStartTime() {
        return preferences.getLong(KEY_LAST_APP_START_TIME, 0L);
    }

    public int getLastVersionCode() {
        // -1 when nothing is stored, so a caller can tell a missing value from 0.
        return preferences.getInt(KEY_LAST_VERSION_CODE, -1);
    }

    public int getPushNotificationsCount() {
        return preferences.getInt(PUSH_NOTIFICATIONS_COUNT, -1);
    }

    public boolean isSwipeFromEdgeEnabled() {
        return preferences.getBoolean(KEY_SWIPE_FROM_EDGE_ENABLED, false);
    }

    public boolean isDataMetadataSeparationModeEnabled(String forUser) {
        return preferences.getBoolean(IS_DATA_METADATA_SEPARATION_MODE_ENABLED + forUser, false);
    }

    public String getLoginStatus() {
        return preferences.getString(KEY_ENVIRONMENT_LOGIN_STATUES, "");
    }

    public String getAppLanguage() {
        // The default is computed on every call, even when a language is stored, because Java
        // evaluates the argument first. environmentSettings must therefore already be injected,
        // and getCurrentAnalyticsLanguage must not return null, or the call throws. If that
        // language is "English" the default is "en", otherwise "".
        return preferences.getString(KEY_APP_LANGUAGE, environmentSettings
                .getCurrentAnalyticsLanguage().equals("English") ? "en" : "");
    }

    /**
     * Returns true only on the first call while the key is unset; every call then stores false, so
     * a second call returns false.
     */
    public boolean isFirstInstallReferrer() {
        boolean isFirstInstall = preferences.getBoolean(KEY_NEW_APP_INSTALLED, true);
        preferences.edit().putBoolean(KEY_NEW_APP_INSTALLED, false).apply();
        return isFirstInstall;
    }

    public boolean isOfflineEnabled() {
        return preferences.getBoolean(KEY_IS_OFFLINE_ENABLED, false);
    }
}
