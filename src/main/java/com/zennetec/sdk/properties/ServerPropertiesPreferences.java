/*
 * Mirrors server-side configuration into the app's preference store and provides typed reads of
 * it. fetchServerProperties pulls the properties through the REST client and stores only the
 * device-without-PIN flag straight away. emitChangedPropertiesAsync then walks every PreferenceKey
 * and writes each value through the store*IfChanged helpers, which write only when the value
 * really differs. It publishes the keys that changed on propertiesEmitter, which subscribers reach
 * through getPropertiesStream. A few setters and applySnapshot write single entries directly and
 * publish nothing, and each getter's default applies only while its key is absent.
 */
package com.zennetec.sdk.properties;

import android.text.TextUtils;

import collections.SetUtils;

import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.properties.mobileProperties.MobilePropertiesEntity;

import app.servicenow.RestClient;

import app.storage.EnvironmentPreferencesProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

import instance.InstanceState;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.accessibility4.PreferencesStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * All reads and writes go through the inherited preferences field and the remove2 and put*2
 * helpers of PreferencesStore.
 */
public class ServerPropertiesPreferences extends PreferencesStore {
    /**
     * Each constant's name() is its preference key string, so renaming a constant orphans any
     * value already stored under the old name. Declaration order is the order in which
     * emitChangedProperties applies keys and lists them in ChangedKeys. Every constant currently
     * has a case in one of the apply* switches; a new constant without one is never stored,
     * because applyServerProperty returns false for it.
     */
    public enum PreferenceKey {
        LOCATION_MANUAL_TRACK_FREQUENCY,
        LOCATION_MANUAL_TRACK_PROXIMITY,
        LOCATION_ENABLED,
        LOCATION_ACTION_BASED_TRACK_ENABLED,
        LOCATION_MANUAL_TRACK_ENABLED,
        IMAGE_RECOGNITION_ENABLED,
        IMAGE_RECOGNITION_ANDROID_APP_ID,
        IMAGE_RECOGNITION_API_KEY,

        USER_IS_LOCATION_TRACKED,

        OFFLINE_IS_ENABLED,
        SCHEDULED_DOWNLOAD_IS_ENABLED,
        SCHEDULED_DOWNLOAD_FREQUENCY,
        SCHEDULED_DOWNLOAD_REMINDER_OFFSET,
        INCREMENTAL_OFFLINE_IS_ENABLED,
        POLLING_INTERVAL_IN_MINUTES,

        SECURITY_IS_PIN_CODE_REQUIRED,
        SECURITY_IS_BLOCK_ATTACHMENT_SHARING,
        SECURITY_IS_BLURRED_IN_BACKGROUND,
        SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND,
        SECURITY_IS_ALLOW_ROOTED_DEVICE,
        SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN,

        UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE,
        UI_WRITEBACK_SUBMIT_LABEL,
        UI_DOCUMENT_SUBMIT_LABEL,
        UI_NO_DATA_AVAILIBLE_LABEL,
        UI_IS_CHART_ACCESSIBILITY_REQUIRED,

        PAGINATION_INITIAL_WINDOW_SIZE,
        PAGINATION_WINDOW_SIZE,

        INSTANCE_ID,
        INSTANCE_CURRENT_SCRIPT_VERSION_FOUND,
        INSTANCE_NAME,
        INSTANCE_CURRENT_APP_VERSION,

        FILTER_SERVER_EXECUTION_ENABLED,
        CLIENT_SCRIPT_DEBUGGING_ENABLED,

        FORMATTING_DAY_PREFIX,
        FORMATTING_HOUR_PREFIX,
        FORMATTING_MINUTE_PREFIX,
        FORMATTING_DAYS_PREFIX,
        FORMATTING_HOURS_PREFIX,
        FORMATTING_MINUTES_PREFIX,
        FORMATTING_LOCALE_LANGUAGE_CODE,
        FORMATTING_LOCALE_COUNTRY_CODE,
        DEEPLINK_WHITELIST,
        CUSTOM_MAP_SHOW_SETTINGS,
        UNIVERSAL_LINKS_ENABLED,
        ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS,
        PERFORMANCE_MONITORING_ENABLE,
        DATA_METADATA_ENABLE,
        RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN,
        CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS,
        CALENDAR_MINIMUM_ITEM_COUNT,
        IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED,
        IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED,
        IS_OFFLINE_DATA_DEDUPLICATION_ENABLED,
        IS_EXTEND_WEB_SESSION_ENABLED,

        DATA_VISUALIZATION_X_AXIS_THRESHOLD,
        IS_CAMERA_ZOOM_RATIO_ENABLED,
        IS_MAX_CAMERA_RESOLUTION_ENABLED,

        IS_SIDEBAR_ENABLED,
        HANDLE_APP_LINK_WITH_INTENT,
        IS_OFFLINE_BYPASS_CACHE_ENABLED,
        IS_OFFLINE_SCRIPT_FILTERS_ENABLED,
        IS_GO_OFFLINE_AUTOMATICALLY_ENABLED,

        MOBILE_CARDS_SHOW_SECONDS,
        ACTIVITY_STREAM_SHOW_SECONDS,
        RECORD_SCREEN_DETAILS_SHOW_SECONDS,
        USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS,
        IS_CUSTOM_BRANDING_ENABLED,
        IS_FAVORITES_ENABLED
    }

    /**
     * Used only by fetchServerProperties; nothing else in this class talks to the server.
     */
    private final RestClient serverApi;

    /**
     * Receives one ChangedKeys per server pass that changed anything, and nothing for passes that
     * changed nothing. The Subject is injected, so whether late subscribers see earlier emissions
     * depends on the Subject type the caller passes in.
     */
    private final Subject<ChangedKeys> propertiesEmitter;

    /**
     * Payload of propertiesEmitter: the keys whose stored value changed in one
     * emitChangedProperties pass, in enum declaration order. It is never empty when emitted.
     */
    public static class ChangedKeys {
        /**
         * The list is public and mutable, and a Subject hands the same object to every subscriber,
         * so a subscriber that edits it changes what the others see.
         */
        public List<PreferenceKey> changedKeys;
        public ChangedKeys(List<PreferenceKey> changedKeys) {
            this.changedKeys = changedKeys;
        }
    }

    /**
     * Package-private, so only code in this package creates instances; the emitter and REST client
     * come from the caller and are not created here.
     */
    ServerPropertiesPreferences(EnvironmentPreferencesProvider preferencesProvider,
                                Subject<ChangedKeys> propertiesEmitter,
                                RestClient serverApi,
                                String appName) {
        super(preferencesProvider, "ServerPropertiesPreferences", appName);
        this.propertiesEmitter = propertiesEmitter;
        this.serverApi = serverApi;
    }

    /**
     * Applies every PreferenceKey to serverProperties and publishes the keys that changed. A null
     * serverProperties is accepted: each case then takes its fallback, which for most keys writes
     * false or 0 or removes the entry. Example: if only OFFLINE_IS_ENABLED flips from false to
     * true, one ChangedKeys holding that single key is emitted.
     */
    private void emitChangedProperties(ServerProperties serverProperties) throws Throwable {
        List<PreferenceKey> changedKeys = new ArrayList<>();
        // Keys are applied one after another, so where one case falls through and writes a later
        // key's value, that later key's own turn finds nothing left to change.
        for (PreferenceKey key : PreferenceKey.values()) {
            if (applyServerProperty(key, serverProperties)) {
                changedKeys.add(key);
            }
        }
        // When no key changed nothing is emitted, so subscribers only ever react to real
        // differences.
        if (changedKeys.size() > 0) {
            propertiesEmitter.onNext(new ChangedKeys(changedKeys));
        }
    }

