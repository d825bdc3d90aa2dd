/*
 * Turns app, applet, search, connectivity, session and login actions into named analytics events
 * with string parameters. Most track methods first return early when isTrackingDisabled is true,
 * which it is whenever UserRepo.isUserExt() is. They then build a parameter list and call
 * sendEvent. There, createEventBuilder adds device name, OS version, the offline flag and device
 * type, and, for users with tracking on, the sys_id and session id. No event goes out through
 * sendEvent until setAppId has been called, because the builder needs the app id. Signals, clicks
 * and detailed events skip this path and go straight to AnalyticsService.
 */
package com.zennetec.sdk.analytics;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import androidx.core.util.Pair;

import app.R;
import app.servicenow.ServiceComponent;
import app.visualization.DeviceInfoProvider;

import com.zennetec.sdk.auth.AuthenticationManager;
import com.zennetec.sdk.properties.UserRepo;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * An analytics tracker that wraps all supported analytics events.
 */

public class AnalyticsTracker {
    /**
     * toString gives the value put in session_ended_reason; for example, USER_LOGOUT sends
     * "user_logout".
     */
    public enum SessionEndReason {
        APP_BACKGROUNDED("app_backgrounded"),
        USER_LOGOUT("user_logout");

        private final String value;

        SessionEndReason(String value) {
            this.value = value;
        }

        public String toString() {
            return value;
        }
    }

    /**
     * Its toString value becomes launch_trigger in mobile_app_launch; for example,
     * PUSH_NOTIFICATION sends "push_notification".
     */
    public enum LaunchTrigger {
        USER("user"),
        PUSH_NOTIFICATION("push_notification"),
        LINK("link");

        private final String value;

        LaunchTrigger(String value){
            this.value = value;
        }

        public String toString() {
            return value;
        }
    }

    /**
     * trackLogin uses eventString directly as the event name, so NOMAM logs the plain user_login
     * event.
     */
    public enum LoginType {
        INTUNE("user_login_intune"),
        BLACKBERRY("user_login_blackberry"),
        NOMAM("user_login");

        String eventString;

        LoginType(String event) {
            this.eventString = event;
        }
    }

    /**
     * Resolved again for each event; a null result drops that event silently.
     */
    private final Provider<EventTracker> trackerProvider;
    private final Resources resources;
    /**
     * Read through a Lazy on every tracking check. A null repository counts as tracking enabled
     * and yields sys_id NA.
     */
    private final Lazy<UserRepo> userProvider;
    private final AnalyticsService analyticsService;
    private final Provider<AuthenticationManager> authProvider;
    private final AnalyticsEventTracker appScopeManager;
    private final DeviceInfoProvider deviceInfo;
    private final FirstLaunchStore firstLaunchStore;
    private final ServiceComponent connectivity;

    /**
     * Created by the first event that carries it and cleared by trackSessionEnded, so one id spans
     * all events up to the next session end.
     */
    private String sessionId;
    /**
     * Required by createEventBuilder; until it is set, every event built through sendEvent is
     * dropped.
     */
    private String appId;

