/*
 * Static entry point for the analytics SDK. `init` creates the worker threads, the broadcast
 * receiver, the detection layers and the lifecycle, session, store, upload and identity
 * components, all joined by one shared `EventBus`. Each public call then either posts a broadcast
 * directly on the caller's thread or queues a task on the dedicated SDK handler thread.
 * User-property tasks on that thread read the user identity mirrored from broadcasts, and static
 * fields hold the latest tracking level, SDK session and user identity for those calls. `init`
 * must complete past its permission check before queued calls have a thread to run on, and `start`
 * then posts the key pair followed by the state and init broadcasts.
 */
package com.zennetec.analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.zennetec.analytics.internal.DetectionFactory;
import com.zennetec.analytics.internal.configs.ConfigFlags;
import com.zennetec.analytics.internal.layers.api.broadcasts.EnabledBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.InitBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.NamedEventBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ParamsBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.ResetBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SessionIdBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.SimpleBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.StateBroadcast;
import com.zennetec.analytics.internal.layers.api.broadcasts.TrackingLevelBroadcast;
import com.zennetec.analytics.internal.layers.detection.ForegroundDetector;
import com.zennetec.analytics.internal.layers.detection.KeyboardDetector;
import com.zennetec.analytics.internal.layers.detection.action.ActionDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.action.ActionDetectionLayer2;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionBroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureDetectorLayer;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchDetector;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.WebViewActionTracker;
import com.zennetec.analytics.internal.layers.detection.anr.AnrDetector;
import com.zennetec.analytics.internal.layers.detection.base.ActivityProvider;
import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.detection.base.TouchTracker;
import com.zennetec.analytics.internal.layers.detection.base.WindowHook;
import com.zennetec.analytics.internal.layers.detection.broadcasts.ConnectivityEvent;
import com.zennetec.analytics.internal.layers.detection.crash.CrashDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfigMonitor;
import com.zennetec.analytics.internal.layers.detection.menu.MenuDetector;
import com.zennetec.analytics.internal.layers.detection.menu.MenuLayer;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeDetector;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeTracker;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleSdkManager;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.LifecycleContext;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.LifecycleBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.broadcasts.SdkSessionBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionLifecycleManager;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentity;
import com.zennetec.analytics.internal.layers.lifecycle.users.UserIdentityTracker;
import com.zennetec.analytics.internal.layers.lifecycle.users.broadcasts.UserIdentityBroadcast;
import com.zennetec.analytics.internal.layers.network.Networker;
import com.zennetec.analytics.internal.layers.network.SessionUploadHandler;
import com.zennetec.analytics.internal.layers.network.UploadManager;
import com.zennetec.analytics.internal.layers.store.SessionStoreImpl;
import com.zennetec.analytics.internal.layers.store.SessionStoreManager;
import com.zennetec.analytics.internal.layers.store.SessionTracker;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils2;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringHelper;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;
import com.zennetec.analytics.internal.utils.broadcasts.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * {@link SNAnalytics} is the main SDK entry point.
 */
public final class SNAnalytics {

    /**
     * Holds the last consent value. `setTrackingConsent` writes it on the caller's thread and the
     * `LifecycleBroadcast` subscription writes it on the SDK thread; it is volatile so
     * `getTrackingConsent` sees either write. It stays null until one of them happens.
     */
    private static volatile SNAnalyticsTrackingLevel trackingLevel;

    /**
     * Written by the `SdkSessionBroadcast` subscription registered in `init`.
     * `deleteCurrentUserData` reads it to clear the session store and skips the clear while it is
     * still null.
     */
    public static volatile SdkSession currInstanceContext;
    /**
     * One bus is shared by this class and every layer and manager built in `init`. It exists from
     * class loading, but this class's own subscriptions are registered only by `init`.
     */
    static final EventBus broadcaster = new EventBus();

    /**
     * Assigned in `init` after the permission check. `enqueueToSDKThread`, several detectors, the
     * session components and the identity subscriptions all use it, so queued API tasks and
     * user-identity updates run in a single order on a single thread.
     */
    private static Handler mainHandler;
    private static Handler ioHandler;