    /**
     * Runs from fetchServerProperties' doOnSuccess. Its change result is dropped, so this early
     * write is never published, and a later pass over the same properties sees the key as
     * unchanged.
     */
    private void applyDeviceWithoutPin(ServerProperties serverProperties) throws Throwable {
        applyServerProperty(PreferenceKey.SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN, serverProperties);
    }

    /**
     * Chart accessibility is tri-state. A null value clears the key so that
     * hasChartAccessibilityRequired can tell "not sent" from false, and the method reports true
     * only when a stored entry existed to clear. The null branch uses the enum name rather than
     * key; its only caller passes that same name.
     */
    private boolean storeChartAccessibility(String key, Boolean value) {
        if (value == null) {
            boolean updated = preferences.contains(PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name());
            remove2(PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name());
            return updated;
        } else {
            return storeBooleanIfChanged(key, value);
        }
    }

    /**
     * Uses -1 as the "absent" marker: the stored value is read with a default of -1, and a new
     * value of -1 removes the key instead of being written. Example: key absent and value 0 gives
     * -1 != 0, so 0 is stored and true is returned; key absent and value -1 are equal, so nothing
     * is written and false is returned.
     */
    private boolean storeIntIfChanged(String key, int value) {
        boolean updated = value != preferences.getInt(key, -1);
        if (updated) {
            if (value == -1) {
                remove2(key);
            } else {
                putInt2(key, value);
            }
        }
        return updated;
    }

    /**
     * A missing key always counts as a change, so the first pass writes every boolean it sees,
     * false included, and the getter's default stops applying from then on. The value is unboxed
     * in the comparison, so callers filter out null first.
     */
    private boolean storeBooleanIfChanged(String key, Boolean value) {
        boolean updated = preferences.contains(key) ? value != preferences.getBoolean(key, false) : true;
        if (updated) {
            putBoolean2(key, value);
        }
        return updated;
    }

    /**
     * Follows the same -1 rule as storeIntIfChanged but for longs. The value is unboxed for both
     * comparisons, so it must be non-null.
     */
    private boolean storeLongIfChanged(String key, Long value) {
        boolean updated = value != preferences.getLong(key, -1);
        if (updated) {
            if (value == -1) {
                remove2(key);
            } else {
                putLong2(key, value);
            }
        }
        return updated;
    }

    /**
     * Null and empty strings count as the same thing: both remove the key instead of storing "".
     * When the key is absent, only a non-empty value counts as a change. Example: stored "Submit"
     * and new null gives TextUtils.equals("Submit", null) false, so the key is removed and true
     * returned; absent key and new "" gives no update.
     */
    private boolean storeStringIfChanged(String key, String value) {
        boolean updated = preferences.contains(key)
                ? !TextUtils.equals(preferences.getString(key, ""), value) : !TextUtils.isEmpty(value);
        if (updated) {
            if (TextUtils.isEmpty(value)) {
                remove2(key);
            } else {
                putString2(key, value);
            }
        }
        return updated;
    }

    /**
     * The stored set is read with a null default, so an absent key is compared against null.
     */
    private boolean storeStringSetIfChanged(String key, Set<String> value) {
        boolean updated = !SetUtils.areEqual(preferences.getStringSet(key, null), value);
        if (updated) {
            // An empty result here leads to removal, so an empty set and no set end in the same
            // stored state; getDeeplinkWhitelist then returns null.
            if (SetUtils.orEmpty(value).isEmpty()) {
                remove2(key);
            } else {
                putStringSet2(key, value);
            }
        }
        return updated;
    }

