/*
 * Decides when geolocation tracking runs by reacting to four sources. These are login and
 * environment callbacks from ServiceNowManager, app resume events, server property changes and
 * geolocation preference changes. onUserLoggedIn does the setup the rest depends on: it takes
 * fresh GeolocationPreferences and a new TrackingEndTimer, reconciles the preferred tracking type,
 * subscribes to property changes, schedules a repeating alarm, registers the preference listener,
 * and may auto-start a session. TrackingSession instances come from a provider and are kept while
 * active. Logout, environment changes and the feature being switched off stop the session, cancel
 * the alarm and detach the listeners.
 */
package com.zennetec.mobilesky.location;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import android.app.PendingIntent;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import alarm.AppComponent;
import app.geolocation.GeolocationPreferences;
import app.geolocation.GeolocationRepository;
import app.geolocation.TrackingSession;
import app.permissions.PermissionFacade;
import app.servicenow.AppCallbacks;
import app.servicenow.ServiceComponent;
import app.servicenow.ServiceNowManager;
import app.util.LocationHelper;

import com.zennetec.sdk.auth.BravoTecReason;
import com.zennetec.sdk.properties.ServerProperties;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.actions.LocationTracking;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The class that has knowledge of all different scenarios for when location tracking feature should be ON or OFF or reacted in a certain way.
 */
public class GeolocationTrackingServiceManager implements AppCallbacks, LifecycleEventObserver {

    /** our sharedPreferences class */
    private GeolocationPreferences trackingSettings;

    /** Generates GeolocationPreferences whenever we get() it*/
    private final javax.inject.Provider<GeolocationPreferences> trackingSettingsProvider;
    /**
     * Schedules and cancels the repeating alarm that fires alarmIntent.
     */
    private final AppComponent alarmManager;
    private final PendingIntent alarmIntent;
    private final PermissionFacade permissionChecker;
    private final javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider;
    final ServiceNowManager sessionManager;
    /**
     * Subscription to the server properties stream. It is created in startListeners when absent or
     * disposed, and disposed in onPendingLogout.
     */
    private Disposable locationSubscription;
    /**
     * Replaced on each onUserLoggedIn after the previous timer is cancelled, and null until the
     * first login completes. The preference listener's stop-time case uses it, and that listener
     * is registered only after the timer is set.
     */
    private TrackingEndTimer trackingTimer;
    private final javax.inject.Provider<GeolocationRepository> locationUpdatesProvider;

    /**
     * Non-null while this class holds a running session; isSessionActive tests exactly this.
     */
    private TrackingSession trackingSession;
    private final javax.inject.Provider<TrackingSession> trackingSessionProvider;

    GeolocationTrackingServiceManager(final ServiceNowManager sessionManager,
            javax.inject.Provider<TrackingSession> trackingSessionProvider,
            javax.inject.Provider<GeolocationPreferences> trackingSettingsProvider,
            AppComponent alarmManager,
            PermissionFacade permissionChecker,
            javax.inject.Provider<ServerPropertiesPreferences> propertiesProvider,
            javax.inject.Provider<GeolocationRepository> locationUpdatesProvider,
            final PendingIntent alarmIntent,
            boolean register) {
        this.sessionManager = sessionManager;
        this.trackingSessionProvider = trackingSessionProvider;
        this.trackingSettingsProvider = trackingSettingsProvider;
        this.alarmManager = alarmManager;
        this.permissionChecker = permissionChecker;
        this.propertiesProvider = propertiesProvider;
        this.locationUpdatesProvider = locationUpdatesProvider;
        this.alarmIntent = alarmIntent;
        // Only with register true is this instance added as a listener for the session manager's
        // callbacks.
        if (register) {
            sessionManager.addListener(this);
        }
    }

    /**
     * Declared to throw Throwable so it can run inside Completable.fromAction. The observer stays
     * attached until UserLoginObserver removes itself.
     */
    private void observeUserLogin(UserRepo userRepo) throws Throwable {
        userRepo.observeUser().observeForever(new UserLoginObserver(this, userRepo));
    }

    /**
     * Success callback for the fire-and-forget Completable in onUserLoggedIn; errors go to the log
     * instead.
     */
    private static void doNothing() throws Throwable {
        // Do nothing
    }

    /**
     * Cancels the repeating alarm and, if settings were loaded, detaches the preference listener.
     * It does not stop a running session itself.
     */
    private void onTrackingFeatureOff() {
        timber.log.Timber.d("Geolocation onLocationTrackingFeatureOff is called");
        alarmManager.cancel(alarmIntent);
        if (trackingSettings != null) {
            trackingSettings.unregisterPreferenceListener(preferenceListener);
        }
    }

