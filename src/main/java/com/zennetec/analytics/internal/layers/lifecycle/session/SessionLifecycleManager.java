package com.zennetec.analytics.internal.layers.lifecycle.session;

import android.os.Handler;

import com.zennetec.analytics.BuildInfo;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.api.broadcasts.EnabledBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.InitBroadcast;
import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleContext;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCountBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionStateBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserIdentityBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ViewReflectionUtils;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.functional.ValueSupplier;

import java.util.HashMap;

public final class SessionLifecycleManager extends BroadcastHost {
    private HashMap<DetectionBroadcast, SessionImpl> pendingSessions = new HashMap<>();
    private SessionImpl currentSession;
    private static final String TAG = "SessionLifecycleManager";
    /**
     * sessions lasting no longer than this are discarded when they end
     */
    private final static long MIN_SESSION_DURATION_MS = 1000L; // 1 second
    private LifecycleContext sdkState;
    private SdkSession appInfo;
    UserIdentity userProfile;
    final ValueSupplier<Long> clock;

    public SessionLifecycleManager(EventBus bus, Handler handler, ValueSupplier<Long> clock) {
        super(bus, handler);
        this.clock = clock;
        subscribe(EnabledBroadcast.class, this::onApiRequest);

        subscribe(InitBroadcast.class, this::onApiStop);

        subscribe(ConnectivityEvent.class, this::onDetectionReady, -1073741825);

        subscribe(CrashBroadcast.class, this::onDetectionEvent, null, -1073741825);

        subscribe(SessionConfigBroadcast.class, this::onNetworkConfig);

        subscribe(SdkSessionBroadcast.class, this::onSdkInfo);

        subscribe(LifecycleBroadcast.class, this::onSdkStateChanged);

        subscribe(UserIdentityBroadcast.class, this::onUserChanged);

        subscribe(DetectionBroadcast.class, this::onDetectionTimed, 0);
    }

    private void onNetworkConfig(SessionConfigBroadcast broadcast) {
        AnalyticsConfig config = broadcast.getConfig();
        SessionImpl session = (SessionImpl) broadcast.getSession();
        if (session.state != SessionState.DISCARDED && session.state != SessionState.ENDED
                && session.state != SessionState.STARTED) {
            if (config == null) {
                Logger.debug(TAG, BuildInfo.decode(""));
                transitionTo(session, SessionState.DISCARDED);
                return;
            }
            if (config.getUserAgent() == null) {
                Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
                transitionTo(session, SessionState.DISCARDED);
                return;
            }
            if (!broadcast.getConfig().isBootstrapped()) {
                Logger.debug(TAG, BuildInfo.decode(""));
                transitionTo(session, SessionState.DISCARDED);
                return;
            }
            if (session.sdk.getStore().exceedsLimit(AnalyticsConfig.getInstance().getMaxUploadBytes())) {
                Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
                transitionTo(session, SessionState.DISCARDED);
                return;
            }
            session.setConfig(config);
            if (session.state == SessionState.PENDING_START) {
                transitionTo(session, SessionState.STARTED);
            } else if(session.state == SessionState.PENDING_END) {
                if(isNotTracked(session)) {
                    transitionTo(session, SessionState.ENDED);
                } else {
                    transitionTo(session, SessionState.ENDING);
                }
            } else {
                Logger.warn(TAG, BuildInfo.decode(""), session.state.name());
            }
            return;
        }

        if (!session.isValid()) {
            Logger.warn(TAG, ViewReflectionUtils.decodeString(""));
        }
    }

    private void tryStartSession() {
        if(this.sdkState != LifecycleContext.ACTIVE) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            return;
        }
        if(this.currentSession != null && this.currentSession.isActive()) {
            Logger.debug(TAG, BuildInfo.decode(""));
            // already tracking an active session
            return;
        }

