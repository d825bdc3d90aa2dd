package com.zennetec.analytics.internal.layers.store;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionChangeBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.HashMap;

/**
 * Manages session store operations in response to detection and session broadcasts.
 */
public final class SessionStoreManager extends BroadcastHost {

    public static final String TAG = "SessionStoreManager";
    private final SessionStore store;
    private HashMap<Object, SessionRecord> sessions = new HashMap<>();
    private String lastScreenName;

    public SessionStoreManager(EventBus bus, Handler handler, SessionStore store) {
        super(bus, handler);
        this.store = store;
        this.store.setPendingFile(this);
        subscribe(DetectionBroadcast.class, this::onDetectionBroadcast, -1073741825);
        subscribe(SessionChangeBroadcast.class, this::onSessionBroadcast);
    }

    private void removeSession(SessionRecord record) {
        Session session = record.getSession();
        sessions.remove(session.getLastActiveTime());
    }

    private void onSessionBroadcast(SessionChangeBroadcast broadcast) throws Exception {
        switch (broadcast.state) {
            case PENDING_START:
                Session session = broadcast.session;
                SessionRecord record = store.createSession(session);
                sessions.put(session.getLastActiveTime(), record);
                break;
            case ENDED:
                record = getSession(broadcast.session);
                endSession(record);
                removeSession(record);
                break;
            case DISCARDED:
                record = getSession(broadcast.session);
                removeSession(record);
                store.closeSession(record);
                break;
            case STARTED:
                if (lastScreenName != null) {
                    broadcast.session.getConfig().applyOverrides(lastScreenName);
                }
                break;
        }
    }

    EventBus getRegistry() {
        return bus;
    }

    private void dispatchStoreChange(SessionRecord record) {
        post(new StoreBroadcast(record));
    }

    private SessionRecord getSession(Session session) {
        return sessions.get(session.getLastActiveTime());
    }

    private void onDetectionBroadcast(DetectionBroadcast detectionEvent) {
        if (detectionEvent instanceof ScreenChangeBroadcast) {
            ScreenChangeBroadcast screenChangeEvent = (ScreenChangeBroadcast) detectionEvent;
            this.lastScreenName = screenChangeEvent.getName();
        }

        if (detectionEvent.isHandled() && detectionEvent.getSession() != null) {
            SessionRecord record = getSession(detectionEvent.getSession());
            if (record != null)
                store.handleEvent(detectionEvent, record);
            else {
                Logger.logError(TAG, TapDetector.xorText(""),
                        detectionEvent);
            }
        }
    }

    private void endSession(SessionRecord session) {
        Logger.logError(TAG, ErrorMessages.decode(""), session);
        Runnable callback = session.getSession().isValid() ? null : () -> dispatchStoreChange(session);
        store.finishSession(session, callback);
    }
}