    /**
     * Must run only after trackingSettings is set, because the listener lines dereference it. Its
     * two callers are onUserLoggedIn, after loading settings, and onPropertiesChanged, after its
     * null check.
     */
    private void startListeners() {
        timber.log.Timber.d("Geolocation startListeners is called");
        // This check keeps repeated calls from stacking subscriptions to the properties stream.
        if (locationSubscription == null || locationSubscription.isDisposed()) {
            locationSubscription = propertiesProvider.get().getPropertiesStream().subscribe(this::onPropertiesChanged, timber.log.Timber::e);
        }

        // stop just in case an alarm is already running, then start a new one
        alarmManager.cancel(alarmIntent);
        long wakeAt = System.currentTimeMillis() + 2 * 1000;

        // first run in two seconds, then every minute
        alarmManager.scheduleRepeating(wakeAt, 60000L, alarmIntent);

        // Runs on every login and on every LOCATION_ENABLED change, so the listener is detached
        // before it is attached again.
        trackingSettings.unregisterPreferenceListener(preferenceListener);
        trackingSettings.registerPreferenceListener(preferenceListener);
    }

    /**
     * Reuses the held session and calls startTracking on it again, which is how settings changes
     * restart tracking. A new session comes from the provider only when none is held. Every caller
     * passes true except the resume path in onStateChanged.
     */
    private void startTrackingSession(boolean manualAutostartType) {
        timber.log.Timber.d("Geolocation starting a tracking session");

        if (trackingSession == null) {
            trackingSession = trackingSessionProvider.get();
        }
        trackingSession.startTracking(manualAutostartType);
    }

    /**
     * Dropping the reference makes the next start take a fresh TrackingSession from the provider.
     */
    private void stopTracking() {
        timber.log.Timber.d("Geolocation disable intention detected");

        if (trackingSession != null) {
            trackingSession.stopTracking();
            trackingSession = null;
        }
    }

    /**
     * Keeps the preferred tracking type in line with the tracking types the server allows,
     * stopping the active session when its type is no longer allowed.
     */
    private void applyTrackingChanges() {
        boolean isTrackingEnabledByUser = trackingSettings.isTrackingEnabledByUser();
        boolean isActionBasedTrackingAllowed = trackingSettings.isTrackingAllowedByServer();
        boolean isManualTrackingAllowed = trackingSettings.isManualTrackingAllowed();
        boolean isUserPreferredActionBasedType = trackingSettings.isActionBasedTrackingType();
        boolean isUserPreferredManualType = trackingSettings.isManualTrackingType();
        boolean hasUserPreferredTrackingTypeStored = trackingSettings.hasStoredUserTrackingPreference();
        boolean isUserPreferredTrackingTypeMissing = !hasUserPreferredTrackingTypeStored;

        timber.log.Timber.d("Geolocation applyChanges was called:" +
                "\nHas user enabled Location Tracking? " + isTrackingEnabledByUser +
                (isTrackingEnabledByUser ? "" : "\nHas user used Location Tracking feature before? " + hasUserPreferredTrackingTypeStored) +
                "\nAvailable Tracking types = " + (isManualTrackingAllowed ? ServerProperties.TrackingType.Manual + ", " : "") + (isActionBasedTrackingAllowed ? ServerProperties.TrackingType.ActionBased : "") +
                "\nPreferred Tracking Type = " + (isUserPreferredActionBasedType ? ServerProperties.TrackingType.ActionBased : ServerProperties.TrackingType.Manual));

        // With neither type allowed, the stored preference is left untouched.
        if (!isManualTrackingAllowed && !isActionBasedTrackingAllowed) {
            timber.log.Timber.e("Geolocation applyChanges - No available track type - returning");
            return;
        }

        // Only the first matching branch applies. If action-based tracking is allowed and no
        // preference is stored yet, ActionBased is stored. If only Manual is allowed while
        // ActionBased is preferred, the stored session is cleared, the running session is stopped
        // and Manual is stored. If only ActionBased is allowed while Manual is preferred, the same
        // reset happens and ActionBased is stored.
        if (isActionBasedTrackingAllowed && isUserPreferredTrackingTypeMissing) {
            trackingSettings.setPreferredTrackingType(ServerProperties.TrackingType.ActionBased);
        } else if (!isActionBasedTrackingAllowed && isUserPreferredActionBasedType) {
            trackingSettings.clearTrackingSession();
            stopTracking();
            trackingSettings.setPreferredTrackingType(ServerProperties.TrackingType.Manual);
        } else if (!isManualTrackingAllowed && isUserPreferredManualType) {
            trackingSettings.clearTrackingSession();
            stopTracking();
            trackingSettings.setPreferredTrackingType(ServerProperties.TrackingType.ActionBased);
        }
    }

