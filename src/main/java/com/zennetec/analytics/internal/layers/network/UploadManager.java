package com.zennetec.analytics.internal.layers.network;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.common.BroadcastHost;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionStateBroadcast;
import com.zennetec.analytics.internal.layers.store.broadcasts.StoreBroadcast;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;
import com.zennetec.analytics.internal.utils.observables.Observable2;

import java.util.ArrayList;

/**
 * The {@link UploadManager} maintains a queue of analytics upload requests.
 * Queued uploads are run when the device is online or when a store broadcast asks for them.
 *
 * <h3>Upload Events</h3>
 *
 *   <ul>
 *       <li>UploadManager: Add analytics upload to queue.</li>
 *   </ul>
 *
 * <h3>Network Events</h3>
 *
 *   <ul>
 *       <li>UploadManager: Online and queue is non-empty: Run all queued uploads.</li>
 *       <li>UploadManager: Offline: Do nothing.</li>
 *   </ul>
 *
 * <h3>Session Events</h3>
 *
 *   <ul>
 *       <li>UploadManager: Save the current Session.</li>
 *       <li>UploadManager: Clear the current Session.</li>
 *
 *   </ul>
 */
public final class UploadManager extends BroadcastHost {
    private static final String TAG = "UploadManager";
    private boolean online;
    private boolean paused;

    Networker networker;
    Session session;
    ArrayList<Runnable> queue = new ArrayList<>();

    public UploadManager(EventBus eventBus, Handler handler, Networker networker) {
        super(eventBus, handler);
        this.networker = networker;

        subscribe(StoreBroadcast.class, this::enqueueUpload);
        subscribe(SessionStateBroadcast.class, new SessionStateListener(this));
        subscribe(ConnectivityEvent.class, this::onConnectivityChanged, Integer.MIN_VALUE + 1);
    }

    private void flushQueue() {
        if (queue.isEmpty() || !online && !paused) {
            if (queue.isEmpty()) {
                Logger.info(TAG, ErrorMessages.decode(""));
            } else {
                Logger.info(TAG, Observable2.decodeString(""));
            }
            return;
        }
        paused = false;
        Logger.info(TAG, Observable2.decodeString(""), queue.size());
        for (Runnable r : CollectionUtils2.copyList(queue)) {
            HandlerUtils.postNow(getHandler(), r);
        }
    }

    private void onConnectivityChanged(ConnectivityEvent connectivityEvent) {
        online = !connectivityEvent.isOffline();
        if (online)
            flushQueue();
    }


    private void enqueueUpload(StoreBroadcast storeEvent) {
        final boolean isValid = storeEvent.getSession().isValid();
        SdkSession sdkSessionApp = storeEvent.getSession().getAppInfo();
        paused = storeEvent.getSession().isForeground();

        queue.add(new UploadTask(this, sdkSessionApp, isValid));
        flushQueue();
    }
}
