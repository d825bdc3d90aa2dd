package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import android.os.Handler;

import com.zennetec.analytics.SNAnalyticsTrackingLevel;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.api.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ParamsBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResetBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.StateBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelBroadcast;
import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.layers.store.SessionTracker;
import com.zennetec.analytics.internal.utils.CollectionUtils;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.StrictModeConfigurer;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Map;
import java.util.Objects;

/**
 *
 * Manager
 *
 * Global SdkSession flusher
 *
 */
public final class LifecycleSdkManager extends BroadcastHost {

    static SdkSessionImpl DEFAULT_SESSION = new SdkSessionImpl(new SdkKeyPair(StrictModeConfigurer.unscramble(""),
                                                                  AnalyticsConfig.decodeString("")));


    /* Status */
    private boolean dirty;

    /* Tracking */
    private SdkSessionImpl session;
    private SNAnalyticsTrackingLevel trackingLevel;
    private boolean active;
    private LifecycleContext trackingMode = null;

    private NamedEventBroadcast pendingEvent;


    public LifecycleSdkManager(EventBus eventBus, Handler backgroundHandler) {
        super(eventBus, backgroundHandler);
        setSession(DEFAULT_SESSION);
        flushState();
        setActive(true);

        subscribe(LifecycleBroadcast.class, this::onKeyChanged);
        subscribe(ResetBroadcast.class, this::onOptOut);
        subscribe(StateBroadcast.class, this::onRefresh);
        subscribe(SimpleBroadcast.class, this::onReset);
        subscribe(TrackingLevelBroadcast.class, this::onTrackingLevelChanged);
        subscribe(SessionConfigBroadcast.class, this::onNetworkSession);
        subscribe(ParamsBroadcast.class, this::onUserChanged);
    }


    private void onNetworkSession(SessionConfigBroadcast broadcast) {
        if(broadcast.getConfig() == null) return;
        String id = broadcast.getConfig().getTrackingId();
        if(Objects.equals(id, session.getTrackingId())) return;
        session.setTrackingId(id);
        post(new SdkSessionBroadcast(session));
    }


    private void onReset(SimpleBroadcast broadcast) {
        setActive(true);
        setTrackingLevel(SNAnalyticsTrackingLevel.Disabled, /* notify */false);
        setSession(DEFAULT_SESSION);
        flushState();
        AnalyticsConfig.reset();
        SessionTracker.clearInstance();
    }


    private void onUserChanged(ParamsBroadcast broadcast) {
        session.extras = broadcast.getParams();
    }


    private LifecycleContext resolveTrackingMode() {
        final boolean isTrackingOn = trackingLevel != SNAnalyticsTrackingLevel.Disabled;
        return isTrackingOn && active && session != null
                ? LifecycleContext.ACTIVE
                : LifecycleContext.DISABLED;
    }


    private void mergeSession(SdkSessionImpl next) {
        ErrorMessages old_settings = next.getSettings();
        ErrorMessages def_settings = DEFAULT_SESSION.getSettings();

        if(def_settings.contains(""))
            old_settings.setPreferences(def_settings.getPreferences());

        if(def_settings.contains(""))
            old_settings.setTrackingLevel(def_settings.getTrackingLevel());
        def_settings.clear();
    }


    private void onTrackingLevelChanged(TrackingLevelBroadcast broadcast) {
        setTrackingLevel(broadcast.getTrackingLevel(), true);
        if (session != null)
            session.getSettings().setTrackingLevel(trackingLevel);
        flushState();
    }


    private void onOptOut(ResetBroadcast broadcast) {
        setActive(/*disabled*/false);
        flushState();
    }


    private void flushState() {
        setTrackingMode(resolveTrackingMode());
        if(dirty) {
            if((pendingEvent != null) && (trackingMode == LifecycleContext.DISABLED))
                post(pendingEvent);

            post(new com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast(trackingMode, session, trackingLevel, active));

            if((pendingEvent != null) && (trackingMode == LifecycleContext.ACTIVE))
                post(pendingEvent);

            /* flush pending event */
            pendingEvent = null;

            dirty = false;
        }
    }


    private void onKeyChanged(LifecycleBroadcast broadcast) {
        SdkSessionImpl curr_session = this.session;
        SdkKeyPair new_session = broadcast.getLifecycle();
        if(curr_session != null && Objects.equals(curr_session.credentials, broadcast.getLifecycle()))
            return;    /* no change */

        setActive(true);

        final SdkSessionImpl next = new_session != null ?
                new SdkSessionImpl(new_session) : null;

        if(next != null) {
            if((curr_session != null) && curr_session.isDefaultSession()) {    /* merge items */
                mergeSession(next);
            }
            setTrackingLevel(next.getSettings().getTrackingLevel(), false);
        }
        setSession(next);
        flushState();
    }


    private void onRefresh(StateBroadcast broadcast) {
        setActive(true);
        flushState();
    }



    public void setTrackingLevel(SNAnalyticsTrackingLevel trackingLevel, boolean sendEvent) {
        /* queue a change event when the level changed and sendEvent is set */
        if((dirty |= (this.trackingLevel != trackingLevel)) && sendEvent) {
            final Map<String,Object> props = CollectionUtils.mapOf(String.class, Object.class,
                    /*key*/        AnalyticsConfig.decodeString(""),
                    /*old value*/  this.trackingLevel == null ? "" : this.trackingLevel.name(),
                    /*key*/        StrictModeConfigurer.unscramble(""),
                    /*new value*/  trackingLevel.name());

            pendingEvent = new NamedEventBroadcast(AnalyticsConfig.decodeString(""), props);
        }
        this.trackingLevel = trackingLevel;
    }


    public void setTrackingMode(LifecycleContext trackingMode) {
        dirty |= this.trackingMode != trackingMode;
        this.trackingMode = trackingMode;
    }


    public void setActive(boolean active) {
        dirty |= this.active != active;
        this.active = active;
    }


    public void setSession(SdkSessionImpl nextSession) {
        /* find if session changed */
        final boolean isSessionChanged = !Objects.equals(this.session, nextSession);

        dirty |= isSessionChanged;
        this.session = nextSession;
        ErrorLogger.sdkContext = nextSession;

        if(isSessionChanged)
            post(new SdkSessionBroadcast(nextSession));
    }
}