    /**
     * Method that encapsulates the possible functionality case:
     * Manual tracking that may run in the background
     *      starts right away if the user enabled tracking
     * Otherwise
     *      resumes a tracking session from the last session that has not expired yet
     */
    private void autoActivateTrackingIfRequired() {
        timber.log.Timber.d("geolocation autoActivateLocationTrackingIfRequired is called");

        // Missing location permissions switch auto-activation off, so later logins take the
        // do-nothing branch too.
        if (!permissionChecker.hasPermissions(LocationHelper.getPermissions())) {
            trackingSettings.setAutoActivateOnLogin(false);
        } else if (!trackingSettings.isAutoActivateOnLoginAllowed()) {
            // do nothing
        } else {
            boolean canTrackInBackground = trackingSettings.isTrackingAllowedInBackground();
            boolean isTrackingEnabledByUser = trackingSettings.isTrackingEnabledByUser();
            boolean isManualTracking = trackingSettings.isManualTrackingType();

            // For manual tracking that may run in the background, a user who already enabled
            // tracking gets a session at once; otherwise only the enabled flag is set. Either way,
            // the manual duration is copied into the tracking duration.
            if (canTrackInBackground && isManualTracking) {
                if (isTrackingEnabledByUser) {
                    startTrackingSession(true);
                } else {
                    trackingSettings.setTrackingEnabledByUser(true);
                }
                int duration = trackingSettings.getManualTrackingDuration();
                trackingSettings.setTrackingDurationMinutes(duration);
            } else {
                // Otherwise the stored stop time decides. A stop time one hour ahead restarts the
                // session and schedules the timer to clear it in an hour, while a stop time
                // already past clears the stored session. With a stop time of 0 or less, manual
                // tracking starts only when its duration is 0.
                long trackedUntilMillis = trackingSettings.getTrackingStopTime();
                if (trackedUntilMillis > 0) {
                    if (new Date(trackedUntilMillis).before(new Date())) {
                        timber.log.Timber.d("geolocation tracking from last session has expired. Cancelling");
                        trackingSettings.clearTrackingSession();
                    } else {
                        timber.log.Timber.d("geolocation tracking from last session has NOT expired yet. Re-activating");
                        startTrackingSession(true);

                        // stop tracking once the stored end time is reached
                        trackingTimer.scheduleTimer(trackedUntilMillis);
                    }
                } else if (isManualTracking) {
                    if (trackingSettings.getManualTrackingDuration() == 0) {
                        startTrackingSession(true);
                    }
                }
            }
        }
    }

    private boolean isSessionActive() {
        return trackingSession != null;
    }

    /**
     * Reacts only when at least one of five location-related keys changed, so unrelated property
     * updates are ignored.
     */
    private void onPropertiesChanged(final ServerPropertiesPreferences.ChangedKeys changedKeys) {
        List<ServerPropertiesPreferences.PreferenceKey> keys = changedKeys.changedKeys;
        boolean isTrackingEnabled = keys.contains(ServerPropertiesPreferences.PreferenceKey.LOCATION_ENABLED);
        boolean isProximityChanged = keys.contains(ServerPropertiesPreferences.PreferenceKey.LOCATION_MANUAL_TRACK_PROXIMITY);
        boolean isFrequencyChanged = keys.contains(ServerPropertiesPreferences.PreferenceKey.LOCATION_MANUAL_TRACK_FREQUENCY);
        boolean isManualTrackingEnabledOnServer = keys.contains(ServerPropertiesPreferences.PreferenceKey.LOCATION_MANUAL_TRACK_ENABLED);
        boolean isActionTrackingEnabledOnServer = keys.contains(ServerPropertiesPreferences.PreferenceKey.LOCATION_ACTION_BASED_TRACK_ENABLED);

        if (isTrackingEnabled || isFrequencyChanged || isProximityChanged || isManualTrackingEnabledOnServer || isActionTrackingEnabledOnServer) {
            timber.log.Timber.d("Handling geolocation properties changed event, changed properties: %s", keys);

            // Changes that arrive before onUserLoggedIn has loaded settings are ignored.
            if (trackingSettings == null) {
                return;
            }

            if (trackingSettings.isGeolocationServiceEnabled()) {
                if (isTrackingEnabled) {
                    // Only a LOCATION_ENABLED change re-runs startListeners, which also restarts
                    // the repeating alarm from now.
                    startListeners();
                }

                applyTrackingChanges();

                if (isProximityChanged || isFrequencyChanged) {
                    // Restarts only a session that is already running, and only while manual
                    // tracking is enabled; a proximity or frequency change never creates a new
                    // session.
                    if (isSessionActive() && trackingSettings.isManualTrackingEnabled()) {
                        // restart the running session so it picks up the new settings
                        startTrackingSession(true);
                    }
                }
            } else {
                // When the server turns the feature off, the user's choices are reset, a running
                // session is stopped, the alarm and preference listener are removed, and stored
                // locations are deleted. The properties subscription stays, so a later change that
                // turns the feature back on still reaches this method.
                trackingSettings.setTrackingEnabledByUser(false);
                trackingSettings.setAutoActivateOnLogin(false);

                if (isSessionActive()) {
                    trackingSettings.clearTrackingSession();
                    stopTracking();
                }
                onTrackingFeatureOff();

                locationUpdatesProvider.get().clearAllLocations();
            }
        }
    }

