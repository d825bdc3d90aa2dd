/*
 * Keeps the user's geolocation tracking settings in a preferences store named "geo_preferences"
 * and combines them with server properties to decide which tracking modes are allowed and whether
 * a session is active. A session is the user-enabled flag, the preferred tracking type and a stop
 * time in epoch milliseconds, where -100 marks a cleared session. Server properties are fetched
 * through a provider at each check, and the checks that catch a NullPointerException from that
 * lookup fall back to false or a default. Action-based sessions arrive through
 * handleTrackingAction, which stores the server's session as JSON and derives a stop time from its
 * duration.
 */
package app.geolocation;

import android.content.Context;
import android.content.SharedPreferences;

import app.accessibility4.PreferencesStore;
import app.servicenow.ServiceNowManager;
import app.servicenow.ReleaseCodename;
import app.storage.EnvironmentPreferencesProvider;

import com.google.gson.Gson;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.actions.LocationTracking;
import com.zennetec.sdk.rest.models.actions.TrackingAction;

import javax.inject.Provider;

import logging.Logger;

import logging.CrashLogger;

public class GeolocationPreferences extends PreferencesStore {
    /**
     * Held as a provider, so each check reads the current server properties rather than a copy
     * taken at construction.
     */
    private final Provider<ServerPropertiesPreferences> serverPropertiesProvider;
    /**
     * Supplies the release codename; a non-null codename in the Tokyo group refuses action-based
     * tracking and allows manual tracking without consulting server properties.
     */
    private final Provider<ReleaseCodename> sessionProvider;
    private final Context context;

    public GeolocationPreferences(EnvironmentPreferencesProvider environmentPreferencesProvider, ServiceNowManager instanceManager, Provider<ServerPropertiesPreferences> serverPropertiesPreferencesProvider, Provider<ReleaseCodename> session, Context context) {
        super(environmentPreferencesProvider, instanceManager, "geo_preferences");
        Logger.info("Creating GeolocationPreferences with name %s", getStoreName());
        this.serverPropertiesProvider = serverPropertiesPreferencesProvider;
        this.sessionProvider = session;
        this.context = context;
    }

    /**
     * A null session removes the stored JSON and leaves the stop time as it is. Otherwise the
     * duration in minutes sets a stop time counted from now, and a missing or non-positive
     * duration clears it to -100. Example: a duration of 30 at time T gives a stop time of T +
     * 1,800,000 ms.
     */
    private void storeActionBasedTracking(LocationTracking session){
        if(session == null){
            preferences.edit().remove("ACTION_BASED_TRACKING_SESSION_PROPERTIES").apply();
            return;
        }

        int sessionDuration = session.getDuration() != null ? session.getDuration().intValue() : 0;
        setTrackingDurationMinutes(sessionDuration);
        putString("ACTION_BASED_TRACKING_SESSION_PROPERTIES", new Gson().toJson(session, LocationTracking.class));
    }


    public boolean isAutoActivateOnLoginAllowed(){
        return preferences.getBoolean("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY", false);
    }

    /**
     * True only when the server enables action-based tracking and the user's preferred type is
     * ActionBased.
     */
    public boolean isActionBasedTrackingAllowed() {
        boolean actionTrackingAllowed = isTrackingAllowedByServer();
        boolean isActionTrackingPreferred = isActionBasedTrackingType();
        return actionTrackingAllowed && isActionTrackingPreferred;
    }

    public boolean isActionBasedTrackingType() {
        return getPreferredTrackingType() == ServerProperties.TrackingType.ActionBased;
    }
    /**
     * Returns false for a Tokyo-group release before looking at server properties, and false when
     * the properties can't be obtained.
     */
    public boolean isTrackingAllowedByServer() {
        var releaseCodename = sessionProvider.get();
        var isPreDelhiRelease = releaseCodename != null && releaseCodename.isTokyoGroup();
        if(isPreDelhiRelease) return false;

        ServerPropertiesPreferences instance = null;
        try {
            instance = serverPropertiesProvider.get();
        } catch (NullPointerException npe) {
            Logger.error(npe);
        }
        return instance != null && instance.isLocationActionBasedTrackEnabled();
    }

