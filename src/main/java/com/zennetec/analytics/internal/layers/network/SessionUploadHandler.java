package com.zennetec.analytics.internal.layers.network;

import android.os.Handler;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionState;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionCountBroadcast;
import com.zennetec.analytics.internal.layers.network.broadcasts.SessionConfigBroadcast;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StrictModeConfigurer;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

/**
 * This class publishes the session configuration, fetching it over the network with retries
 * for sessions that are neither valid nor resumable.
 */
public final class SessionUploadHandler extends BroadcastHost {
    private final Networker networker;

    public SessionUploadHandler(EventBus eventBus, Handler handler, Networker networker) {
        super(eventBus, handler);
        this.networker = networker;
        subscribe(SessionCountBroadcast.class, this::processSessionEvent);
        subscribe(SessionChangeBroadcast.class, this::onSessionChanged, null);
    }

    private void processSessionEventSafely(SessionCountBroadcast countBroadcast) {
        try {
            processSessionEvent(countBroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSessionChanged(SessionChangeBroadcast broadcast) {
        if (broadcast.state == SessionState.ACTIVE && broadcast.session.isValid()) {
            post(new SessionConfigBroadcast(broadcast.session, networker.getCachedConfig(broadcast.session.getAppInfo())));
        }
    }

    private void scheduleRetry(SessionCountBroadcast countBroadcast) {
        int millis = 1000 * (2 << countBroadcast.getCount()); // exponential backoff
        Logger.warn(StrictModeConfigurer.unscramble(""), ErrorMessages.decode(""), millis / 1000);
        getHandler().postDelayed(() -> processSessionEventSafely(countBroadcast), millis);
    }

    public void processSessionEvent(SessionCountBroadcast countBroadcast) {
        if (!countBroadcast.getSession().isValid() && !countBroadcast.getSession().canResume()) {

            countBroadcast.increment();

            final AnalyticsConfig config = networker.fetchConfig(countBroadcast.getSession().getAppInfo());

            if (!countBroadcast.getSession().isValid() && !countBroadcast.getSession().canResume()) {
                if (config == null && countBroadcast.getCount() < 3) {
                    scheduleRetry(countBroadcast);
                } else {
                    final SessionConfigBroadcast sessionConfigBroadcast = new SessionConfigBroadcast(countBroadcast.getSession(), config);

                    post(sessionConfigBroadcast);
                }
            }
        }
    }
}