    /**
     * Kept in a field so the same instance can be registered and unregistered across logins. Any
     * change other than the two ignored keys first stops and clears the session when the server or
     * the user has tracking off, and only then reacts per key.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            timber.log.Timber.d("Geolocation onSharedPreferenceChanged. Key = %s", key);

            // Changes to auto-activation and manual duration never affect a session here.
            if (key.equals("IS_AUTO_ACTIVATE_TRACKING_ON_LOGIN_ALLOWED_BY_USER_KEY") || key.equals("MANUAL_TRACKING_DURATION_KEY")) {
                return;
            }

            boolean trackingEnabled = trackingSettings.isGeolocationServiceEnabled();
            boolean isTrackingEnabledByUser = trackingSettings.isTrackingEnabledByUser();
            if (!trackingEnabled || !isTrackingEnabledByUser) {
                timber.log.Timber.e("Location tracking is disallowed by the admin or the user, stopping the session");
                stopTracking();
                trackingSettings.clearTrackingSession();
                return;
            }

            // This type check reads isActionBasedTrackingAllowed and decides, for each key below,
            // whether the action-based rules apply. Keys not named in the switch cause no action
            // beyond the check above.
            boolean isActionBasedTracking = trackingSettings.isActionBasedTrackingAllowed();
            switch (key) {
                case "TRACKING_STOP_TIME_KEY":
                    // Reschedules or cancels the end timer according to the new stop time.
                    trackingTimer.handleTrackingEndTimeChange();
                    break;
                case "ACTION_BASED_TRACKING_SESSION_PROPERTIES":
                    if (!isActionBasedTracking) {
                        break;
                    }

                    LocationTracking actionBasedSession = trackingSettings.getActionBasedSession();
                    timber.log.Timber.d("Geolocation ACTION_BASED_TRACKING_SESSION_PROPERTIES change %s", actionBasedSession);
                    // Action-based tracking follows the stored session properties: null stops
                    // tracking, and anything else starts or restarts it.
                    if (actionBasedSession == null) {
                        stopTracking();
                    } else {
                        startTrackingSession(true);
                    }

                    break;
                case "TRACKING_ENABLED_BY_USER_KEY":
                    // Reaching this case means the user flag is true, because a false flag
                    // returned above. Only non-action-based tracking starts here.
                    timber.log.Timber.d("Geolocation TRACKING_ENABLED_BY_USER_KEY preference changed to true");
                    if (!isActionBasedTracking) {
                        startTrackingSession(true);
                    }
                    break;
                case "USER_PREFERRED_TRACKING_TYPE_KEY":
                    timber.log.Timber.d("Geolocation USER_PREFERRED_TRACKING_TYPE_KEY preference changed to %s", trackingSettings.getPreferredTrackingType());
                    // A change of preferred type stops tracking when action-based rules apply, and
                    // otherwise starts or restarts a session.
                    if (isActionBasedTracking) {
                        stopTracking();
                    } else {
                        startTrackingSession(true);
                    }
                    break;
            }
        }
    };

    /**
     * Setup needs a logged-in session and a known sys_id. Without a sys_id, it waits on the user
     * LiveData through UserLoginObserver, which calls back here once the id appears.
     */
    public void onUserLoggedIn() {
        if (!sessionManager.isLoggedIn()) {
            return;
        }

        UserRepo userRepo = sessionManager.getPropertiesAccessor();
        final String userID = userRepo.getSysId();
        timber.log.Timber.d("Geolocation onLoggedIn is called. user sys_id ? %s", userID);
        if (userID == null) {
            timber.log.Timber.e("Geolocation onLoggedIn was called, but userRepository.getUserID() returned null. Starting to listen to userRepository.getUserLiveData() until we get the userModel");

            // Subscribes on the main thread because LiveData.observeForever must be called on the
            // main thread.
            Completable.fromAction(() -> observeUserLogin(userRepo))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(GeolocationTrackingServiceManager::doNothing, timber.log.Timber::e);
            return;
        }

        // Detaches the listener from the previous login's settings before new settings replace
        // them, so old preferences stop triggering this manager.
        if (trackingSettings != null) {
            trackingSettings.unregisterPreferenceListener(preferenceListener);
        }

        trackingSettings = trackingSettingsProvider.get();

        // Cancels any end timer from the previous login before the new timer takes over.
        if (trackingTimer != null) {
            trackingTimer.onLogout();
        }

        trackingTimer = new TrackingEndTimer(trackingSettings);

        boolean locationTrackingFeatureEnabled = trackingSettings.isGeolocationServiceEnabled();
        timber.log.Timber.d("Geolocation onLoggedIn is called. locationTrackingFeatureEnabled ? %s", locationTrackingFeatureEnabled);
        if (locationTrackingFeatureEnabled) {
            if (trackingSettings.isTrackingEnabledByUser() && !permissionChecker.hasPermissions(LocationHelper.getPermissions())) {
                // tracking cannot stay enabled without the location permissions
                trackingSettings.setTrackingEnabledByUser(false);
                trackingSettings.setAutoActivateOnLogin(false);
            }

            // Order matters here. The preferred type is reconciled with the server rules first,
            // the listeners and alarm come next, and auto-activation runs last so it reads the
            // reconciled preference.
            applyTrackingChanges();
            startListeners();
            autoActivateTrackingIfRequired();
        } else {
            // When the feature is off on the server, the user flag and auto-activation are reset,
            // and the alarm and listener are removed.
            if (trackingSettings.isTrackingEnabledByUser()) {
                trackingSettings.setTrackingEnabledByUser(false);
            }

            trackingSettings.setAutoActivateOnLogin(false);
            onTrackingFeatureOff();
        }
    }
// ServiceNowManager.AppCallbacks methods