    public AnalyticsTracker(Provider<EventTracker> eventTrackerProvider, Resources resources, Lazy<UserRepo> userProvider,
                            DeviceInfoProvider deviceInfo, FirstLaunchStore firstLaunchStore, ServiceComponent connectivity,
                            AnalyticsService analyticsService, Provider<AuthenticationManager> authProvider, AnalyticsEventTracker appScopeManager) {
        this.trackerProvider = eventTrackerProvider;
        this.resources = resources;
        this.userProvider = userProvider;
        this.deviceInfo = deviceInfo;
        this.firstLaunchStore = firstLaunchStore;
        this.connectivity = connectivity;
        this.analyticsService = analyticsService;
        this.authProvider = authProvider;
        this.appScopeManager = appScopeManager;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    /**
     * Tracks the user opening an applet; the given app scope info, if any, is handed to the app scope manager.
     * @param scopeInfo app scope info for the app that the user opened
     */
    public void trackOpenAppletWithScope(String appId, String appName, String appletId, String appletName, AppScopeInfo scopeInfo) {
        trackOpenApplet(appId,appName, appletId, appletName, scopeInfo);
    }

    /**
     * Tracks the user opening an app; the given app scope info, if any, is handed to the app scope manager.
     * @param appScopeInfo app scope info for the app that the user opened
     */
    public void trackOpenAppWithScope(String appId, String appName, AppScopeInfo appScopeInfo) {
        trackOpenApp(appId, appName, appScopeInfo) ;
    }

    /**
     * Track a mobile app launch.
     */
    public void trackAppLaunch(LaunchTrigger trigger) {
        if (isTrackingDisabled()) {
            return;
        }
        List<Pair<String, String>> paramList = new ArrayList<>();
        paramList.add(new Pair<>("launch_trigger", trigger.toString()));

        // The flag is cleared before sendEvent runs. If the event is then dropped because there is
        // no app id yet, the next launch still reports first_time_user no.
        if (isFirstTimeUser()) {
            paramList.add(new Pair<>("first_time_user", "yes"));
            markNotFirstTimeUser();
        }
        else {
            paramList.add(new Pair<>("first_time_user", "no"));
        }
        sendEvent("mobile_app_launch", paramList);
    }

    /**
     * Track the user opening an app.
     */
    public void trackOpenApp(String appId, String appName, AppScopeInfo scopeInfo) {
        if (isTrackingDisabled()) {
            return;
        }
        List<Pair<String, String>> paramList = new ArrayList<>();
        paramList.add(new Pair<>("app_id", appId));
        paramList.add(new Pair<>("app_name", appName));
        // Scope info is passed on only when tracking is enabled, because the early return comes
        // first. A null scope means setScopeInfo is not called at all.
        if(scopeInfo != null)
            appScopeManager.setScopeInfo(scopeInfo);

        sendEvent("open_app", paramList);
    }

    /**
     * Track the user opening an applet.
     */
    public void trackOpenApplet(String appId, String appName, String appletId, String appletName, AppScopeInfo scopeInfo) {
        if (isTrackingDisabled()) {
            return;
        }
        List<Pair<String, String>> paramList = new ArrayList<>();
        paramList.add(new Pair<>("app_id", appId));
        paramList.add(new Pair<>("app_name", appName));
        paramList.add(new Pair<>("applet_id", appletId));
        paramList.add(new Pair<>("applet_name", appletName));

        // Same order as in trackOpenApp: for users with tracking disabled, the scope info never
        // reaches the manager.
        if(scopeInfo != null)
            appScopeManager.setScopeInfo(scopeInfo);

        sendEvent("open_applet", paramList);
    }

    /**
     * Track a search issued via text.
     */
    public void trackSearchText() {
        if (isTrackingDisabled()) {
            return;
        }
        trackEvent("search_text");
    }

    /**
     * Track a search issued via voice.
     */
    public void trackSearchVoice() {
        if (isTrackingDisabled()) {
            return;
        }
        trackEvent("search_voice");
    }

    /**
     * Track when a user begins working offline.
     */
    public void trackOfflineModeActive() {
        if (isTrackingDisabled()) {
            return;
        }
        trackEvent("offline_mode_active");
    }

    /**
     * Track when a user is online again.
     */
    public void trackOnlineModeActive() {
        if (isTrackingDisabled()) {
            return;
        }
        trackEvent("online_mode_active");
    }

    /**
     * Track a signal through the analytics service.
     */
    public void trackSignal(String domain, String subject, String target, String detail, int value) {
        // Goes to AnalyticsService without the isTrackingDisabled check and without needing an app
        // id, unlike the events built by sendEvent.
        analyticsService.sendSignal(domain, subject, target, detail, value);
    }

    /**
     * Track a click through the analytics service; the index sent is one more than the given one.
     *
     * @param clickIndex the position of the clicked element
     * @param clickedSignal the kind of resource being clicked
     */
    public void trackClick(String domain, String subject, String target, Integer clickIndex, ClickedSignal clickedSignal) {
        // The increment unboxes clickIndex, so it must not be null; a zero-based index of 0
        // arrives as 1.
        analyticsService.sendClick(domain, subject, target, ++clickIndex, clickedSignal);
    }

    /**
     * Track the details of an analytics event; nothing is sent without a domain and a detail.
     */
    public void trackEventWithDetail(String domain, String subject, String detail) {
        // Also skips isTrackingDisabled; only a null domain or detail stops it, and subject may be
        // null.
        if (domain == null || detail == null)
            return;

        analyticsService.sendEventWithDetail(domain, subject, detail);
    }

    /**
     * Track the end of a user session.
     * @param sessionEndedReason The reason the session ended.
     */
    public void trackSessionEnded(SessionEndReason sessionEndedReason) {
        if (isTrackingDisabled()) {
            return;
        }
        // Sessions end only for authenticated users; otherwise sessionId is left as it is.
        if (!authProvider.get().isAuthenticated()) {
            return;
        }
        List<Pair<String, String>> paramList = new ArrayList<>();
        paramList.add(new Pair<>("session_ended_reason", sessionEndedReason.toString()));
        sendEvent("session_ended", paramList);
        // Cleared after sending, so the session_ended event still carries the ending id and the
        // next event gets a new one.
        sessionId = null;
    }

    public void trackSessionStarted() {
        // Unlike the other track methods, a user with tracking disabled still gets an event here:
        // ext_user_session_started, which createEventBuilder sends without sys_id or session id.
        if (!authProvider.get().isAuthenticated()) {
            return;
        }
        if (isTrackingDisabled()) {
            trackEvent("ext_user_session_started");
        }
        else {
            trackEvent("session_started");
        }
    }

    public void trackLogin(LoginType loginType) {
        if (isTrackingDisabled()) {
            return;
        }
        trackEvent(loginType.eventString);
    }

    private void addDeviceType(String appId, String event, EventTracker.EventBuilder eventBuilder) {
        // For this one appId, open_applet events carry no device_type. appId is never null here,
        // since createEventBuilder returns early without it.
        if(appId.equalsIgnoreCase("mobile.android.support.user.event") && event.equals("open_applet"))
            return;

        eventBuilder.addParam("device_type", getDeviceType());
    }

    private void trackEvent(String eventString) {
        sendEvent(eventString, null);
    }

    @SuppressLint("CheckResult")
    private void sendEvent(String eventString, List<Pair<String, String>> params) {
        EventTracker.EventBuilder builder = createEventBuilder(eventString);
        if (builder == null)
            return;

        // Pairs with a null name or value are skipped; for example, trackOpenApp with a null
        // appName sends only app_id.
        if (params != null) {
            for (Pair<String, String> param : params) {
                if (param.first != null && param.second != null)
                    builder.addParam(param.first, param.second);
            }
        }
        builder.send();
    }

    private EventTracker.EventBuilder createEventBuilder(String eventString) {
        EventTracker tracker = trackerProvider.get();
        // Returns null instead of throwing, so sendEvent drops the event when there is no tracker
        // or no app id.
        if (tracker == null)
            return null;

        if (appId == null)
            return null;

        EventTracker.EventBuilder eb = tracker
                .newEvent(appId, eventString)
                .addParam("device_name", deviceInfo.getDeviceName())
                .addParam("os_version", "Android " + deviceInfo.getOsVersion())
                .addParam("offline_mode", connectivity.isOffline() ? "yes" : "no");

        addDeviceType(appId, eventString, eb);

        // Checked again here because trackSessionStarted reaches this path for users with tracking
        // disabled.
        if (!isTrackingDisabled()) {
            eb.addParam("user_sysid", getUserSysId());
            if (this.sessionId == null) {
                this.sessionId = generateSessionId();
            }
            eb.addParam("session_id", this.sessionId);
        }
        return eb;
    }

    private String generateSessionId() {
        // A random UUID with its dashes removed, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String getDeviceType() {
        // Reads the isTablet boolean resource, giving "Android Tablet" or "Android Phone".
        return "Android " + (this.resources.getBoolean(R.bool.isTablet) ? "Tablet" : "Phone");
    }

    /**
     * Returns false when UserRepo is null, so tracking stays on while no repository is available.
     */
    private boolean isTrackingDisabled() {
        UserRepo userRepo = userProvider.get();
        if (userRepo == null)
            return false;
        else
            return userRepo.isUserExt();
    }

    /**
     * Falls back to NA both when the repository is missing and when it has no sys_id.
     */
    private String getUserSysId() {
        UserRepo userRepo = userProvider.get();
        if (userRepo == null)
            return "NA";
        String sysId = userRepo.getSysId();
        if (sysId == null) {
            sysId = "NA";
        }
        return sysId;
    }

    private boolean isFirstTimeUser() {
        return this.firstLaunchStore.isFirstTime();
    }

    private void markNotFirstTimeUser() {
        this.firstLaunchStore.setFirstTime(false);
    }

}