    /**
     * Tokyo-group releases allow manual tracking outright; otherwise unavailable server properties
     * deny it.
     */
    public boolean isManualTrackingAllowed() {
        var releaseCodename = sessionProvider.get();
        var isPreDelhiRelease = releaseCodename != null && releaseCodename.isTokyoGroup();
        if(isPreDelhiRelease) {
            return true;
        }

        ServerPropertiesPreferences instance = null;
        try {
            instance = serverPropertiesProvider.get();
        } catch (NullPointerException npe) {
            Logger.error(npe);
        }
        if (instance == null) {
            return false;
        }
        boolean isAuthorizedToLocationTrack = instance.isLocationManualTrackEnabled();

        // With the geolocation service enabled, manual tracking is also allowed
        // while the server doesn't allow action based tracking.
        if (!isGeolocationServiceEnabled()) {
            return isAuthorizedToLocationTrack;
        } else {
            // Example: with the manual flag false and the action flag false, this returns true
            // when the service is on, and the same flags give false when it is off.
            return isAuthorizedToLocationTrack || !instance.isLocationActionBasedTrackEnabled();
        }
    }

    public boolean isManualTrackingEnabled() {
        boolean isManualTrackingAllowed = isManualTrackingAllowed();
        boolean isManualTrackingEnabled = isManualTrackingType();
        return isManualTrackingAllowed && isManualTrackingEnabled;
    }

    public boolean isManualTrackingType() {
        return getPreferredTrackingType() == ServerProperties.TrackingType.Manual;
    }

    /**
     * Both the user-location-tracked and the location-enabled server flags must be set; the
     * package-name check only writes a crash-log entry and doesn't change the result.
     */
    public boolean isGeolocationServiceEnabled() {
        ServerPropertiesPreferences instance = null;
        try {
            instance = serverPropertiesProvider.get();
        } catch (NullPointerException npe) {
            Logger.error(npe);
        }
        boolean isGeolocationServiceEnabled = instance != null && instance.isUserLocationTracked()
                                            && instance.isLocationEnabled();
        if(isGeolocationServiceEnabled && this.context.getPackageName().contains("requestor")){
            CrashLogger.log("Geolocation service is enabled but the app is requestor, what is going on?");
        }

        return isGeolocationServiceEnabled;
    }

    /**
     * Starts from the user flag; only when action-based tracking is allowed does a cleared stop
     * time also end the session, so in manual mode a -100 stop time leaves tracking active.
     */
    public boolean isTrackingActive(){
        boolean isTrackingSessionActive = isTrackingEnabledByUser();
        if(isTrackingSessionActive){
            if(isActionBasedTrackingAllowed()){
                // a stop time of -100 means the tracking session was cleared
                isTrackingSessionActive = getTrackingStopTime() != -100L;
            }
        }
        return isTrackingSessionActive;
    }

    public boolean isTrackingEnabledByUser(){
        return preferences.getBoolean("TRACKING_ENABLED_BY_USER_KEY", false);
    }

    /**
     * Tells a preference that was never set apart from an explicit false, which
     * setTrackingEnabledByUser relies on.
     */
    public boolean hasStoredUserTrackingPreference(){
        return preferences.contains("TRACKING_ENABLED_BY_USER_KEY");
    }

    /**
     * True is always written, but false is written only over an existing value, so disabling a
     * never-set preference leaves the key absent and it still reads as false.
     */
    public void setTrackingEnabledByUser(boolean isEnabled){
        if(isEnabled || hasStoredUserTrackingPreference())
            putBoolean("TRACKING_ENABLED_BY_USER_KEY", isEnabled);
    }

    /**
     * In action-based mode only the stored session JSON is dropped and the user flag stays set;
     * otherwise the user flag becomes false. Both paths then mark the stop time cleared with -100.
     */
    public void clearTrackingSession(){
        if(isActionBasedTrackingAllowed()){
            storeActionBasedTracking(null);
        }else{
            setTrackingEnabledByUser(false);
        }

        clearTrackingStopTime();
    }

    /**
     * Zero or less still stores the minutes but clears the stop time instead of counting down.
     */
    public void setManualTrackingDuration(int durationMinutes){
        // save the duration in the manual key
        putInt("MANUAL_TRACKING_DURATION_KEY", durationMinutes);
        // save the stop time in the stop key
        setTrackingDurationMinutes(durationMinutes);
    }

