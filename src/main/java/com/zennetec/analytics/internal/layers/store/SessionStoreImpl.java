package com.zennetec.analytics.internal.layers.store;

import android.content.Context;
import android.os.Handler;

import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.Broadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DisplayConfigBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DisplayRectBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.AnrBroadcast;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.ConfigState;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.ViewHelper;
import com.zennetec.analytics.internal.utils.Waitable;
import com.zennetec.analytics.internal.utils.functional.ValueConsumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public final class SessionStoreImpl implements SessionStore<EventStore> {

    private static final String EMPTY = "";

    private SessionStoreManager pendingFile;

    private Handler mainHandler;

    private final Handler workerHandler;

    private final Waitable<EventStore> loader;

    @Override
	public EventStore createSession(Session session) throws Exception {
        EventStore store = new EventStore(session);
        try {
            DisplayRectBroadcast rectEvent = pendingFile.getRegistry().getStickyEvent(DisplayRectBroadcast.class);
            store.addDisplayRect(rectEvent.getTimestamp(), rectEvent.getDisplayRect());
        } catch (Exception e) {
            store.addDisplayRect(0L, ViewHelper.getDefaultRect());
        }
        try {
            DisplayConfigBroadcast displayConfig = pendingFile.getRegistry().getStickyEvent(DisplayConfigBroadcast.class);
            store.addDisplayConfig(displayConfig.getTimestamp(), displayConfig.getConfigState());
        } catch (Exception e) {
            store.addDisplayConfig(0L, ConfigState.DEFAULT);
        }
        try {
            Broadcast launchEvent = pendingFile.getRegistry().getStickyEvent(Broadcast.class);
            if (launchEvent != null && launchEvent.isValid()) {
                store.addBroadcast(launchEvent);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, SessionTracker.unscramble(""));
        }
        return store;
    }

    public SessionStoreImpl(Handler mainHandler, Handler workerHandler) {
        this.mainHandler = mainHandler;
        this.workerHandler = workerHandler;
        this.loader = HandlerUtils.createSized(this::saveAsync, mainHandler, true, 5000);
    }

    private void scheduleRetry(EventStore store) {
        Session session = store.getSession();
        if (session.getSessionId() != null && !session.getAppInfo().isDefaultSession()) {
            if (!session.isValid()) {
                loader.enqueue(1000L, store);
            }
        }
    }

    private void prepareUpload(final EventStore store, final boolean crash, final ValueConsumer<File> callback) {
        final String deviceData;

        if (crash) {
            deviceData = ErrorMessages.unscramble("");
        } else {
            deviceData = SessionTracker.unscramble("");
        }

        try {
            final String localPath = SessionTracker.getInstance().buildPayload(crash, store);
            Logger.log(ErrorMessages.unscramble(""),
                    SessionTracker.unscramble(""),
                    deviceData, Thread.currentThread());
            HandlerUtils.postChecked(workerHandler,
                    () -> SessionStoreImpl.this.writeFile(store, localPath, crash, deviceData, callback));
        } catch (JSONException | IOException e) {
            ErrorLogger.logFormatted(e,
                    ErrorMessages.unscramble(""),
                    deviceData);
        }
    }

    private void showNotification(SdkSession appInfo) {
        try {
            Context context = ApplicationHolder.getApplication();
            appInfo.getStore().showMessage(String.format(SessionTracker.unscramble(""), AnalyticsConfig.getInstance().getUserAgent()),
                    context.getApplicationInfo().loadIcon(context.getPackageManager()));
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorMessages.unscramble(""));
        }
    }

    private void saveAndRun(final EventStore store, final Runnable callback) {
        prepareUpload(store, true, file -> onFileSaved(store, callback, file));
    }

    private void writeFile(final EventStore store, String localPath, final boolean crash, String deviceData, ValueConsumer<File> callback) {
        if (store.getSession().getConfig().isDebugOverlay()) {
            showNotification(store.getSession().getAppInfo());
        }
        try {
            File file = SessionTracker.getInstance().createFile(store, localPath, crash);
            Logger.log(ErrorMessages.unscramble(""),
                    SessionTracker.unscramble(""),
                    deviceData, Thread.currentThread());

            if (callback != null) {
                callback.accept(file);
            }
        } catch (IOException e) {
            ErrorLogger.logFormatted(e, ErrorMessages.unscramble(""), deviceData);
        }
    }

    private void saveAsync(final EventStore s) {
        prepareUpload(s, false, null);
    }

    private static void onFileSaved(EventStore store, Runnable callback, File file) {
        store.savedFile = file;
        SessionTracker.getInstance().clearSession(true);
        if (store.savedFile != null) {
            if (callback != null)
                callback.run();
        } else {
            Logger.warn(EMPTY, SessionTracker.unscramble(""));
        }
    }


    private void waitForLoader() {
        loader.cancel();

        try {
            loader.await();
        } catch (InterruptedException | TimeoutException e) {
            ErrorLogger.logError(e, SessionTracker.unscramble(""));
        }
    }

    private static void stopAndFlush(EventStore data) {
        Session session = data.getSession();
        session.getAppInfo().getStore().endSession(session.getSessionId(), true, true);
    }


    @Override
    public void setPendingFile(SessionStoreManager manager) {
        this.pendingFile = manager;
    }

    @Override
    public void finishSession(EventStore store, Runnable callback) {
        Logger.log("",
                ErrorMessages.unscramble(""),
                Thread.currentThread().toString());
        waitForLoader();
        saveAndRun(store, callback);
        if (store.getSession().isValid()) {
			try {
                HandlerUtils.waitUntilDone(workerHandler);
			} catch (InterruptedException | TimeoutException e) {
                ErrorLogger.logError(e, SessionTracker.unscramble(""));
			}
		}
    }

    @Override
    public void closeSession(EventStore store) {
        waitForLoader();
        HandlerUtils.postChecked(workerHandler, () -> stopAndFlush(store));
    }

    @Override
    public void handleEvent(DetectionBroadcast event, EventStore store) {
        Logger.log("", ErrorMessages.unscramble(""), event);
        if (event instanceof PerformanceBroadcast) {
            store.addPerformanceEvent((PerformanceBroadcast) event);
            return;
        }
        if (store.getSession().canResume()) {
            if (event instanceof NamedEventBroadcast) {
                NamedEventBroadcast namedEvent = (NamedEventBroadcast) event;
                store.addEvent(event.getTimestamp(), namedEvent.getName(), namedEvent.getParams(), namedEvent.getCategory());
            } else if (event instanceof ScreenChangeBroadcast) {
                store.onScreenChange((ScreenChangeBroadcast) event);
            } else if (event instanceof AnrBroadcast) {
                store.addListener((AnrBroadcast) event);
            } else if (event instanceof Broadcast) {
                store.addBroadcast((Broadcast) event);
            } else if (event instanceof DisplayRectBroadcast) {
                DisplayRectBroadcast rectEvent = (DisplayRectBroadcast) event;
                store.addDisplayRect(rectEvent.getTimestamp(), rectEvent.getDisplayRect());
            } else if (event instanceof ActionEvent) {
                store.addActionEvent((ActionEvent) event);
            } else if (event instanceof TouchGestureBroadcast) {
                store.addGestureBroadcast((TouchGestureBroadcast) event);
            } else if (event instanceof TouchEventBroadcast) {
                store.onTouchGesture(((TouchEventBroadcast) event));
            } else if (event instanceof DisplayConfigBroadcast) {
                DisplayConfigBroadcast displayConfig = (DisplayConfigBroadcast) event;
                store.addDisplayConfig(event.getTimestamp(), displayConfig.getConfigState());
            } else  {
                ErrorLogger.logError(new RuntimeException(), ErrorMessages.unscramble(""));
                return;
            }
        } else {
            // add events and screen changes only
            if (event instanceof NamedEventBroadcast) {
                NamedEventBroadcast namedEvent = (NamedEventBroadcast) event;
                store.addEvent(event.getTimestamp(), namedEvent.getName(), namedEvent.getParams(), namedEvent.getCategory());
                return;
            } else if (event instanceof ScreenChangeBroadcast) {
                ScreenChangeBroadcast screenEvent = (ScreenChangeBroadcast) event;
                if (!screenEvent.isStickyScreen()) {
                    store.onScreenChange(screenEvent);
                }
                return;
            } else {
                Logger.log(EMPTY, SessionTracker.unscramble(""), event);
                return;
            }
        }

        scheduleRetry(store);
    }
}