    @Override
    public Completable requestBravoTec(final ServiceComponent environment, final BravoTecReason switchReason) {
        // Runs when a logout or switch is requested. It cancels the end timer and tears tracking
        // down synchronously, then returns an already-completed Completable so the caller is not
        // delayed.
        timber.log.Timber.d("Geolocation onLogoutStart");

        if (trackingTimer != null) {
            trackingTimer.onLogout();
        }

        onPendingLogout();
        return Completable.complete();
    }

    @Override
    public void onReady(ServiceComponent environment) {
        timber.log.Timber.d("Geolocation onLoggedIn(Environment environment) is called.");
        // Login handling is deferred by two seconds and then runs on the main thread.
        Completable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserLoggedIn, timber.log.Timber::e);
    }

    @Override
    public void onFlagChanged(boolean authorized) {
        timber.log.Timber.d("Geolocation onEnvironmentChanged isAuthorized = %s", authorized);
        // Any environment change tears tracking down first; an authorized environment sets it up
        // again five seconds later.
        onPendingLogout();
        if (authorized) {
            Completable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserLoggedIn, timber.log.Timber::e);
        }
    }

    @Override
    public void onInstanceSwitched(ServiceComponent environment, final BravoTecReason switchReason) {
    }

// End ServiceNowManager.AppCallbacks methods

    // Resumes an active tracking session when the app comes back to the foreground.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        timber.log.Timber.d("Geolocation onStateChanged was called %s", event);
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!sessionManager.isLoggedIn()) {
                return;
            }

            if (trackingSettings != null && trackingSettings.isTrackingActive()) {
                // This is the only call that passes false. Whether to resume is decided by
                // isTrackingActive on the stored settings, not by whether a session object is
                // held.
                startTrackingSession(false);
            }
        }
    }

    /**
     * Tear-down shared by logout and environment changes. It stops the session, cancels the alarm,
     * detaches the preference listener and disposes the properties subscription. trackingSettings
     * stays set until a later onUserLoggedIn replaces it.
     */
    public void onPendingLogout() {
        timber.log.Timber.d("Geolocation onPendingLogout");
        stopTracking();
        onTrackingFeatureOff();

        if (locationSubscription != null && !locationSubscription.isDisposed()) {
            locationSubscription.dispose();
        }
    }
}