    public int getManualTrackingDuration(){
        // Falls back to 480 minutes when no duration has been saved.
        return preferences.getInt("MANUAL_TRACKING_DURATION_KEY", 480);
    }

    public void setAutoActivateOnLogin(boolean allow){
        putBoolean("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY", allow);
    }

    /**
     * The type is stored by enum name and parsed back with valueOf, which defaults to Manual when
     * nothing is stored and throws for a name that is no longer a constant.
     */
    public void setPreferredTrackingType(ServerProperties.TrackingType type){
        putString("USER_PREFERRED_TRACKING_TYPE_KEY", type.name());
    }

    public ServerProperties.TrackingType getPreferredTrackingType(){
        return ServerProperties.TrackingType.valueOf(
                preferences.getString("USER_PREFERRED_TRACKING_TYPE_KEY",
                ServerProperties.TrackingType.Manual.name()));
    }

    /**
     * 0 means no stop time was ever written and -100 means cleared; positive values are epoch
     * milliseconds.
     */
    public long getTrackingStopTime(){
        return preferences.getLong("TRACKING_STOP_TIME_KEY", 0L);
    }

    /**
     * Example: 45 minutes becomes 2,700,000 ms added to the current wall-clock time. The 60000L
     * literal makes the multiplication long, so large minute counts don't overflow int.
     */
    public void setTrackingDurationMinutes(int trackingDurationMinutes){
        if(trackingDurationMinutes <= 0){
            clearTrackingStopTime();
            return;
        }
        long durationMillisecond = trackingDurationMinutes * 60000L;
        long currentTime = System.currentTimeMillis();
        long trackingStopTime = currentTime + durationMillisecond;
        setTrackingStopTime(trackingStopTime);
    }

    public void setTrackingStopTime(long trackingStopTime){
        putLong("TRACKING_STOP_TIME_KEY", trackingStopTime);
    }

    public void clearTrackingStopTime(){
        setTrackingStopTime(-100L);
    }

    /**
     * Returns the server's manual-track frequency, or 60 when properties are unavailable.
     */
    public long getUploadIntervalSeconds() {
        ServerPropertiesPreferences instance = null;
        try {
            instance = serverPropertiesProvider.get();
        } catch (NullPointerException npe) {
            Logger.error(npe);
        }
        return instance != null
                ? instance.getLocationManualTrackFrequency()
                : 60L;
    }

    /**
     * Returns the server's manual-track proximity value as the batch size, or 100 when properties
     * are unavailable.
     */
    public long getBatchSize() {
        ServerPropertiesPreferences instance = null;
        try {
            instance = serverPropertiesProvider.get();
        } catch (NullPointerException npe) {
            Logger.error(npe);
        }
        return instance != null
                ? instance.getLocationManualTrackProximity()
                : 100L;
    }

    /**
     * Returns null when no session JSON is stored, because Gson's fromJson yields null for a null
     * string.
     */
    public LocationTracking getActionBasedSession(){
        String json = preferences.getString("ACTION_BASED_TRACKING_SESSION_PROPERTIES", null);
        return new Gson().fromJson(json, LocationTracking.class);
    }

    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener preferenceListener){
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener preferenceListener){
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Reads the server's restart-manual-tracking-on-login flag from the current properties.
     */
    public boolean isTrackingAllowedInBackground() {
        ServerPropertiesPreferences instance = serverPropertiesProvider.get();
        return instance.isRestartManualLocationTrackingOnLogin();
    }

    /**
     * Does nothing unless the user has enabled tracking and action-based tracking is allowed. A
     * Start action stores the session and its stop time, and any other action clears the session.
     */
    public void handleTrackingAction(LocationTracking locationTracking){
        if(locationTracking == null)
            return;

        if(!isTrackingEnabledByUser())
            return;

        if(!isActionBasedTrackingAllowed())
            return;

        if(locationTracking.getTrackingAction() == TrackingAction.Start){
            storeActionBasedTracking(locationTracking);
        }else{
            clearTrackingSession();
        }
    }
}