        if(this.appInfo == null) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            // we don't have enough information yet to start a session
            return;
        }
        if(!this.canStartSession()) {
            Logger.debug(TAG, BuildInfo.decode(""));
            return;
        }

        Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
        this.transitionTo(new SessionImpl(this, this.appInfo), SessionState.PENDING_START);
    }

    private void onSdkInfo(SdkSessionBroadcast broadcast) {
        this.appInfo = broadcast.getSession();
        if(this.currentSession == null) {
            return;
        }

        if(!this.currentSession.getDeviceInfo().equals(this.appInfo.getCredentials())) {
            if(this.currentSession.getAppInfo().isDefaultSession()) {
                // replace the default session with the new one.
                this.currentSession.sdk = this.appInfo;
                post(new SessionCountBroadcast(this, this.currentSession));
            } else {
                Logger.debug(TAG, BuildInfo.decode(""));
                this.evaluateSession();
                this.tryStartSession();
            }
        }
    }

    private void onUserChanged(UserIdentityBroadcast broadcast) {
        this.userProfile = broadcast.getUser();
        if(this.currentSession != null) {
            this.currentSession.setUser(broadcast.getUser());
        }
    }

    // DETECTION: END A SESSION
    private void onDetectionEvent(CrashBroadcast broadcast) {
        try {
            Logger.debug(TAG, BuildInfo.decode("") + Thread.currentThread().getName());
            if (!HandlerUtils.isOnThread(getHandler())) {
                HandlerUtils.runAndWait(getHandler(), () -> this.onDetectionOnThread(broadcast));
                return;
            }
            forwardDetection(broadcast);
        } catch (Exception e) {
            ErrorLogger.logError(e, ViewReflectionUtils.decodeString(""));
        }
    }

    private void onDetectionOnThread(CrashBroadcast broadcast) {
        forwardDetection(broadcast);
    }

    // API: END A SESSION
    private void onApiRequest(EnabledBroadcast broadcast) {
        if(currentSession != null) {
            currentSession.setStale(broadcast.isEnabled());
        }
        Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
        evaluateSession();
    }

    // API: START A SESSION
    private void onApiStop(InitBroadcast broadcast) {
        Logger.debug(TAG, BuildInfo.decode(""));
        tryStartSession();
    }

    // DETECTION: POSSIBLY START A SESSION
    private void onDetectionReady(ConnectivityEvent broadcast) {
        if(broadcast.isReady()) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            tryStartSession();
        } else {
            Logger.debug(TAG, BuildInfo.decode(""));
            evaluateSession();
        }
    }

    private static Boolean askListenerStarting(SNAnalyticsListener listener) {
        return listener.onSNAnalyticsSessionStarting();
    }

    private static Boolean askListenerEnding(SNAnalyticsListener listener, String sessionId) {
        return listener.onSNAnalyticsSessionEnding(sessionId);
    }

    private static void notifySessionStarted(SessionImpl session) {
        SNAnalyticsListener listener = SNAnalytics.listener;
        if (listener != null) {
            listener.onSNAnalyticsSessionStarted(session.getSessionId());
        }
    }

    private static void notifySessionEnded(SessionImpl session) {
        SNAnalyticsListener listener = SNAnalytics.listener;
        if (listener != null) {
            listener.onSNAnalyticsSessionEnded(session.getSessionId());
        }
    }

    /**
     * Notify SN Analytics listener that a session is about to start.
     *
     * @return true if the session can start, false if it should be cancelled
     */
    private boolean canStartSession() {
        try {
            SNAnalyticsListener listener = SNAnalytics.listener;
            Boolean canStart = listener == null ? Boolean.TRUE : HandlerUtils.runAndGet(SNAnalytics.SDK_CALLBACKS_HANDLER, () -> askListenerStarting(listener));
            if (canStart == null || !canStart) {
                Logger.log(1, BuildInfo.decode(""));
                return false;
            }
            return true;
        } catch (Throwable t) {
            ErrorLogger.logError(t, ViewReflectionUtils.decodeString(""));
        }
        return true;
    }

    /**
     * Notify SN Analytics listener that a session is about to end.
     *
     * @return true if the session can end, false if it should be cancelled
     */
    private boolean canEndSession() {
        if(this.currentSession.isValid()) {
            return true;
        }
        final String sid = this.currentSession.getSessionId();
        try {
            SNAnalyticsListener listener = SNAnalytics.listener;
            Boolean canEnd = listener == null
                    ? Boolean.TRUE
                    : HandlerUtils.runAndGet(SNAnalytics.SDK_CALLBACKS_HANDLER, () -> askListenerEnding(listener, sid));

            if (canEnd == null || !canEnd) {
                Logger.log(1, ViewReflectionUtils.decodeString(""));
                return false;
            }
            return true;
        } catch (Throwable t) {
            ErrorLogger.logError(t, BuildInfo.decode(""));
        }
        return true;
    }

    private void onSdkStateChanged(LifecycleBroadcast broadcast) {
        this.sdkState = broadcast.getContext();
        if(broadcast.getContext() == LifecycleContext.ACTIVE) {
            Logger.debug(TAG, BuildInfo.decode(""));
            tryStartSession();
        } else {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            evaluateSession();
        }
    }

    private void forwardDetection(CrashBroadcast broadcast) {
        if(this.currentSession != null) {
            this.currentSession.setCrash(broadcast);
        }

        Logger.debug(TAG, BuildInfo.decode(""));
        evaluateSession();
    }

    private void evaluateSession() {
        if(this.currentSession == null || !this.currentSession.isActive()) {
            Logger.debug(TAG, BuildInfo.decode(""));
            return;
        }

        if (this.sdkState == LifecycleContext.ACTIVE
                && !this.canEndSession()) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            return;
        }

        Logger.debug(TAG, BuildInfo.decode(""));

        // too short sessions are discarded
        if(this.currentSession.getDuration() <= MIN_SESSION_DURATION_MS) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""));
            transitionTo(this.currentSession, SessionState.DISCARDED);
            return;
        }
        if (this.currentSession.getAppInfo().isDefaultSession()) {
            Logger.debug(TAG, BuildInfo.decode(""));
            transitionTo(this.currentSession, SessionState.DISCARDED);
            return;
        }

        SessionImpl session = this.currentSession;
        transitionTo(session, session.canResume()
                ? !this.isNotTracked(this.currentSession) && !this.currentSession.isValid() ? SessionState.ENDING : SessionState.ENDED
                : SessionState.PENDING_END);
    }

    private boolean isNotTracked(SessionImpl s) {
        if(!pendingSessions.isEmpty()) {
            for(SessionImpl pending : pendingSessions.values()) {
                // uses reference equality
                if(pending == s) {
                    return false;
                }
            }
        }

        return true;
    }

    private void transitionTo(SessionImpl session, SessionState next) {
        Logger.debug(TAG, ViewReflectionUtils.decodeString(""), next);
        if (session.state == SessionState.DISCARDED) {
            // once a discarded session, always a discarded session
            return;
        }
        session.setState(next);
        final SessionChangeBroadcast message = new SessionChangeBroadcast(this, session, next);
        if(next == SessionState.ENDED || next == SessionState.DISCARDED) {
            publish(message, new SessionCallback(this, message));
        } else {
            post(message);
        }

        switch (next) {
            case PENDING_START:
                this.setCurrentSession(session);
                if (!session.getAppInfo().isDefaultSession()) {
                    post(new SessionCountBroadcast(this, session));
                }
                return;
            case STARTED:
                broadcastSessionState(session);
                HandlerUtils.postChecked(SNAnalytics.SDK_CALLBACKS_HANDLER, () -> SessionLifecycleManager.notifySessionStarted(session));
                return;
            case PENDING_END:
            case ENDING:
            case DISCARDED:
                clearSession(session);
                return;
            case ENDED:
                clearSession(session);
                HandlerUtils.postChecked(SNAnalytics.SDK_CALLBACKS_HANDLER, () -> SessionLifecycleManager.notifySessionEnded(session));
                return;
        }
    }

    private void clearSession(SessionImpl session) {
        if(this.currentSession != session) {
            return;
        }
        this.currentSession = null;
        this.bus.removeStickyEvents(SessionStateBroadcast.class);
    }

    private void setCurrentSession(SessionImpl session) {
        this.currentSession = session;
        broadcastSessionState(session);
    }

    private void broadcastSessionState(SessionImpl session) {
        this.post(new SessionStateBroadcast(session, session.state));
    }

    private void onDetectionTimed(DetectionBroadcast broadcast) {
        boolean complete = broadcast.isComplete();
        SessionImpl session = null;
        if(complete) {
            session = this.pendingSessions.remove(broadcast);
        }
        if (session == null) {
            session = (SessionImpl) broadcast.getSession();
        }

        if(session == null) {
            session = this.currentSession;
        }
        if(session == null) {
            Logger.debug(TAG, ViewReflectionUtils.decodeString(""), broadcast);
            return;
        }

        long delta = session.getTimeSince(broadcast.getTimestamp());
        if(delta < 0 || delta > session.getMaxInactivityMs()) {
            Logger.debug(TAG, BuildInfo.decode(""));
            return;
        }
        broadcast.attachSession(session);
        if(complete) {
            if(session.state == SessionState.ENDING && this.isNotTracked(session)) {
                transitionTo(session, SessionState.ENDED);
            }
            return;
        }
        Logger.debug(TAG, ViewReflectionUtils.decodeString(""), broadcast);
        this.pendingSessions.put(broadcast, session);
    }
}
