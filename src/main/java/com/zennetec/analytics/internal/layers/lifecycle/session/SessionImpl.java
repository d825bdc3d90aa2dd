package com.zennetec.analytics.internal.layers.lifecycle.session;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;
import com.zennetec.analytics.internal.layers.store.SessionTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SessionImpl implements Session {

    final SessionLifecycleManager manager; // supplies the clock and the initial user

    transient SdkSession sdk;

    private final long startTime;
    private final ArrayList<SessionData> events;
    
    private UserIdentity user;
    private CrashInfo crash;
    private String sessionId;
    private AnalyticsConfig config;
    private boolean stale;
    private long endTime, resumeTime;
    SessionState state;

    public SessionImpl(SessionLifecycleManager manager, SdkSession sdk) {
        this.manager = manager;
        this.sdk = sdk;
        this.startTime = manager.clock.get();
        this.events = new ArrayList<>();
        
        // setup the user from the context of the SessionManager
        setUser(manager.userProfile);
    }

    final void setUser(UserIdentity user) {
        this.user = user;
        if(state == SessionState.RESUMED) {
            // while resumed, start a new session info for the new user
            this.events.add(new SessionInfoImpl(this, getElapsedSinceResume(), user));
        }
    }

    private long getEndTimeOrNone() {
        return isActive() ? -1 : endTime;
    }

    @Override public long getMaxInactivityMs() {
        return (getEndTimeOrNone() == -1 ? manager.clock.get() : endTime)
          -
          startTime;
    }

    @Override public long adjustTimestamp(long ts) {
        if (resumeTime == 0 || ts < resumeTime) {
            return 0;
        }
        return ts - resumeTime;
    }

    public void setState(SessionState newState){
        if( newState == SessionState.RESUMED){
            this.events.add(new SessionInfoImpl(this, -1, user));
            this.resumeTime = manager.clock.get();
            SessionTracker.getInstance().setStartTime(resumeTime);

            this.state = newState;
        } else {
            if( newState == SessionState.PAUSED){
                SessionTracker.getInstance().clearSession(true);
            }
            boolean wasActive = isActive();
            this.state = newState;
            if (wasActive && !isActive()) {
                this.endTime = manager.clock.get();
            }
        }
    }

    @Override
    public List<SessionData> getSessionInfos() {
        return Collections.unmodifiableList(this.events);
    }

    @Override
    public long getLastActiveTime() {
        return this.startTime;
    }

    @Override
    public boolean isValid() {
        return this.crash != null;
    }

    @Override
    public long getStopTime() {
        return +(this.resumeTime == 0 ? this.manager.clock.get() : this.resumeTime)
                - this.startTime;
    }

    @Override
    public boolean isActive() {
        return this.state == SessionState.RESUMED || this.state == SessionState.STARTED;
    }

    @Override
    public boolean isPaused() {
        return this.state == SessionState.PAUSED;
    }

    @Override
    public boolean isClosed() {
        return this.state == SessionState.ENDED || this.state == SessionState.DISCARDED;
    }

    public void setCrash(CrashBroadcast crashBroadcast) {
        this.crash = crashBroadcast.crash;
    }

    @Override
    public boolean canResume() {
        return this.state == SessionState.PAUSED || this.state == SessionState.RESUMED
                || this.state == SessionState.STARTED
                || this.state == SessionState.SUSPENDED;
    }

    public void setConfig(AnalyticsConfig config){
        this.sessionId = config.getUserAgent();
        this.config = config;
    }

    @Override
    public long getTimeSince(long timestamp) {
        return timestamp < this.startTime ? 0 : (timestamp - this.startTime);
    }

    @Override
    public long getDuration() {
        return +(this.getEndTimeOrNone() == -1 ? this.manager.clock.get() : this.endTime)
                - (this.resumeTime == 0 ? this.startTime : this.resumeTime);
    }

    @Override
    public CrashInfo getCrashInfo() {
        return this.crash;
    }

    public void setStale(boolean isStale) {
        this.stale = isStale;
    }

    @Override
    public SdkKeyPair getDeviceInfo() {
        return this.sdk.getCredentials();
    }

    @Override public AnalyticsConfig getConfig() {
        AnalyticsConfig myConfig = config;
        if (myConfig == null) {
            myConfig = AnalyticsConfig.getInstance();
        }
        return myConfig;
    }

    @Override 
    public String toString() {
        return getSessionId();
    }

    @Override
    public SdkSession getAppInfo() {
        return sdk;
    }

    public long getElapsedSinceResume() {
        return adjustTimestamp(manager.clock.get());
    }

    @Override public String getSessionKey() {
        return user.getId();
    }

    @Override public String getName() {
        return getSessionId();
    }

    @Override public String getSessionId() {
        return sessionId;
    }

    @Override public boolean isForeground() {
        return stale;
    }
}