    /**
     * Reuses the network thread created at the start of `init`; when permissions are missing that
     * thread is quit instead.
     */
    private static Handler networkHandler;
    /**
     * Registered as a broadcast receiver whose action is its own class name. It is also handed to
     * both upload components and used by `deleteCurrentUserData`.
     */
    private static Networker networker;

    public static SNAnalyticsListener listener;

    /**
     * Created first in `init` so `Logger` has a thread before anything else logs.
     */
    private static Handler loggerHandler;

    public static int logLevel = android.util.Log.INFO;

    /**
     * May carry a format placeholder that `start` fills from the API key. `setServerEndpoint`
     * replaces the whole value, so a custom endpoint must be set before `start` for the key to be
     * applied to it.
     */
    public static String BaseURL = "https://api.analytics.example";

    /**
     * Appears in the start log message.
     */
    public static String SDKVersion = "4.7.2";

    /**
     * Initializes the SDK threads, detection layers and session components.
     */
    public static void init(Context context) {
        loggerHandler = HandlerUtils.newHandlerThread("SNAnalyticsLogger");
        Logger.setHandler(loggerHandler);
        // The network thread is created before the permission check so it can be quit when `init`
        // returns early. The logger thread and the activity tracker stay in place either way.
        Handler networkThreadHandler = HandlerUtils.newHandlerThread("SNAnalyticsNetworkThread");
        ApplicationHolder.setContext(context);
        ActivityProvider activityProvider = DetectionFactory.createActivityProvider();
        ApplicationHolder.setConfigProvider(activityProvider);
        WindowHook windowHook = DetectionFactory.createWindowHook(activityProvider);
        ActivityCreatedTracker activityCreatedTracker = new ActivityCreatedTracker(activityProvider);
        activityCreatedTracker.register();
        // Without the required permissions `init` stops here. `mainHandler`, the other handlers,
        // the networker and all detection layers stay unset, and no subscriptions are registered.
        if (!JsonUtils2.hasPermissions()) {
            networkThreadHandler.getLooper().quit();
            return;
        }
        SDK_CALLBACKS_HANDLER = HandlerUtils.newHandlerThread("SNAnalyticsCallbacksThread");
        SDK_WATCHER_THREAD = HandlerUtils.newHandlerThread("SNAnalyticsWatcherThread");
        // Despite its name, this is a dedicated handler thread, separate from
        // HandlerUtils.MAIN_HANDLER. Queued public API work runs on it, not on the UI
        // thread.
        mainHandler = HandlerUtils.newHandlerThread("SNAnalyticsMainThread");
        ioHandler = HandlerUtils.newHandlerThread("SNAnalyticsIOThread");
        networkHandler = networkThreadHandler;


        networker = new Networker();
        // Android 13 (API 33) added the `registerReceiver` overload that takes an export flag.
        // `RECEIVER_NOT_EXPORTED` limits delivery to broadcasts from this app; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ApplicationHolder.getApplication().registerReceiver(
                    networker, new IntentFilter(networker.getClass().getName()),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            ApplicationHolder.getApplication().registerReceiver(
                    networker, new IntentFilter(networker.getClass().getName()));
        }

        // Foreground detection starts at once, unlike the layers in the array below, which start
        // and stop only on lifecycle events.
        ForegroundDetector foregroundDetector = new ForegroundDetector(broadcaster, activityProvider);
        foregroundDetector.start();

        // The menu and crash layers are gated by config flags observed on
        // `HandlerUtils.MAIN_HANDLER`. The crash layer is also in the array below, so it is driven
        // both by its flag and by the lifecycle.
        MenuDetector menuDetector = new MenuDetector(broadcaster, windowHook);
        menuDetector.observe(ConfigFlags.detectionEnabled, HandlerUtils.MAIN_HANDLER);
        MenuLayer menuLayer = new MenuLayer(broadcaster, windowHook, activityProvider);
        menuLayer.observe(ConfigFlags.sessionTrackingEnabled, HandlerUtils.MAIN_HANDLER);

        DetectionLayerBase crashDetectionLayer = new CrashDetectionLayer(broadcaster);
        crashDetectionLayer.observe(ConfigFlags.offlineModeEnabled, HandlerUtils.MAIN_HANDLER);

