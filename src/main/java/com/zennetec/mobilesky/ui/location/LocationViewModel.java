/*
 * Holds the geolocation settings state for one screen and applies the user's actions to
 * GeolocationPreferences. The constructor reads the stored preferences and the permission status
 * once to seed its LiveData fields. It then registers a preference listener that keeps the
 * remaining-time and last-tracking texts current and sends analytics events; onCleared unregisters
 * it. The activity calls onTrackingToggled, onTrackingTypeSelected, onPermissionResult and
 * onTimeSet, and these write preferences. The permission flow runs requestLocationPermission, then
 * the result returns through onPermissionResult, which calls onTrackingToggled again with true
 * when access was granted.
 */
package com.zennetec.mobilesky.ui.location;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialogs.AppSettingsDialog;
import app.geolocation.GeolocationPreferences;
import app.permissions.PermissionManager;
import app.resources2.ResourceIds;
import app.util.LocationHelper;

import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import livedata.ActivityViewModel;

@SuppressWarnings("WeakerAccess")
public class LocationViewModel extends AndroidViewModel {

    /**
     * Math.abs makes the literal positive before it is passed as the permission request code.
     */
    final public static int REQUEST_CODE = Math.abs(-1015306080);
    /**
     * Fetched once, when the class is loaded, and reused for every permission check and request.
     */
    private final static String[] LOCATION_PERMISSIONS = LocationHelper.getPermissions();