    /**
     * Writes one key's value from serverProperties and returns true only if the stored value
     * changed. Keys that this switch does not return for drop out of it into the security, UI,
     * formatting and mobile helpers in turn. Each helper returns null for keys outside its group,
     * so the first non-null answer is the result.
     */
    private boolean applyServerProperty(PreferenceKey key, ServerProperties serverProperties) {
        // Switching on a null enum would throw a NullPointerException, so a null key simply
        // reports no change.
        if (key == null) {
            return false;
        }

        switch (key) {
            // Without geolocation data the value is -1, which storeLongIfChanged turns into
            // removal, so getLocationManualTrackFrequency falls back to its default of 60.
            case LOCATION_MANUAL_TRACK_FREQUENCY:
                long locationManualTrackingFrequency = serverProperties != null && serverProperties.getGeolocationProperties() != null
                        ? serverProperties.getGeolocationProperties().getFrequency() : -1;
                return storeLongIfChanged(PreferenceKey.LOCATION_MANUAL_TRACK_FREQUENCY.name(), locationManualTrackingFrequency);
            // Same -1 rule; the getter's fallback here is 100.
            case LOCATION_MANUAL_TRACK_PROXIMITY:
                long locationManualTrackingDistance = serverProperties != null && serverProperties.getGeolocationProperties() != null
                        ? serverProperties.getGeolocationProperties().getProximity() : -1;
                return storeLongIfChanged(PreferenceKey.LOCATION_MANUAL_TRACK_PROXIMITY.name(), locationManualTrackingDistance);
            // Unlike the tracking flags below, missing geolocation data writes false here rather
            // than leaving the stored value alone.
            case LOCATION_ENABLED:
                boolean isLocationProperlyConfigured = serverProperties != null && serverProperties.getGeolocationProperties() != null
                        ? serverProperties.getGeolocationProperties().isEnabled() : false;
                return storeBooleanIfChanged(PreferenceKey.LOCATION_ENABLED.name(), isLocationProperlyConfigured);
            // Without geolocation data the flag stays null. The stored value is then kept as it is
            // and no change is reported, so an earlier server value survives a response without
            // this section.
            case LOCATION_ACTION_BASED_TRACK_ENABLED:
                Boolean locationActionBasedTrackEnabled = null;
                if (serverProperties != null && serverProperties.getGeolocationProperties() != null) {
                    locationActionBasedTrackEnabled = serverProperties.getGeolocationProperties().shouldShowActionBasedTracking();
                }
                return locationActionBasedTrackEnabled != null ?
                        storeBooleanIfChanged(PreferenceKey.LOCATION_ACTION_BASED_TRACK_ENABLED.name(), locationActionBasedTrackEnabled) : false;
            case LOCATION_MANUAL_TRACK_ENABLED:
                Boolean locationManualTrackEnabled = null;
                if (serverProperties != null && serverProperties.getGeolocationProperties() != null) {
                    locationManualTrackEnabled = serverProperties.getGeolocationProperties().shouldShowManualTracking();
                }
                return locationManualTrackEnabled != null ?
                        storeBooleanIfChanged(PreferenceKey.LOCATION_MANUAL_TRACK_ENABLED.name(), locationManualTrackEnabled) : false;
            case USER_IS_LOCATION_TRACKED:
                boolean isUserLocationTracked = serverProperties != null && serverProperties.getUserProperties() != null
                        ? serverProperties.getUserProperties().isGeolocationTracked() : false;
                return storeBooleanIfChanged(PreferenceKey.USER_IS_LOCATION_TRACKED.name(), isUserLocationTracked);
            case OFFLINE_IS_ENABLED:
                boolean isOfflineEnabled = serverProperties != null && serverProperties.getOfflineProperties() != null
                        ? serverProperties.getOfflineProperties().isEnabled() : false;
                return storeBooleanIfChanged(PreferenceKey.OFFLINE_IS_ENABLED.name(), isOfflineEnabled);
            // The fallback is 0, not the -1 marker, so missing offline data stores 0 instead of
            // clearing the key. Example: key absent and no offline section gives 0 != -1, so 0 is
            // stored and a change is reported.
            case SCHEDULED_DOWNLOAD_FREQUENCY:
                int scheduledDownloadFrequency = serverProperties != null && serverProperties.getOfflineProperties() != null
                        ? serverProperties.getOfflineProperties().getScheduledDownloadFrequency() : 0;
                return storeIntIfChanged(PreferenceKey.SCHEDULED_DOWNLOAD_FREQUENCY.name(), scheduledDownloadFrequency);
            case SCHEDULED_DOWNLOAD_IS_ENABLED:
                boolean isScheduledDownloadEnabled = serverProperties != null && serverProperties.getOfflineProperties() != null
                        ? serverProperties.getOfflineProperties().isScheduledDownloadEnabled() : false;
                return storeBooleanIfChanged(PreferenceKey.SCHEDULED_DOWNLOAD_IS_ENABLED.name(), isScheduledDownloadEnabled);
            // The same 0 fallback applies here. The getter's default is also 0, so reads look the
            // same, but the first pass still reports a change.
            case SCHEDULED_DOWNLOAD_REMINDER_OFFSET:
                int scheduledDownloadOffset = serverProperties != null && serverProperties.getOfflineProperties() != null
                        ? serverProperties.getOfflineProperties().getScheduledDownloadReminderOffset() : 0;
                return storeIntIfChanged(PreferenceKey.SCHEDULED_DOWNLOAD_REMINDER_OFFSET.name(), scheduledDownloadOffset);
            case IMAGE_RECOGNITION_ENABLED:
                boolean isImageRecognitionEnabled = serverProperties != null && serverProperties.getImageRecognitionProperties() != null
                        ? serverProperties.getImageRecognitionProperties().isImageRecognitionEnabled() : false;
                return storeBooleanIfChanged(PreferenceKey.IMAGE_RECOGNITION_ENABLED.name(), isImageRecognitionEnabled);
            // Missing image recognition data gives null, which clears the stored id.
            case IMAGE_RECOGNITION_ANDROID_APP_ID:
                String imageRecognitionAndroidAppId = serverProperties != null && serverProperties.getImageRecognitionProperties() != null
                        ? serverProperties.getImageRecognitionProperties().getAndroidAppId() : null;
                return storeStringIfChanged(PreferenceKey.IMAGE_RECOGNITION_ANDROID_APP_ID.name(), imageRecognitionAndroidAppId);
            case IMAGE_RECOGNITION_API_KEY:
                String imageRecognitionApiKey = serverProperties != null && serverProperties.getImageRecognitionProperties() != null
                        ? serverProperties.getImageRecognitionProperties().getApiKey() : null;
                return storeStringIfChanged(PreferenceKey.IMAGE_RECOGNITION_API_KEY.name(), imageRecognitionApiKey);

            // Both pagination sizes store 0 when the section is missing, matching the getters'
            // default of 0.
            case PAGINATION_INITIAL_WINDOW_SIZE:
                int paginationInitialWindowSize = serverProperties != null && serverProperties.getPaginationProperties() != null
                        ? serverProperties.getPaginationProperties().getInitialWindowSize() : 0;
                return storeIntIfChanged(PreferenceKey.PAGINATION_INITIAL_WINDOW_SIZE.name(), paginationInitialWindowSize);
            case PAGINATION_WINDOW_SIZE:
                int paginationWindowSize = serverProperties != null && serverProperties.getPaginationProperties() != null
                        ? serverProperties.getPaginationProperties().getWindowSize() : 0;
                return storeIntIfChanged(PreferenceKey.PAGINATION_WINDOW_SIZE.name(), paginationWindowSize);

            // Missing instance data gives null, which removes the stored id and name.
            case INSTANCE_ID:
                String instanceId = serverProperties != null && serverProperties.getInstanceProperties() != null
                        ? serverProperties.getInstanceProperties().getId() : null;
                return storeStringIfChanged(PreferenceKey.INSTANCE_ID.name(), instanceId);
            case INSTANCE_NAME:
                String instanceName = serverProperties != null && serverProperties.getInstanceProperties() != null
                        ? serverProperties.getInstanceProperties().getName() : null;
                return storeStringIfChanged(PreferenceKey.INSTANCE_NAME.name(), instanceName);
            // This key precedes INSTANCE_CURRENT_APP_VERSION in the enum. When the flag is null,
            // an app-version change written by the fall-through is reported under
            // INSTANCE_CURRENT_SCRIPT_VERSION_FOUND, and the app-version key's own turn then finds
            // no change.
            case INSTANCE_CURRENT_SCRIPT_VERSION_FOUND:
                if (serverProperties != null && serverProperties.getInstanceProperties() != null
                        && serverProperties.getInstanceProperties().getCurrentScriptVersionFound() != null) {
                    return storeBooleanIfChanged(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name(), serverProperties.getInstanceProperties().getCurrentScriptVersionFound());
                }
                // Without a script version flag this falls through to the current app version
            case INSTANCE_CURRENT_APP_VERSION:
                // A missing client version section or a missing current version both give null.
                // That removes the stored version, and getInstanceCurrentAppVersion then returns
                // its default.
                String instanceCurrentAppVersion = serverProperties != null && serverProperties.getClientVersionProperties() != null &&
                        serverProperties.getClientVersionProperties().getCurrentVersion() != null ? serverProperties.getClientVersionProperties().getCurrentVersion().getVersion() : null;
                return storeStringIfChanged(PreferenceKey.INSTANCE_CURRENT_APP_VERSION.name(), instanceCurrentAppVersion);
            case FILTER_SERVER_EXECUTION_ENABLED:
                boolean isFilterServerExecutionEnabled = serverProperties != null && serverProperties.getFilterProperties() != null
                        ? serverProperties.getFilterProperties().getServerExecutionEnabled() : false;
                return storeBooleanIfChanged(PreferenceKey.FILTER_SERVER_EXECUTION_ENABLED.name(), isFilterServerExecutionEnabled);
            // A missing deeplink section and a null whitelist both give null, which clears the
            // stored set.
            case DEEPLINK_WHITELIST:
                Set<String> deeplinkAppWhitelist = serverProperties != null && serverProperties.getDeeplinkProperties() != null
                        && serverProperties.getDeeplinkProperties().getWhitelistedApps() != null
                        ? serverProperties.getDeeplinkProperties().getWhitelistedApps() : null;
                return storeStringSetIfChanged(PreferenceKey.DEEPLINK_WHITELIST.name(), deeplinkAppWhitelist);
            // A missing offline section or a missing incremental section both store false. The
            // flag is read from a public field rather than a getter.
            case INCREMENTAL_OFFLINE_IS_ENABLED:
                boolean isIncrementalOfflineOfflineEnabled = serverProperties != null && serverProperties.getOfflineProperties() != null
                        && serverProperties.getOfflineProperties().getIncrementalProperties() != null
                        && serverProperties.getOfflineProperties().getIncrementalProperties().isIncrementalOfflineEnabled;
                return storeBooleanIfChanged(PreferenceKey.INCREMENTAL_OFFLINE_IS_ENABLED.name(), isIncrementalOfflineOfflineEnabled);
            // Like the scheduled download values, the fallback 0 is stored rather than cleared.
            case POLLING_INTERVAL_IN_MINUTES:
                int interval = serverProperties != null && serverProperties.getOfflineProperties() != null
                        && serverProperties.getOfflineProperties().getIncrementalProperties() != null
                        ? serverProperties.getOfflineProperties().getIncrementalProperties().pollingIntervalInMinutes : 0;
                return storeIntIfChanged(PreferenceKey.POLLING_INTERVAL_IN_MINUTES.name(), interval);
            case CUSTOM_MAP_SHOW_SETTINGS:
                boolean showSettings = serverProperties != null && serverProperties.getCustomMapProperties() != null &&
                        serverProperties.getCustomMapProperties().getShowSettings();
                return storeBooleanIfChanged(PreferenceKey.CUSTOM_MAP_SHOW_SETTINGS.name(), showSettings);
            // Boolean.TRUE.equals turns a null isEnabled() into false, so no null is ever unboxed
            // here.
            case UNIVERSAL_LINKS_ENABLED:
                boolean isUniversalLinkEnabled = serverProperties != null && serverProperties.getUniversalLinksProperties() != null &&
                        Boolean.TRUE.equals(serverProperties.getUniversalLinksProperties().isEnabled());
                return storeBooleanIfChanged(PreferenceKey.UNIVERSAL_LINKS_ENABLED.name(), isUniversalLinkEnabled);
            // Without client scripting properties the stored flag is kept and no change is
            // reported. With them, getClientScriptsDebuggingEnabled must give a non-null value for
            // storeBooleanIfChanged.
            case CLIENT_SCRIPT_DEBUGGING_ENABLED:
                ServerProperties.ClientScriptingProperties clientScriptingProperties = serverProperties != null ? serverProperties.getClientScriptingProperties() : null;
                return clientScriptingProperties != null ? storeBooleanIfChanged(PreferenceKey.CLIENT_SCRIPT_DEBUGGING_ENABLED.name(),
                        clientScriptingProperties.getClientScriptsDebuggingEnabled()) : false;
        }

        // Reached only by keys that the switch above did not return for. The groups do not
        // overlap, but a key added to two helpers would be handled by whichever is called first.
        Boolean security = applySecurityProperties(key, serverProperties);
        if (security != null) return security;

        Boolean ui = applyUiProperties(key, serverProperties);
        if (ui != null) return ui;

        Boolean formatting = applyFormattingProperties(key, serverProperties);
        if (formatting != null) return formatting;

        Boolean mobile = applyMobileProperties(key, serverProperties);
        if (mobile != null) return mobile;

        // Every current constant is handled above, so only a constant added without a case gets
        // here.
        return false;
    }