        // `start` and `stop` walk this array in order, so earlier layers are started and stopped
        // before later ones. The touch, screen-change and ANR layers receive the SDK thread
        // handler; the others receive none here.
        final DetectionLayerBase[] layers = new DetectionLayerBase[]{
                new TouchDetector(SNAnalytics.mainHandler, broadcaster, windowHook, new TouchTracker(windowHook)),
                new ScreenChangeDetector(SNAnalytics.mainHandler, broadcaster, activityProvider, windowHook),
                new ScreenChangeTracker(broadcaster, windowHook),
                new ActionDetectionLayer(broadcaster, windowHook),
                new GestureDetectorLayer(broadcaster),
                new AnrDetector(broadcaster, SNAnalytics.mainHandler),
                new KeyboardDetector(windowHook, activityProvider, broadcaster),
                new ActionDetectionLayer2(windowHook, broadcaster),
                crashDetectionLayer,
                new WebViewActionTracker(broadcaster, windowHook),
                new DisplayConfigMonitor(broadcaster, activityProvider)
        };

        // detection layers run only while the SDK is active
        broadcaster.subscriptionBuilder(LifecycleBroadcast.class, event -> {
            // Every context other than `ACTIVE` takes the stop branch. A repeated `ACTIVE` event
            // calls `start` on each layer again.
            LifecycleContext level = event.getContext();
            if (level == LifecycleContext.ACTIVE) {
                for (DetectionLayerBase layer: layers) layer.start();

            } else {
                for (DetectionLayerBase layer: layers) layer.stop();
            }
        }).setHandler(HandlerUtils.MAIN_HANDLER).register();
        // These three subscriptions mirror the latest broadcast values into static fields. They
        // run on the SDK thread, the same thread `enqueueToSDKThread` posts to, so queued property
        // calls see `userContext` in event order.
        broadcaster.subscriptionBuilder(UserIdentityBroadcast.class, event -> userContext = event.getUser())
                .setStickyHandler(SNAnalytics.mainHandler, true).register();
        broadcaster.subscriptionBuilder(SdkSessionBroadcast.class, event -> currInstanceContext = event.getSession())
                .setStickyHandler(SNAnalytics.mainHandler, true).register();
        // This is the `lifecycle.sdk` `LifecycleBroadcast`. `start` posts a different class with
        // the same simple name, from the `api.broadcasts` package.
        broadcaster.subscriptionBuilder(LifecycleBroadcast.class, event -> trackingLevel = event.getLevel())
                .setStickyHandler(SNAnalytics.mainHandler, true).register();
        // Constructed without keeping a reference here; each receives the bus and the handlers it
        // works on.
        new LifecycleSdkManager(broadcaster, SNAnalytics.mainHandler);
        new SessionLifecycleManager(
                broadcaster, mainHandler, Clock::now);
        // `SessionUploadHandler` and `UploadManager` share the network thread and the networker,
        // so their work is queued on one thread.
        new SessionUploadHandler(broadcaster, networkHandler, networker);
        // The store receives the SDK thread plus the separate IO thread, and `SessionStoreManager`
        // is given the bus, the SDK thread and this store.
        SessionStoreImpl sessionStore = new SessionStoreImpl(
                mainHandler, ioHandler
        );
        new SessionStoreManager(
                broadcaster, mainHandler, sessionStore
        );
        new UploadManager(broadcaster, networkHandler, networker);
        new UserIdentityTracker(
                broadcaster, mainHandler
        );
    }

    /**
     * Set only by the `UserIdentityBroadcast` subscription, and null until the first such
     * broadcast is delivered. While it is null, the queued property methods end in their catch
     * blocks and only log.
     */
    private static UserIdentity userContext;
    /**
     * These two fields are set from `StartOptions` in `start`.
     */
    public static String DomainId;
    public static String DomainName;
    /**
     * Created in `init` after the permission check; nothing in this class posts to them.
     */
    public static Handler SDK_CALLBACKS_HANDLER;
    public static Handler SDK_WATCHER_THREAD;

    /**
     * `HandlerUtils.postChecked` puts the task on the SDK thread, so each queued API call runs
     * after the ones queued before it rather than on the caller's thread.
     */
    private static void enqueueToSDKThread(Runnable runnable) {
        HandlerUtils.postChecked(mainHandler, runnable);
    }

    /**
     * Unlike most API methods, this one is not queued on the SDK thread.
     */
    public static void addEvent(String name, Map<String, Object> properties, String source) {
        try {
            Logger.log(Log.VERBOSE, properties == null
                    ? "Event without properties is added"
                    : "Event with properties is added");
            // On the thread `HandlerUtils` treats as main, the broadcast is wrapped in a
            // `BroadcastTask` and posted through `postMain`, so it runs in a later pass of that
            // thread rather than inline. From any other thread it is posted on the caller's thread
            // immediately.
            if (HandlerUtils.isMainThreadCurrent()) {
                HandlerUtils.postMain(new BroadcastTask(name, properties, source));
            } else {
                broadcaster.post(new NamedEventBroadcast(name, properties, source));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:addEvent.");
        }
    }

    /**
     * Add custom event.
     *
     * @param name       event name
     */
    public static void addEvent(String name) {
        // The null cast selects the two-argument overload, which in turn passes a null source.
        addEvent(name, (Map<String, Object>) null);
    }


    /**
     * Add custom event.
     *
     * @param name       event name
     * @param properties event properties
     */
    public static void addEvent(String name, Map<String, Object> properties) {
        addEvent(name, properties, null);
    }


    /**
     * `startTime` must not be null because its epoch milliseconds are read directly. In all three
     * overloads the duration passes through `PerformanceTraceImpl.toMillis` before use, and a
     * blank key or name only logs a warning.
     */
    public static void addPerformanceTrace(String key, String name, Date startTime, long durationMillis, Map<String, String> attributes) {
        if (StringHelper.isBlank(key) || StringHelper.isBlank(name)) {
            Logger.warnTag("Trace", "Invalid key or type");
            return;
        }
        long fixedDurationMillis = PerformanceTraceImpl.toMillis(durationMillis);
        long time = startTime.getTime();
        broadcaster.post(new PerformanceBroadcast(
                new PerformanceTraceImpl(key, name, time, fixedDurationMillis, attributes)));
    }

    /**
     * Same as the `Date` overload, except the start is already given as epoch milliseconds.
     */
    public static void addPerformanceTrace(String key, String name, long startTime, long durationMillis, Map<String, String> attributes) {
        if (StringHelper.isBlank(key) || StringHelper.isBlank(name)) {
            Logger.warnTag("Trace", "Invalid key or type");
            return;
        }
        long fixedDurationMillis = PerformanceTraceImpl.toMillis(durationMillis);
        broadcaster.post(new PerformanceBroadcast(
            new PerformanceTraceImpl(key, name, startTime, fixedDurationMillis, attributes)));
    }

    /**
     * Treats the trace as ending at the moment of the call.
     */
    public static void addPerformanceTrace(String key, String name, long durationMillis, Map<String, String> attributes) {
        if (StringHelper.isBlank(key) || StringHelper.isBlank(name)) {
            Logger.warnTag("Trace", "Invalid key or type");
            return;
        }

        long durationInMillis = PerformanceTraceImpl.toMillis(durationMillis);
        long offsetTimeInMillis = System.currentTimeMillis();
        // The start is back-dated by the duration. For example, if `toMillis` returns 250 and the
        // clock reads 10,000, the trace starts at 9,750.
        long startTimeInMillis = offsetTimeInMillis - durationInMillis;
        broadcaster.post(new PerformanceBroadcast(
                new PerformanceTraceImpl(key, name, startTimeInMillis, durationInMillis, attributes)));
    }


    /**
     * On the SDK thread, a blank name is logged and dropped, and a valid one posts a `CUSTOM`
     * `ActionEvent`.
     */
    public static void addScreenAction(String name) {
        enqueueToSDKThread(() -> {
            try {
                if (!StringHelper.isBlank(name)) {
                    Logger.logFormatted(Log.VERBOSE, "Adding screen action %s", name);
                    broadcaster.post(new ActionEvent(ActionBroadcastType.CUSTOM, name));
                } else {
                    Logger.log(Log.VERBOSE, "Invalid custom action name provided");
                }
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:addScreenAction.");
            }
        });
    }

    /**
     * Runs on the SDK thread against the user identity mirrored in `userContext`.
     */
    public static void appendToUserProperty(String key, String value) {
        enqueueToSDKThread(() -> {
            try {
                userContext.getProperties().append(key, value);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:appendToUserProperty.");
            }
        });
    }

    /**
     * Returns true as soon as the work is queued. The server deletion happens later on the SDK
     * thread, and its failures are only logged.
     */
    public static boolean deleteCurrentUserData() {
        enqueueToSDKThread(() -> {
            try {
                try {
                    // The session is read from the bus's sticky `SdkSessionBroadcast` rather than
                    // from the `currInstanceContext` field. With no session yet, the deletion
                    // request is skipped.
                    SdkSessionBroadcast currInstanceContextSticky =
                            broadcaster.getStickyEvent(SdkSessionBroadcast.class);
                    if (currInstanceContextSticky == null ||
                            currInstanceContextSticky.getSession() == null) {
                        return;
                    }
                    // `userContext.getId()` is read when the task runs, not when
                    // `deleteCurrentUserData` was called.
                    networker.deleteUserData(currInstanceContextSticky.getSession(), userContext.getId());
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Couldnt delete user data in server");
                }
            } finally {
                // The finally block clears the current session's store even when the request was
                // skipped or failed.
                if (currInstanceContext != null) currInstanceContext.getStore().update(null);
            }
        });
        // Posted on the caller's thread immediately, before the queued task has run.
        setUserId(null);
        return true;
    }

    /**
     * With `shouldCheckFgState` true, nothing is posted unless a sticky `ConnectivityEvent` exists
     * and reports background; for example, `(true, true)` while in the foreground returns
     * silently. With false, `EnabledBroadcast` carries `functionToRun` at once.
     */
    public static void finishSession(boolean shouldCheckFgState, boolean functionToRun) {
        Logger.logFormatted(Log.VERBOSE, "SNAnalytics: finish session. verifyBackground = %b shouldUpload = %b", shouldCheckFgState, functionToRun);
        if (shouldCheckFgState) {
            ConnectivityEvent connectivityStickyEvent = broadcaster.getStickyEvent(ConnectivityEvent.class);
            if (connectivityStickyEvent == null || connectivityStickyEvent.isInForeground()) {
                return;
            }
        }
        broadcaster.post(new EnabledBroadcast(functionToRun));
    }

    public static String generate3rdPartyId(String providerName, boolean useExisting) {
        try {
            // Catches `Throwable`, not just `Exception`, and returns null on any failure, so
            // JavaScript callers get null as well.
            return ThirdPartyInstanceManager.getInstance().getOrCreateId(providerName, useExisting);
        } catch (Throwable e) {
            // do not crash on this api call
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:generate3rdPartyId.");
        }
        return null;
    }

    /**
     * Reads the field directly without queueing; it is null until consent is set or mirrored from
     * a broadcast.
     */
    public static SNAnalyticsTrackingLevel getTrackingConsent() {
        return trackingLevel;
    }

    public static void incUserProperty(String key, double value) {
        enqueueToSDKThread(() -> {
            try {
                userContext.getProperties().increment(key, value);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:incUserProperty.");
            }
        });
    }

    public static void reset() {
        try {
            broadcaster.post(new SimpleBroadcast());
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:reset.");
        }
    }

    /**
     * Does nothing.
     */
    public static void upload() {
    }

    /**
     * Posts the same `InitBroadcast` that `start` sends last, without the key pair or the state
     * broadcast.
     */
    public static void startSession() {
        broadcaster.post(new InitBroadcast());
    }

    public static void set3rdPartyId(String type, String value, boolean isForce) {
        enqueueToSDKThread(() -> {
            try {
                Logger.log(Log.VERBOSE, "Setting 3rd party id");
                ThirdPartyInstanceManager.getInstance().updateEntry(type, value, isForce);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:set3rdPartyId.");
            }
        });
    }

    public static void setDebugToLogcat(boolean logTo) {
        // Passing false restores the default INFO level.
        int level = (logTo ? Log.VERBOSE : Log.INFO);
        try {
            Logger.setLevel(level);
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:setDebugToLog.");
        }
    }

    public static void setExternalLogger(final ExternalLogger logger) {
        Logger.setExternalLogger(logger);
    }

    /**
     * Stored in the public static field and not queued, so it takes effect immediately.
     */
    public static void setListener(SNAnalyticsListener listener) {
        try {
            Logger.log(Log.VERBOSE, "Setting SNAnalyticsListener");
            SNAnalytics.listener = listener;
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:setListener.");
        }
    }

    /**
     * On the SDK thread, all four values are packed into a `TouchPoint` and handed to
     * `SessionTracker.setExtras`.
     */
    public static void setLocation(double latitude, double longitude, float accuracy, float altitude) {
        enqueueToSDKThread(() -> {
            try {
                Logger.log(Log.VERBOSE, "Location is set");
                SessionTracker.getInstance().setExtras(new TouchPoint(latitude, longitude, accuracy, altitude));
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:setLocation.");
            }
        });
    }

    /**
     * On the SDK thread, the description is passed to `SessionTracker.setScreenName`.
     */
    public static void setLocationDescription(String description) {
        enqueueToSDKThread(() -> {
            try {
                Logger.log(Log.VERBOSE, "Location description is set");
                SessionTracker.getInstance().setScreenName(description);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:setLocationDescription.");
            }
        });
    }

    /**
     * Uses the enum's `getValue` as the `Logger` level and, unlike `setDebugToLogcat`, has no try
     * block.
     */
    public static void setLogLevel(SNAnalyticsLogLevel level) {
        Logger.setLevel(level.getValue());
    }

    public static void setServerEndpoint(String serverEndpoint) {
        // Unlike the other API methods, blank input throws instead of being logged.
        if (StringHelper.isBlank(serverEndpoint)) throw new IllegalArgumentException("Server endpoint cannot be null or empty");
        // When the endpoint ends with a slash, `StringHelper.removeLastChar` is applied once
        // before storing, so a value ending in "v1/" is stored ending in "v1".
        BaseURL = serverEndpoint.endsWith("/") ? StringHelper.removeLastChar(serverEndpoint) : serverEndpoint;
    }

    /**
     * Sets the tracking consent. A null level is ignored.
     *
     * @param level Desired tracking level
     */
    public static void setTrackingConsent(SNAnalyticsTrackingLevel level) {
        if (level == null) return;
        try {
            // The field is updated before the broadcast, so `getTrackingConsent` returns the new
            // level even before any subscriber runs.
            trackingLevel = level;
            broadcaster.post(new TrackingLevelBroadcast(level));
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:setTrackingConsent.");
        }
    }

    /**
     * Sets the application user id.
     *
     * @param id application user id
     */
    public static void setUserId(String id) {
        Logger.logFormatted(Log.VERBOSE, "User id is set to '%s'", id);
        // Not queued: the `SessionIdBroadcast` is posted on the caller's thread, and a null id is
        // posted as well, as `deleteCurrentUserData` does.
        broadcaster.post(new SessionIdBroadcast(id));
    }

    /**
     * Set user property.
     *
     * @param key   property name
     * @param value property value
     */
    public static void setUserProperty(String key, Object value) {
        // The single pair goes through the same `putAll` path as `setUserProperties`;
        // `removeUserProperty` reuses this method with a null value.
        enqueueToSDKThread(() -> {
            try {
                Map<String, Object> properties = new HashMap<>();
                properties.put(key, value);
                userContext.getProperties().putAll(properties);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:setUserProperty.");
            }
        });
    }

    /**
     * Set user properties.
     *
     * @param properties user properties
     */
    public static void setUserProperties(Map<String, Object> properties) {
        // Runs on the SDK thread; exceptions from `putAll`, including those from a null map, are
        // logged rather than thrown.
        enqueueToSDKThread(() -> {
            try {
                userContext.getProperties().putAll(properties);
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:setUserProperties.");
            }
        });

    }

    public static void removeUserProperty(String key) {
        setUserProperty(key, null);
    }

    /**
     * Returns null for a blank key or name. Otherwise a new trace object is returned, and nothing
     * is posted here.
     */
    public static PerformanceTrace startPerformanceTrace(String key, String name) {
        if (StringHelper.isBlank(key) || StringHelper.isBlank(name)) {
            Logger.warnTag("Trace", "Invalid key or type");
            return null;
        }
        return new PerformanceTraceImpl(key, name);
    }

    /**
     * Start registering a new screen view.
     *
     * @param name Name of the new screen
     */
    public static void startScreen(String name) {
        // Posts a `START` `ScreenChangeBroadcast` from the SDK thread with only the name filled
        // in; the name is not checked for blank.
        enqueueToSDKThread(() -> {
            try {
                Logger.logFormatted(Log.VERBOSE, "Starting screen '%s'", name);
                broadcaster.post(new ScreenChangeBroadcast(ScreenChangeType.START, name, null, null, false));
            } catch (Exception e) {
                ErrorLogger.logError(e, "Fatal error in SNAnalytics:startScreen.");
            }
        });
    }

    /**
     * Record new session.
     *
     */
    public static void start(String key, String secret) {
        try {
            // A hex string derived from the key (`StringHelper.hashPrefixHex` with 32) fills a
            // placeholder in `BaseURL`, and the result replaces `BaseURL`. If formatting throws,
            // `BaseURL` is left unchanged and startup continues.
            BaseURL = String.format(BaseURL, StringHelper.hashPrefixHex(key, 32));
        } catch (Exception e) {
            ErrorLogger.logError(e, "Couldnt sha the api key and format baseUrl");
        }
        try {
            Logger.logFormatted(Log.VERBOSE, "Starting SNAnalytics v%s%s", SDKVersion, "");
            // The key pair, `StateBroadcast` and `InitBroadcast` are posted in that order on the
            // caller's thread. This `LifecycleBroadcast` is the `api.broadcasts` class, not the
            // one `init` subscribes to.
            broadcaster.post(new com.zennetec.analytics.internal.layers.api.broadcasts.LifecycleBroadcast(new SdkKeyPair(key, secret)));
            broadcaster.post(new StateBroadcast());

            broadcaster.post(new InitBroadcast());
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:start.");
        }
    }

    public static void start(String key, String secret, StartOptions startOptions) {
        try {
            // The endpoint is applied before `start`, so `start` formats the custom endpoint. A
            // blank endpoint throws, lands in the catch below and skips every later step.
            String serverEndpoint = startOptions.getServerEndpoint();
            if (serverEndpoint != null) SNAnalytics.setServerEndpoint(serverEndpoint);
            SNAnalytics.start(key, secret);
            // Configurations, consent and user id are posted only after `start`'s broadcasts, and
            // only when they are non-null.
            if (startOptions.getConfigurations() != null) broadcaster.post(new ParamsBroadcast(startOptions.getConfigurations()));
            SNAnalyticsTrackingLevel trackingConsent = startOptions.getTrackingConsent();
            if (trackingConsent != null) SNAnalytics.setTrackingConsent(trackingConsent);
            String userId = startOptions.getUserId();
            if (userId != null) SNAnalytics.setUserId(userId);
            String domainId = startOptions.getDomainId();
            // Domain fields are overwritten only by non-null options; otherwise earlier values
            // remain.
            if (domainId != null) SNAnalytics.DomainId = domainId;
            String domainName = startOptions.getDomainName();
            if (domainName != null) SNAnalytics.DomainName = domainName;
        }catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:start.");
        }
    }

    /**
     * Stop the SDK.
     */
    public static void stop() {
        try {
            Logger.log(Log.VERBOSE, "SNAnalytics is stopping");
            broadcaster.post(new ResetBroadcast());
        } catch (Exception e) {
            ErrorLogger.logError(e, "Fatal error in SNAnalytics:stop.");
        }
    }

    public static void installJavascriptInterface(WebView webView) {
        // A null `WebView` is ignored. Otherwise a `JsInterfaceTask` is posted through
        // `HandlerUtils.postMain` rather than run on the caller's thread.
        if (webView == null) return;
        HandlerUtils.postMain(new JsInterfaceTask(webView));
    }

    /**
     * The class is final and every member is static, so this protected constructor can be used
     * only from within the package.
     */
    protected SNAnalytics() {
    }


}