    /**
     * True only when location permission is granted and the user has enabled tracking; the server
     * side is kept apart in trackingActive.
     */
    private final ActivityViewModel trackingEnabledState = new ActivityViewModel();
    private final MutableLiveData<ServerProperties.TrackingType> trackingType = new MutableLiveData<>();
    private final ActivityViewModel trackingAllowed = new ActivityViewModel();
    private final ActivityViewModel trackingActive = new ActivityViewModel();
    private final MutableLiveData<String> remainingTimeText = new MutableLiveData<>();
    private final MutableLiveData<String> lastTrackingText = new MutableLiveData<>();
    private final MutableLiveData<String> locationRationale = new MutableLiveData<>();
    private final GeolocationPreferences settings;
    private final PermissionManager locationPermissions;
    private final javax.inject.Provider<AnalyticsEventTracker> analyticsProvider;
    /**
     * Time of the last permission request in milliseconds; it stays 0 until a request is made, so
     * a result with no prior request sees a very large gap.
     */
    private long permissionRequestTime;
    /**
     * Kept in a field so that onCleared can unregister the same instance the constructor
     * registered.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    LocationViewModel(Application app, GeolocationPreferences settings, PermissionManager locationPermissions, javax.inject.Provider<AnalyticsEventTracker> analyticsProvider) {
        super(app);
        this.settings = settings;
        this.locationPermissions = locationPermissions;
        this.analyticsProvider = analyticsProvider;

        // The config flag feeds trackingAllowed and the server flag feeds trackingActive;
        // isTrackingEnabled needs both.
        boolean isTrackingAllowedByConfig = settings.isManualTrackingAllowed();
        boolean isTrackingActive = settings.isTrackingAllowedByServer();
        boolean isLocationPermissionGranted = locationPermissions.hasPermissions(LOCATION_PERMISSIONS);
        boolean isTrackingEnabledByUser = settings.isTrackingEnabledByUser();
        ServerProperties.TrackingType trackingType = settings.getPreferredTrackingType();

        // Current tracking state is based on permissions and
        // user enabling the tracking in app setting. It does not depend
        // on server enabling the tracking.
        trackingEnabledState.setValue(isLocationPermissionGranted && isTrackingEnabledByUser);

        // which tracking types are allowed by configuration
        trackingAllowed.setValue(isTrackingAllowedByConfig);

        // active tracking is controlled by server
        trackingActive.setValue(isTrackingActive);

        remainingTimeText.setValue(buildRemainingTimeText());
        lastTrackingText.setValue(buildLastTrackingText());
        this.trackingType.setValue(trackingType);
        updateRationale(isTrackingAllowedByConfig, isTrackingActive);

        // Registered last, after every LiveData has its first value.
        preferenceListener = ((sharedPreferences, key) -> onPreferenceChanged(settings, sharedPreferences, key));
        settings.registerPreferenceListener(preferenceListener);
    }

    private void onPreferenceChanged(GeolocationPreferences settings, SharedPreferences sharedPreferences, String key) {
        // Only a disable is pushed here; a re-enable reaches trackingEnabledState only through
        // onTrackingToggled or onPermissionResult. postValue lets this run on any thread.
        if (key.equals("TRACKING_ENABLED_BY_USER_KEY")) {
            timber.log.Timber.d("sharedPreferenceChangeListener detected a TRACKING_ENABLED_BY_USER_KEY key change");
            boolean isTrackingEnabledByUser = settings.isTrackingEnabledByUser();
            if (!isTrackingEnabledByUser) {
                trackingEnabledState.postValue(false);
            }
            trackEvent(AnalyticsEventTracker.AnalyticsEvent.LOCATION_TRACKING_STATUS, isTrackingEnabledByUser);
        } else if (key.equals("TRACKING_STOP_TIME_KEY")) {
            timber.log.Timber.d("sharedPreferenceChangeListener detected a TRACKING_STOP_TIME_KEY key change");
            String remainingTime = buildRemainingTimeText();
            remainingTimeText.postValue(remainingTime);
            lastTrackingText.postValue(buildLastTrackingText());
        } else if (key.equals("USER_PREFERRED_TRACKING_TYPE_KEY")) {
            boolean isLocationTrackingEnabled = settings.isTrackingEnabledByUser();
            trackEvent(AnalyticsEventTracker.AnalyticsEvent.LOCATION_TRACKING_TYPE, isLocationTrackingEnabled);
        }
    }

    /**
     * Returns "" for manual tracking, the no-activity label when there is no session or no stop
     * time above 0, and otherwise the summary holding the stop time in short local time format.
     */
    private String buildLastTrackingText() {
        if (settings.isManualTrackingType()) {
            return "";
        }

        Context context = getApplication();
        LocationTracking session = settings.getActionBasedSession();
        long lastStopMillisecond = settings.getTrackingStopTime();
        return session == null || lastStopMillisecond <= 0
                ? context.getString(ResourceIds.lbl_geolocation_no_activity)
                : String.format(context.getString(ResourceIds.geolocation_last_action_summary),
                String.format(context.getString(ResourceIds.geolocation_last_action_led_off),
                        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(lastStopMillisecond))));
    }

    /**
     * Returns "" for action-based tracking and the disabled label for a duration of 0. Otherwise
     * it returns the hours text, with the stop time in parentheses when one is stored.
     */
    private String buildRemainingTimeText() {
        if (settings.isActionBasedTrackingType()) {
            return "";
        }

        String remaining;
        int minutes = settings.getManualTrackingDuration();
        if (minutes == 0) {
            remaining = getApplication().getString(ResourceIds.disabled);
        } else {
            // Integer division, so a duration of 90 minutes gives the hours text for 1.
            remaining = DateTimeUtils.getHoursText(getApplication().getResources(), minutes / 60);
            long stopTrackingMillisecond = settings.getTrackingStopTime();
            if (stopTrackingMillisecond > 0) {
                remaining += " (" + String.format(getApplication().getString(ResourceIds.geolocation_last_action_led_off), DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(new Date(stopTrackingMillisecond))) + ")";
            }
        }

        return remaining;
    }

    /**
     * handles action when user toggles location tracking
     * - changes location tracking state
     * - updates user preference for auto activation of location tracking upon login
     *
     * @param isChecked - configures if tracking is enabled/disabled
     */
    void onTrackingToggled(AppCompatActivity activity, boolean isChecked) {
        // Permission is checked again on every call rather than taken from trackingEnabledState.
        boolean isPermissionGranted = locationPermissions.hasPermissions(LOCATION_PERMISSIONS);

        // Turning tracking on records auto-activation only if permission is already granted;
        // turning it off clears auto-activation only when the user setting was on.
        if (isChecked) {
            settings.setAutoActivateOnLogin(isPermissionGranted);
        } else if (settings.isTrackingEnabledByUser()) {
            settings.setAutoActivateOnLogin(false);
        }

        // With permission missing, the state is forced false and the stored user setting is left
        // as is until onPermissionResult reports a grant.
        if (isChecked && !isPermissionGranted) {
            permissionRequestTime = System.currentTimeMillis();
            trackingEnabledState.setValue(false);
            requestLocationPermission(activity);
        } else {
            // The preference is written only when it differs from the stored value.
            if (isChecked != settings.isTrackingEnabledByUser()) {
                settings.setTrackingEnabledByUser(isChecked);
            }

            trackingEnabledState.setValue(isChecked);

            // Turning on with any type other than action-based starts a session of the stored
            // duration; turning off, or action-based tracking, clears the session.
            if (isChecked && getCurrentTrackingType() != ServerProperties.TrackingType.ActionBased) {
                settings.setTrackingDurationMinutes(getTrackingMinutes());
            } else {
                settings.clearTrackingSession();
            }
        }
    }

    /**
     * handles action when user selects location tracking type
     * - changes location tracking type
     * - stops tracking if user switches to Action Based Tracking type
     * - starts tracking if user switches to Manual Tracking type
     *
     * @param newTrackingType - configures tracking type
     */
    void onTrackingTypeSelected(ServerProperties.TrackingType newTrackingType) {
        // The LiveData is updated first, so observers see the new type before the preferences are
        // written.
        trackingType.setValue(newTrackingType);

        if(newTrackingType != settings.getPreferredTrackingType())
            settings.setPreferredTrackingType(newTrackingType);

        if (newTrackingType == ServerProperties.TrackingType.ActionBased) {
            settings.clearTrackingSession();
        } else {
            settings.setTrackingDurationMinutes(getTrackingMinutes());
        }
    }

    void onPermissionResult(AppCompatActivity activity) {
        boolean isPermissionGranted = locationPermissions.hasPermissions(LOCATION_PERMISSIONS);
        // The state follows the permission alone here; on a grant, onTrackingToggled(true) then
        // writes the user setting, auto-activation and the session.
        trackingEnabledState.setValue(isPermissionGranted);
        if (isPermissionGranted) {
            onTrackingToggled(activity, true);
        }

        // A denial that arrives less than 500 ms after the request shows the settings dialog; e.g.
        // a result 300 ms after the request shows it, one 2000 ms after does not.
        if (!isPermissionGranted && System.currentTimeMillis() - permissionRequestTime < 500) {
            AppSettingsDialog.create(activity, ResourceIds.geolocation_access_desc).show(activity.getSupportFragmentManager(), AppSettingsDialog.javaClassTag);
        }
    }

    void requestLocationPermission(Activity activity) {
        // The access description is formatted with the app name to form the rationale text.
        String rationale = String.format(activity.getString(ResourceIds.geolocation_access_desc), activity.getString(ResourceIds.gs_name));
        locationPermissions.requestPermissionsFromActivity(activity, rationale, LOCATION_PERMISSIONS, REQUEST_CODE);
    }

    public void updateRationale(boolean isTrackingAllowedByConfig, boolean isTrackingActive) {
        Context c = getApplication();
        String rationale;
        // Allowed and active gives rationale 1, allowed only gives rationale 3, and not allowed
        // gives rationale 2 whatever the server state.
        if (isTrackingAllowedByConfig && isTrackingActive) {
            rationale = c.getString(ResourceIds.geolocation_rationale_1);
        } else if (isTrackingAllowedByConfig) {
            rationale = c.getString(ResourceIds.geolocation_rationale_3);
        } else {
            rationale = c.getString(ResourceIds.geolocation_rationale_2);
        }
        locationRationale.setValue(rationale);
    }

    /**
     * Requires both configuration and server; the activity uses it to decide row clickability and
     * announcements.
     */
    public boolean isTrackingEnabled() {
        return trackingAllowed.isTrue() && trackingActive.isTrue();
    }

    /**
     * tracks analytics events
     *
     * @param eventEnum  represents the enum corresponding the analytics event being traked
     * @param isTracking represents true if location tracking is enabled and false if tracking has been disabled
     */
    void trackEvent(AnalyticsEventTracker.AnalyticsEvent eventEnum, boolean isTracking) {
        timber.log.Timber.d("#trackAppseeEvent#eventName = %s", eventEnum.getEventString());
        AnalyticsEventTracker analyticsEventTracker = analyticsProvider.get();
        // When the provider yields no tracker, the event is dropped.
        if (analyticsEventTracker != null) {
            HashMap<String, Object> map = new HashMap<>();

            if (eventEnum == AnalyticsEventTracker.AnalyticsEvent.LOCATION_TRACKING_STATUS) {
                map.put(AnalyticsEventTracker.EventKey.LOCATION_TRACKING_STATUS.getKeyString(), isTracking);
            }

            // ActionBased is reported as "Action-based"; every other type is sent under its enum
            // name, e.g. "Manual".
            String trackingType = getCurrentTrackingType().name();

            if (trackingType.equals(ServerProperties.TrackingType.ActionBased.name())) {
                trackingType = "Action-based";
            }

            map.put(AnalyticsEventTracker.EventKey.LOCATION_TRACKING_TYPE.getKeyString(), trackingType);
            analyticsEventTracker.trackEnumEvent(eventEnum, map);
        }
    }

    void onTimeSet(long minutes) {
        // A value of -1 or one equal to the current duration is ignored; otherwise it is stored
        // multiplied by 60, so 2 becomes 120.
        if (minutes != -1 && minutes != getTrackingMinutes()) {
            settings.setManualTrackingDuration((int)minutes * 60);
        }
    }

    @Override
    protected void onCleared() {
        // Unregistered before super so that no preference change can reach a cleared model.
        settings.unregisterPreferenceListener(preferenceListener);
        super.onCleared();
    }

    public MutableLiveData<String> getLastTrackingText() {
        return lastTrackingText;
    }

    public ServerProperties.TrackingType getCurrentTrackingType() {
        // Returns the LiveData value, which onTrackingTypeSelected updates at once, rather than
        // the stored preference.
        return trackingType.getValue();
    }

    public MutableLiveData<String> getLocationRationale() {
        return locationRationale;
    }

    public ActivityViewModel getTrackingActive() {
        return trackingActive;
    }

    public ActivityViewModel getTrackingAllowed() {
        return trackingAllowed;
    }

    public ActivityViewModel getTrackingEnabled() {
        return trackingEnabledState;
    }

    public LiveData<ServerProperties.TrackingType> getTrackingType() {
        return trackingType;
    }

    public MutableLiveData<String> getRemainingTimeText() {
        return remainingTimeText;
    }

    /**
     * @return the manual tracking duration
     */
    int getTrackingMinutes() {
        // Read from the preferences on every call; no value is cached.
        return settings.getManualTrackingDuration();
    }
}