    /**
     * Writes directly, with no change check and no publishing. A null or empty value leaves the
     * stored version untouched, whereas storeStringIfChanged would remove it.
     */
    private void saveAppVersion(String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        preferences.edit().putString(PreferenceKey.INSTANCE_CURRENT_APP_VERSION.name(), value).apply();
    }

    /**
     * Null clears the flag, so getInstanceCurrentScriptVersionFound returns null. A non-null value
     * is wrapped in a ServerProperties that carries only instance properties, so the
     * INSTANCE_CURRENT_SCRIPT_VERSION_FOUND case writes it under the usual change check. The
     * result is dropped and nothing is published.
     */
    private void saveScriptVersionFound(Boolean value) {
        if (value == null) {
            remove2(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name());
        } else {
            ServerProperties serverProperties = new ServerProperties();
            serverProperties.setInstanceProperties(new InstanceProperties("", "", value));
            applyServerProperty(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND, serverProperties);
        }
    }

    /**
     * Returns null for keys outside the formatting group, which tells applyServerProperty to try
     * the next helper; for its own keys it returns the change result. A missing formatting section
     * clears all eight prefix and locale keys, and their getters then return null.
     */
    private Boolean applyFormattingProperties(PreferenceKey key, ServerProperties serverProperties) {
        // Computed once, so that each case can test it without repeating the null chain.
        boolean formattingPropertyNotNull = serverProperties != null && serverProperties.getFormattingProperties() != null;
        ServerProperties.FormattingProperties formattingProperties = formattingPropertyNotNull ? serverProperties.getFormattingProperties() : null;

        switch (key) {
            case FORMATTING_DAY_PREFIX:
                String formattingDayPrefix = formattingPropertyNotNull ? formattingProperties.getDayPrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_DAY_PREFIX.name(), formattingDayPrefix);
            case FORMATTING_HOUR_PREFIX:
                String formattingHourPrefix = formattingPropertyNotNull ? formattingProperties.getHourPrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_HOUR_PREFIX.name(), formattingHourPrefix);
            case FORMATTING_MINUTE_PREFIX:
                String formattingMinutePrefix = formattingPropertyNotNull ? formattingProperties.getMinutePrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_MINUTE_PREFIX.name(), formattingMinutePrefix);
            case FORMATTING_DAYS_PREFIX:
                String formattingDaysPrefix = formattingPropertyNotNull ? formattingProperties.getDaysPrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_DAYS_PREFIX.name(), formattingDaysPrefix);
            case FORMATTING_HOURS_PREFIX:
                String formattingHoursPrefix = formattingPropertyNotNull ? formattingProperties.getHoursPrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_HOURS_PREFIX.name(), formattingHoursPrefix);
            case FORMATTING_MINUTES_PREFIX:
                String formattingMinutesPrefix = formattingPropertyNotNull ? formattingProperties.getMinutesPrefix() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_MINUTES_PREFIX.name(), formattingMinutesPrefix);
            case FORMATTING_LOCALE_LANGUAGE_CODE:
                String formattingLanguageCode = formattingPropertyNotNull ? formattingProperties.getLanguageCode() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_LOCALE_LANGUAGE_CODE.name(), formattingLanguageCode);
            case FORMATTING_LOCALE_COUNTRY_CODE:
                String formattingLocaleCOuntryCode = formattingPropertyNotNull ? formattingProperties.getCountryCode() : null;
                return storeStringIfChanged(PreferenceKey.FORMATTING_LOCALE_COUNTRY_CODE.name(), formattingLocaleCOuntryCode);
        }
        return null;
    }

    /**
     * Follows the same null-for-other-keys contract. A missing mobile section stores false or 0
     * for most keys, keeps the stored value for the two critical notification flags, and clears
     * the X-axis threshold and offline script filter entries.
     */
    private Boolean applyMobileProperties(PreferenceKey key, ServerProperties serverProperties) {
        boolean mobilePropertiesNotNull = serverProperties != null && serverProperties.getMobileProperties() != null;
        MobilePropertiesEntity mobileProperties = mobilePropertiesNotNull ? serverProperties.getMobileProperties() : null;

        switch (key) {
            case ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS:
                boolean extUserEnabled = mobilePropertiesNotNull && mobileProperties.isAttachmentAccessAllowedForExtUsers();
                return storeBooleanIfChanged(PreferenceKey.ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS.name(), extUserEnabled);
            case PERFORMANCE_MONITORING_ENABLE:
                boolean isPerformanceMonitoringEnabled = mobilePropertiesNotNull && mobileProperties.isPerformanceMonitoringEnabled();
                return storeBooleanIfChanged(PreferenceKey.PERFORMANCE_MONITORING_ENABLE.name(), isPerformanceMonitoringEnabled);
            case DATA_METADATA_ENABLE:
                boolean metadataNotNull = mobilePropertiesNotNull && mobileProperties.getDataMetadataEnabled() != null;
                boolean isDataMetadataEnabled = metadataNotNull && mobileProperties.getDataMetadataEnabled();
                // DATA_METADATA_ENABLE precedes RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN in the
                // enum. When the metadata flag is null, a restart-flag change written by the
                // fall-through is reported under DATA_METADATA_ENABLE, and the restart key's own
                // turn finds no change.
                if (metadataNotNull) {
                    return storeBooleanIfChanged(PreferenceKey.DATA_METADATA_ENABLE.name(), isDataMetadataEnabled);
                }
                // Without a metadata flag this falls through to the manual location tracking restart flag
            case RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN:
                boolean isRestartManualLocationTrackingOnLoginEnabled = mobilePropertiesNotNull && mobileProperties.isRestartManualLocationTrackingOnLogin();
                return storeBooleanIfChanged(PreferenceKey.RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN.name(), isRestartManualLocationTrackingOnLoginEnabled);
            case CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS:
                // The 0L fallback is stored rather than cleared. The getter's default is also 0,
                // so reads are the same either way.
                long calendarPaginationDebounceMilliseconds = mobilePropertiesNotNull ? mobileProperties.getCalendarPaginationDebounceMilliseconds() : 0L;
                return storeLongIfChanged(PreferenceKey.CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS.name(), calendarPaginationDebounceMilliseconds);
            case CALENDAR_MINIMUM_ITEM_COUNT:
                // The same stored 0 fallback applies here; getCalendarMinimumItemCount also
                // defaults to 0.
                int calendarMinimumItemCount = mobilePropertiesNotNull ? mobileProperties.getCalendarMinimumItemCount() : 0;
                return storeIntIfChanged(PreferenceKey.CALENDAR_MINIMUM_ITEM_COUNT.name(), calendarMinimumItemCount);
            case IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED:
                // A missing section or a null flag leaves the stored value alone and reports no
                // change, so an earlier server value survives a response that omits it. The
                // reprompt flag below follows the same rule.
                if (mobilePropertiesNotNull && mobileProperties.getCriticalNotificationsFeatureEnabled() != null) {
                    boolean isNotificationsEnabled = mobileProperties.getCriticalNotificationsFeatureEnabled();
                    return storeBooleanIfChanged(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED.name(), isNotificationsEnabled);
                }
                return false;
            case IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED:
                if (mobilePropertiesNotNull && mobileProperties.getCriticalNotificationsRepromptEnabled() != null) {
                    boolean isCriticalNotificationsRepromptEnabled = mobileProperties.getCriticalNotificationsRepromptEnabled();
                    return storeBooleanIfChanged(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED.name(), isCriticalNotificationsRepromptEnabled);
                }
                return false;
            case IS_OFFLINE_DATA_DEDUPLICATION_ENABLED:
                boolean isOfflineDataDeduplicationEnabled = mobilePropertiesNotNull && mobileProperties.isOfflineDataDeduplicationEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_OFFLINE_DATA_DEDUPLICATION_ENABLED.name(), isOfflineDataDeduplicationEnabled);
            case IS_EXTEND_WEB_SESSION_ENABLED:
                boolean isExtendWebSessionEnabled = mobilePropertiesNotNull && mobileProperties.isExtendWebSessionEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_EXTEND_WEB_SESSION_ENABLED.name(), isExtendWebSessionEnabled);
            case IS_SIDEBAR_ENABLED:
                boolean isSidebarEnabled = mobilePropertiesNotNull && mobileProperties.isSidebarEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_SIDEBAR_ENABLED.name(), isSidebarEnabled);
            case HANDLE_APP_LINK_WITH_INTENT:
                boolean isHandleAppLinkWithIntentEnabled = mobilePropertiesNotNull && mobileProperties.getHandleAppLinkWithIntent();
                return storeBooleanIfChanged(PreferenceKey.HANDLE_APP_LINK_WITH_INTENT.name(), isHandleAppLinkWithIntentEnabled);
            // Tri-state. A number is stored under the -1 rule of storeIntIfChanged, and an absent
            // value clears the key so that getDataVisualizationXAxisThreshold returns null.
            // Example: stored 10 and a response without a threshold, so the key is removed and
            // true returned.
            case DATA_VISUALIZATION_X_AXIS_THRESHOLD:
                Integer dataVisualizationXAxisThreshold = mobileProperties != null ? mobileProperties.getDataVisualizationXAxisThreshold() : null;
                if (dataVisualizationXAxisThreshold != null) {
                    return storeIntIfChanged(PreferenceKey.DATA_VISUALIZATION_X_AXIS_THRESHOLD.name(), dataVisualizationXAxisThreshold);
                }
                // A change is reported only when there was an entry to remove; with none, the
                // result is FALSE.
                if (preferences.contains(PreferenceKey.DATA_VISUALIZATION_X_AXIS_THRESHOLD.name())) {
                    remove2(PreferenceKey.DATA_VISUALIZATION_X_AXIS_THRESHOLD.name());
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case IS_CAMERA_ZOOM_RATIO_ENABLED:
                boolean isCameraZoomRatioEnabled = mobilePropertiesNotNull && mobileProperties.isCameraZoomRatioEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_CAMERA_ZOOM_RATIO_ENABLED.name(), isCameraZoomRatioEnabled);
            case IS_MAX_CAMERA_RESOLUTION_ENABLED:
                boolean isMaxCameraResolutionEnabled = mobilePropertiesNotNull && mobileProperties.isMaxCameraResolutionEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_MAX_CAMERA_RESOLUTION_ENABLED.name(), isMaxCameraResolutionEnabled);
            case IS_OFFLINE_BYPASS_CACHE_ENABLED:
                boolean isOfflineBypassCacheEnabled = mobilePropertiesNotNull && mobileProperties.isOfflineBypassCacheEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_OFFLINE_BYPASS_CACHE_ENABLED.name(), isOfflineBypassCacheEnabled);
            case IS_OFFLINE_SCRIPT_FILTERS_ENABLED:
                // Follows the same tri-state rule as the X-axis threshold: a null flag removes any
                // stored value, so isOfflineScriptFiltersEnabled falls back to false, and a change
                // is reported only if an entry existed.
                Boolean isOfflineScriptFiltersEnabled = mobilePropertiesNotNull && mobileProperties != null ? mobileProperties.getOfflineScriptFiltersEnabled() : null;
                if (isOfflineScriptFiltersEnabled != null) {
                    return storeBooleanIfChanged(PreferenceKey.IS_OFFLINE_SCRIPT_FILTERS_ENABLED.name(), isOfflineScriptFiltersEnabled);
                }
                if (preferences.contains(PreferenceKey.IS_OFFLINE_SCRIPT_FILTERS_ENABLED.name())) {
                    remove2(PreferenceKey.IS_OFFLINE_SCRIPT_FILTERS_ENABLED.name());
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            // A missing mobile section writes false here, which overrides the getter's default of
            // true from then on.
            case IS_GO_OFFLINE_AUTOMATICALLY_ENABLED:
                boolean isGoOfflineAutomaticallyEnabled = mobilePropertiesNotNull && mobileProperties.isGoOfflineAutomaticallyEnabled();
                return storeBooleanIfChanged(PreferenceKey.IS_GO_OFFLINE_AUTOMATICALLY_ENABLED.name(), isGoOfflineAutomaticallyEnabled);
            case MOBILE_CARDS_SHOW_SECONDS:
                boolean mobileCardsShowSeconds = mobilePropertiesNotNull && mobileProperties.getMobileCardsShowSeconds();
                return storeBooleanIfChanged(PreferenceKey.MOBILE_CARDS_SHOW_SECONDS.name(), mobileCardsShowSeconds);
            case ACTIVITY_STREAM_SHOW_SECONDS:
                boolean activityStreamShowSeconds = mobilePropertiesNotNull && mobileProperties.getActivityStreamShowSeconds();
                return storeBooleanIfChanged(PreferenceKey.ACTIVITY_STREAM_SHOW_SECONDS.name(), activityStreamShowSeconds);
            case RECORD_SCREEN_DETAILS_SHOW_SECONDS:
                boolean recordScreenDetailsShowSeconds = mobilePropertiesNotNull && mobileProperties.getRecordScreenDetailsShowSeconds();
                return storeBooleanIfChanged(PreferenceKey.RECORD_SCREEN_DETAILS_SHOW_SECONDS.name(), recordScreenDetailsShowSeconds);
            case USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS:
                boolean useDeviceSettingsForDateTimeFormats = mobilePropertiesNotNull && mobileProperties.getUseDeviceSettingsForDateTimeFormats();
                return storeBooleanIfChanged(PreferenceKey.USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS.name(), useDeviceSettingsForDateTimeFormats);
            case IS_CUSTOM_BRANDING_ENABLED:
                return storeBooleanIfChanged(PreferenceKey.IS_CUSTOM_BRANDING_ENABLED.name(), mobilePropertiesNotNull && mobileProperties.isCustomBrandingEnabled());
            case IS_FAVORITES_ENABLED:
                return storeBooleanIfChanged(PreferenceKey.IS_FAVORITES_ENABLED.name(), mobilePropertiesNotNull && mobileProperties.isFavoritesEnabled());
        }
        return null;
    }

    /**
     * Handles the security group, returning null for every other key. A missing section stores
     * false for all six keys, including the two allow flags whose getters default to true.
     */
    private Boolean applySecurityProperties(PreferenceKey key, ServerProperties serverProperties) {
        boolean securityPropertiesNotNull = serverProperties != null && serverProperties.getSecurityProperties() != null;
        ServerProperties.SecurityProperties securityProperties = securityPropertiesNotNull ? serverProperties.getSecurityProperties() : null;

        switch (key) {
            case SECURITY_IS_PIN_CODE_REQUIRED:
                boolean requiredPinCode = securityPropertiesNotNull && securityProperties.isPinCodeRequired();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_PIN_CODE_REQUIRED.name(), requiredPinCode);
            case SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND:
                boolean clearClipboardBackground = securityPropertiesNotNull && securityProperties.isClearingClipboardInBackground();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND.name(), clearClipboardBackground);
            case SECURITY_IS_BLURRED_IN_BACKGROUND:
                boolean blurredInBackgroud = securityPropertiesNotNull && securityProperties.isBlurredInBackground();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_BLURRED_IN_BACKGROUND.name(), blurredInBackgroud);
            case SECURITY_IS_BLOCK_ATTACHMENT_SHARING:
                boolean blockingAttachmentSharing = securityPropertiesNotNull && securityProperties.isBlockingAttachmentSharing();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_BLOCK_ATTACHMENT_SHARING.name(), blockingAttachmentSharing);
            case SECURITY_IS_ALLOW_ROOTED_DEVICE:
                boolean allowRootedDevice = securityPropertiesNotNull && securityProperties.isAllowRootedDevice();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_ALLOW_ROOTED_DEVICE.name(), allowRootedDevice);
            case SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN:
                // Inverted: when the server forces encryption, a device without a PIN is not
                // allowed. Example: isEncryptionForced() true gives false stored. Without a
                // security section the result is also false, not the getter's default of true.
                boolean allowDeviceWithoutPin = securityPropertiesNotNull && !securityProperties.isEncryptionForced();
                return storeBooleanIfChanged(PreferenceKey.SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN.name(), allowDeviceWithoutPin);
        }
        return null;
    }

    /**
     * Handles the UI group, returning null for other keys. A missing section clears the three
     * labels, whose getters then return "", and makes the chart flag null, so that flag is
     * cleared.
     */
    private Boolean applyUiProperties(PreferenceKey key, ServerProperties serverProperties) {
        boolean uiPropertiesNotNull = serverProperties != null && serverProperties.getUiProperties() != null;
        ServerProperties.UiProperties uiProperties = uiPropertiesNotNull ? serverProperties.getUiProperties() : null;

        switch (key) {
            case UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE:
                boolean hideApplicationScreen = uiPropertiesNotNull && uiProperties.isHideApplicationsScreenImage();
                return storeBooleanIfChanged(PreferenceKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE.name(), hideApplicationScreen);
            case UI_WRITEBACK_SUBMIT_LABEL:
                String writebackSubmitLabel = uiPropertiesNotNull ? uiProperties.getWritebackSubmitLabel() : null;
                return storeStringIfChanged(PreferenceKey.UI_WRITEBACK_SUBMIT_LABEL.name(), writebackSubmitLabel);
            case UI_DOCUMENT_SUBMIT_LABEL:
                String documentSubmitLabel = uiPropertiesNotNull ? uiProperties.getDocumentSubmitLabel() : null;
                return storeStringIfChanged(PreferenceKey.UI_DOCUMENT_SUBMIT_LABEL.name(), documentSubmitLabel);
            case UI_NO_DATA_AVAILIBLE_LABEL:
                String noDataAvailableLabel = uiPropertiesNotNull ? uiProperties.getNoDataAvailable() : null;
                return storeStringIfChanged(PreferenceKey.UI_NO_DATA_AVAILIBLE_LABEL.name(), noDataAvailableLabel);
            case UI_IS_CHART_ACCESSIBILITY_REQUIRED:
                Boolean chartAccessibilityRequired = uiPropertiesNotNull ? uiProperties.getIsChartAccessibilityEnabled() : null;
                return storeChartAccessibility(PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name(), chartAccessibilityRequired);
        }
        return null;
    }

    /**
     * The default 0 applies only until a mobile pass runs; that pass stores 0 itself when the
     * section is missing.
     */
    public int getCalendarMinimumItemCount() {
        return preferences.getInt(PreferenceKey.CALENDAR_MINIMUM_ITEM_COUNT.name(), 0);
    }

    /**
     * The default true holds only until the first pass, which writes false when the mobile section
     * is missing.
     */
    public boolean isGoOfflineAutomaticallyEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_GO_OFFLINE_AUTOMATICALLY_ENABLED.name(), true);
    }

    public long getCalendarPaginationDebounceMilliseconds() {
        return preferences.getLong(PreferenceKey.CALENDAR_PAGINATION_DEBOUNCE_MILLISECONDS.name(), 0L);
    }

    /**
     * Not a PreferenceKey: only setInstanceUpgraded writes it, and no server pass touches it.
     */
    public boolean isInstanceUpgraded() {
        return preferences.getBoolean("instance_upgraded_key", false);
    }

    /**
     * Whether the instance upgrade check after login is turned off. Like instance_upgraded_key this
     * is not a PreferenceKey: no server pass writes it, so the check runs unless it is stored.
     */
    public boolean isUpgradeCheckDisabled() {
        return preferences.getBoolean("upgrade_check_disabled_key", false);
    }

    /**
     * Whether document cells hide their bottom separator line. Like instance_upgraded_key this is
     * not a PreferenceKey: no server pass writes it, so the line shows unless it is stored.
     */
    public boolean isBottomLineHidden() {
        return preferences.getBoolean("bottom_line_hidden_key", false);
    }

    /** Whether search inputs keep their text selection actions; not a PreferenceKey either. */
    public boolean areCustomActionsEnabled() {
        return preferences.getBoolean("custom_actions_enabled_key", false);
    }

    /** Whether documents offer favorites online. */
    public boolean isFavoritesEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_FAVORITES_ENABLED.name(), false);
    }

    /** The notice shown above the launcher's item sections; null when none is stored. */
    public String getInfoText() {
        return preferences.getString("info_text_key", null);
    }

    /**
     * Tri-state: null when the flag was never stored or was cleared by
     * saveScriptVersionFound(null). The false passed as the default is never returned for a
     * missing key.
     */
    public Boolean getInstanceCurrentScriptVersionFound() {
        return preferences.contains(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name()) ?
                preferences.getBoolean(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND.name(), false) : null;
    }

    public boolean isMaxCameraResolutionEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_MAX_CAMERA_RESOLUTION_ENABLED.name(), false);
    }

    public boolean isCustomMapShowSettings() {
        return preferences.getBoolean(PreferenceKey.CUSTOM_MAP_SHOW_SETTINGS.name(), false);
    }

    /**
     * The default true holds only until a mobile pass writes false for a missing section.
     */
    public boolean isOfflineBypassCacheEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_OFFLINE_BYPASS_CACHE_ENABLED.name(), true);
    }

    /**
     * Tri-state, like getInstanceCurrentScriptVersionFound. setDataMetadataEnable(null) clears it
     * back to null.
     */
    public Boolean getDataMetadataEnable() {
        return preferences.contains(PreferenceKey.DATA_METADATA_ENABLE.name()) ?
                preferences.getBoolean(PreferenceKey.DATA_METADATA_ENABLE.name(), false) : null;
    }

    public boolean isOfflineDataDeduplicationEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_OFFLINE_DATA_DEDUPLICATION_ENABLED.name(), false);
    }

    /**
     * -1 is both the absent default and the value that storeIntIfChanged never keeps, so any
     * negative read maps to null. Example: stored 0 returns 0; absent reads -1 and returns null.
     */
    public Integer getDataVisualizationXAxisThreshold() {
        int xAxisThreshold = preferences.getInt(PreferenceKey.DATA_VISUALIZATION_X_AXIS_THRESHOLD.name(), -1);
        return xAxisThreshold > -1 ? xAxisThreshold : null;
    }

    public boolean isOfflineScriptFiltersEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_OFFLINE_SCRIPT_FILTERS_ENABLED.name(), false);
    }

    public String getFormattingDayPrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_DAY_PREFIX.name(), null);
    }

    /**
     * True only when the store holds no entries at all, including non-PreferenceKey entries such
     * as instance_upgraded_key. After one emitChangedProperties pass it is false, because booleans
     * are always written the first time they are seen.
     */
    public boolean isPreferencesEmpty() {
        return preferences.getAll().isEmpty();
    }

    public String getFormattingDaysPrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_DAYS_PREFIX.name(), null);
    }

    /**
     * Null means no whitelist is stored; empty sets are never kept, so an empty result does not
     * come from a server pass.
     */
    public Set<String> getDeeplinkWhitelist() {
        return preferences.getStringSet(PreferenceKey.DEEPLINK_WHITELIST.name(), null);
    }

    public boolean isFilterServerExecutionEnabled() {
        return preferences.getBoolean(PreferenceKey.FILTER_SERVER_EXECUTION_ENABLED.name(), false);
    }

    public boolean isHandleAppLinkWithIntent() {
        return preferences.getBoolean(PreferenceKey.HANDLE_APP_LINK_WITH_INTENT.name(), false);
    }

    /**
     * Applies only the two critical notification keys by calling applyMobileProperties directly.
     * The change results are dropped, so getPropertiesStream subscribers are not told, and a null
     * flag still leaves the stored value in place.
     */
    public void applyCriticalNotificationsSettings(ServerProperties serverProperties) {
        applyMobileProperties(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED, serverProperties);
        applyMobileProperties(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED, serverProperties);
    }

    public String getFormattingHourPrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_HOUR_PREFIX.name(), null);
    }

    public String getFormattingHoursPrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_HOURS_PREFIX.name(), null);
    }

    public String getImageRecognitionApiKey() {
        return preferences.getString(PreferenceKey.IMAGE_RECOGNITION_API_KEY.name(), null);
    }

    public String getInstanceId() {
        return preferences.getString(PreferenceKey.INSTANCE_ID.name(), null);
    }

    public boolean isAttachmentAccessAllowedForExtUsers() {
        return preferences.getBoolean(PreferenceKey.ATTACHMENT_ACCESS_ALLOWED_FOR_EXT_USERS.name(), false);
    }

    public boolean isSecurityBlockAttachmentSharing() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_BLOCK_ATTACHMENT_SHARING.name(), false);
    }

    /**
     * Applies the script-version flag and then the app version. When the flag is null, the first
     * call already writes the app version through the fall-through, so the second call finds
     * nothing to change. Results are dropped and nothing is published.
     */
    public void applyScriptAndAppVersion(ServerProperties serverProperties) {
        applyServerProperty(PreferenceKey.INSTANCE_CURRENT_SCRIPT_VERSION_FOUND, serverProperties);
        applyServerProperty(PreferenceKey.INSTANCE_CURRENT_APP_VERSION, serverProperties);
    }

    public boolean isSecurityBlurredInBackground() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_BLURRED_IN_BACKGROUND.name(), false);
    }

    /**
     * Writes three snapshot values directly, without publishing. A null script flag or null
     * metadata flag clears that entry, but a null or empty app version keeps the stored one. The
     * snapshot itself must be non-null.
     */
    public void applySnapshot(InstanceState.Result.PropertiesSnapshot snapshot) {
        saveScriptVersionFound(snapshot.getScriptVersionFound());
        setDataMetadataEnable(snapshot.getDataMetadataEnabled());
        saveAppVersion(snapshot.getAppVersion());
    }

    /**
     * Returns false both when false is stored and when nothing is stored; pair it with
     * hasChartAccessibilityRequired to tell the two apart.
     */
    public Boolean getChartAccessibilityRequired() {
        return preferences.getBoolean(PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name(), false);
    }

    public Boolean hasChartAccessibilityRequired() {
        return preferences.contains(PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED.name());
    }

    /**
     * Unlike saveAppVersion, a null is passed straight to the editor, where putString with null
     * removes the key, so getInstanceCurrentAppVersion returns to its default.
     */
    public void setInstanceAppVersion(String version) {
        preferences.edit().putString(PreferenceKey.INSTANCE_CURRENT_APP_VERSION.name(), version).apply();
    }

    public boolean isSecurityClearingClipboardInBackground() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_CLEARING_CLIPBOARD_IN_BACKGROUND.name(), false);
    }

    /**
     * Writes directly, with no change check and no publishing. Null removes the key, so
     * getDataMetadataEnable returns null.
     */
    public void setDataMetadataEnable(Boolean enable) {
        if (enable == null) {
            remove2(PreferenceKey.DATA_METADATA_ENABLE.name());
        } else {
            preferences.edit().putBoolean(PreferenceKey.DATA_METADATA_ENABLE.name(), enable).apply();
        }
    }

    public boolean isClientScriptDebuggingEnabled() {
        return preferences.getBoolean(PreferenceKey.CLIENT_SCRIPT_DEBUGGING_ENABLED.name(), false);
    }

    /**
     * The only writer of instance_upgraded_key that is shown; isInstanceUpgraded reads it back
     * with a default of false.
     */
    public void setInstanceUpgraded(boolean isUpgraded) {
        preferences.edit().putBoolean("instance_upgraded_key", isUpgraded).apply();
    }

    /**
     * The default true holds only until a mobile pass writes false for a missing section.
     */
    public boolean isExtendWebSessionEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_EXTEND_WEB_SESSION_ENABLED.name(), true);
    }

    public boolean isHideApplicationsScreenImage() {
        return preferences.getBoolean(PreferenceKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE.name(), false);
    }

    public boolean isImageRecognitionEnabled() {
        return preferences.getBoolean(PreferenceKey.IMAGE_RECOGNITION_ENABLED.name(), false);
    }

    /**
     * Deferred: emitChangedProperties runs only when the Completable is subscribed, on whatever
     * scheduler the subscriber picks, and it runs again on every subscription. A repeat with the
     * same properties changes nothing and emits nothing. An exception thrown during the pass
     * becomes the Completable's error.
     */
    public Completable emitChangedPropertiesAsync(ServerProperties serverProperties) {
        return Completable.fromAction(() -> {
            emitChangedProperties(serverProperties);
        });
    }

    public boolean isIncrementalOfflineEnabled() {
        return preferences.getBoolean(PreferenceKey.INCREMENTAL_OFFLINE_IS_ENABLED.name(), false);
    }

    /**
     * Stores the inverse of inputValue: true stores false and false stores true. Null clears the
     * flag rather than being inverted.
     */
    public void setScriptVersionFoundNegated(Boolean inputValue) {
        if (inputValue != null) {
            saveScriptVersionFound(!inputValue);
        } else {
            saveScriptVersionFound(null);
        }
    }

    public boolean isOfflineEnabled() {
        return preferences.getBoolean(PreferenceKey.OFFLINE_IS_ENABLED.name(), false);
    }

    public boolean isRestartManualLocationTrackingOnLogin() {
        return preferences.getBoolean(PreferenceKey.RESTART_MANUAL_LOCATION_TRACKING_ON_LOGIN.name(), false);
    }

    /**
     * The default true holds only until a mobile pass writes false for a missing section.
     */
    public boolean isPerformanceMonitoringEnable() {
        return preferences.getBoolean(PreferenceKey.PERFORMANCE_MONITORING_ENABLE.name(), true);
    }
    
    /**
     * Maps the response to its ServerProperties and, on success, writes only the
     * device-without-PIN flag, without publishing it; the full pass is left to
     * emitChangedPropertiesAsync. subscribeOn moves subscription to the Android main thread, but
     * where the request runs also depends on the Single that serverApi returns. In RxJava 3, a
     * null from getServerProperties fails the Single.
     */
    public Single<ServerProperties> fetchServerProperties() {
        return serverApi.fetchServerProperties()
                .map(ServerPropertiesResponse::getServerProperties)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::applyDeviceWithoutPin);
    }

    public boolean isSecurityPinCodeRequired() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_PIN_CODE_REQUIRED.name(), false);
    }

    public boolean isUseDeviceSettingsForDateTimeFormats() {
        return preferences.getBoolean(PreferenceKey.USE_DEVICE_SETTINGS_FOR_DATE_TIME_FORMATS.name(), false);
    }

    public boolean isScheduledDownloadEnabled() {
        return preferences.getBoolean(PreferenceKey.SCHEDULED_DOWNLOAD_IS_ENABLED.name(), false);
    }

    public boolean isCustomBrandingEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_CUSTOM_BRANDING_ENABLED.name(), false);
    }

    public boolean isSidebarEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_SIDEBAR_ENABLED.name(), false);
    }

    public boolean isUniversalLinksEnabled() {
        return preferences.getBoolean(PreferenceKey.UNIVERSAL_LINKS_ENABLED.name(), false);
    }

    public String getFormattingLocaleCountryCode() {
        return preferences.getString(PreferenceKey.FORMATTING_LOCALE_COUNTRY_CODE.name(), null);
    }

    public String getFormattingLocaleLanguageCode() {
        return preferences.getString(PreferenceKey.FORMATTING_LOCALE_LANGUAGE_CODE.name(), null);
    }

    public boolean isLocationActionBasedTrackEnabled() {
        return preferences.getBoolean(PreferenceKey.LOCATION_ACTION_BASED_TRACK_ENABLED.name(), false);
    }

    public boolean isLocationEnabled() {
        return preferences.getBoolean(PreferenceKey.LOCATION_ENABLED.name(), false);
    }

    public boolean isLocationManualTrackEnabled() {
        return preferences.getBoolean(PreferenceKey.LOCATION_MANUAL_TRACK_ENABLED.name(), false);
    }

    /**
     * When the server sends -1 or no geolocation section, the key is removed, so this default of
     * 60 applies again.
     */
    public long getLocationManualTrackFrequency() {
        return preferences.getLong(PreferenceKey.LOCATION_MANUAL_TRACK_FREQUENCY.name(), 60);
    }

    /**
     * Follows the same rule as the frequency: a -1 or missing geolocation section brings back the
     * default of 100.
     */
    public long getLocationManualTrackProximity() {
        return preferences.getLong(PreferenceKey.LOCATION_MANUAL_TRACK_PROXIMITY.name(), 100);
    }

    public String getFormattingMinutePrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_MINUTE_PREFIX.name(), null);
    }

    public String getFormattingMinutesPrefix() {
        return preferences.getString(PreferenceKey.FORMATTING_MINUTES_PREFIX.name(), null);
    }

    /**
     * Labels are never stored empty, so "" here means that no label was sent.
     */
    public String getUiNoDataAvailableLabel() {
        return preferences.getString(PreferenceKey.UI_NO_DATA_AVAILIBLE_LABEL.name(), "");
    }

    public int getPaginationInitialWindowSize() {
        return preferences.getInt(PreferenceKey.PAGINATION_INITIAL_WINDOW_SIZE.name(), 0);
    }

    /**
     * The default true holds only until a pass runs. A missing security section writes false, and
     * otherwise the value is the inverse of forced encryption.
     */
    public boolean isSecurityAllowDeviceWithoutPin() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_ALLOW_DEVICE_WITHOUT_PIN.name(), true);
    }

    public int getPaginationWindowSize() {
        return preferences.getInt(PreferenceKey.PAGINATION_WINDOW_SIZE.name(), 0);
    }

    /**
     * The default true is replaced by false on the first pass that has no security section.
     */
    public boolean isSecurityAllowRootedDevice() {
        return preferences.getBoolean(PreferenceKey.SECURITY_IS_ALLOW_ROOTED_DEVICE.name(), true);
    }

    /**
     * A missing offline or incremental section stores 0, which matches this default.
     */
    public int getPollingIntervalInMinutes() {
        return preferences.getInt(PreferenceKey.POLLING_INTERVAL_IN_MINUTES.name(), 0);
    }

    /**
     * Hands back the injected Subject typed as Observable. Every ChangedKeys published by
     * emitChangedProperties arrives here; the direct setters and the apply* methods that drop
     * their results send nothing.
     */
    public Observable<ChangedKeys> getPropertiesStream() {
        return propertiesEmitter;
    }

    public int getScheduledDownloadReminderOffset() {
        return preferences.getInt(PreferenceKey.SCHEDULED_DOWNLOAD_REMINDER_OFFSET.name(), 0);
    }

    public boolean isUserLocationTracked() {
        return preferences.getBoolean(PreferenceKey.USER_IS_LOCATION_TRACKED.name(), false);
    }

    /**
     * Behaves like the no-data label: "" means that no label is stored.
     */
    public String getUiWritebackSubmitLabel() {
        return preferences.getString(PreferenceKey.UI_WRITEBACK_SUBMIT_LABEL.name(), "");
    }

    public boolean isCameraZoomRatioEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_CAMERA_ZOOM_RATIO_ENABLED.name(), false);
    }

    /**
     * Declared Boolean but never null: a missing key gives false. A response that omits the flag
     * keeps whatever was stored before.
     */
    public Boolean isCriticalNotificationsFeatureEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_FEATURE_ENABLED.name(), false);
    }

    /**
     * The default applies while no version is stored: before the first pass, or after a missing
     * version or a null passed to setInstanceAppVersion cleared it.
     */
    public String getInstanceCurrentAppVersion() {
        return preferences.getString(PreferenceKey.INSTANCE_CURRENT_APP_VERSION.name(), "7.0.0");
    }

    /**
     * Never null, and it keeps its stored value across responses that omit the flag, like
     * isCriticalNotificationsFeatureEnabled.
     */
    public Boolean isCriticalNotificationsRepromptEnabled() {
        return preferences.getBoolean(PreferenceKey.IS_CRITICAL_NOTIFICATIONS_REPROMPT_ENABLED.name(), false);
    }
}
