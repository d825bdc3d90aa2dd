package com.zennetec.analytics.internal.layers.store;

import android.graphics.Rect;

import com.zennetec.analytics.ImageEncoder;
import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.SNAnalyticsListener;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ActionEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TapDetector;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.Broadcast;
import com.zennetec.analytics.internal.layers.detection.broadcasts.AnrBroadcast;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfig;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayFrame;
import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeEvent;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeInfo;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeType;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeBroadcast;
import com.zennetec.analytics.internal.layers.detection.screen_change.broadcasts.ScreenChangeDetectedBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.utils.ConfigState;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.JsonUtils2;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class EventStore implements SessionRecord {
    public Set<AnrBroadcast> listeners = new HashSet<AnrBroadcast>();
    public List<DisplayConfig> displayConfigs = new ArrayList<>();
    public List<AnalyticsEvent> layers = new ArrayList<>();
    public List<DisplayFrame> displayRects = new ArrayList<>();
    public List<PointerInfo> gestures = new ArrayList<>();
    public List<TouchGestureBroadcast> gestureBroadcasts = new ArrayList<>();
    public List<ScreenChangeInfo> screenChanges = new ArrayList<>();
    public List<ActionEvent> actionBroadcasts = new ArrayList<>();
    public List<ScreenChangeEvent> screenChangeEvents = new ArrayList<>();
    public List<ImageEncoder> performanceEvents = new ArrayList<>();

    File cacheDir;
    File savedFile;
    private Session session;
    private ScreenChangeInfo currentScreen;

    public EventStore(Session session) {
        this.session = session;
    }

    @Override
    public File getFile() {
        return this.cacheDir;
    }

    @Override
    public List<AnalyticsEvent> getLayers() {
        return this.layers;
    }

    public void addBroadcast(Broadcast action) {
        Logger.logf(1, AnalyticsConfig.decodeString(""), action.getActionType(), action.getSourceName(), action.getTimestamp());

        this.actionBroadcasts.add(action);
    }

    void addDisplayRect(long ts, Rect displayRectValue) {
        ts = getSession().adjustTimestamp(ts);
        Logger.logf(1, TapDetector.xorText(""), displayRectValue.toString());
        this.displayRects.add(new DisplayFrame(displayRectValue, ts < 0 ? 0 : ts));
    }

    public void addPerformanceEvent(PerformanceBroadcast performanceAction) {
        if (AnalyticsConfig.getInstance().isRateLimited()) {
            Logger.warn(TapDetector.xorText(""), AnalyticsConfig.decodeString(""));
            return;
        }

        this.performanceEvents.add(performanceAction.performanceData);
    }

    public void onScreenChange(ScreenChangeBroadcast action) {
        try {
            String screenName = action.getName();
            boolean isSticky = action.isStickyScreen();

            ScreenChangeType type = action.getDetector();
            if (isSticky && !isIgnoredType(type)) {
                // let the developer rename or cancel the detected screen
                try {
                    SNAnalyticsListener listener = SNAnalytics.listener;
                    final String detectedName = screenName;
                    String screenName1 = listener == null
                        ? screenName
                        : HandlerUtils.runAndGet(SNAnalytics.SDK_CALLBACKS_HANDLER, () ->
                            notifyListener(listener, detectedName, action));
                    if (StringHelper.isBlank(screenName1)) {
                        // a blank name means the developer cancelled the screen change
                        Logger.log(1, TapDetector.xorText(""));
                        return;
                    }
                    Logger.trace("", AnalyticsConfig.decodeString("") + screenName1);

                    // a renamed screen is no longer sticky
                    isSticky = screenName1.equals(screenName);
                    screenName = screenName1;
                } catch (Throwable t) {
                    // their code may throw exceptions. dont let them crash us.
                    ErrorLogger.logError(t, TapDetector.xorText(""));
                }
            }

            ScreenChangeInfo previousScreen = currentScreen;
            if (previousScreen != null && StringHelper.equalsIgnoreCase(previousScreen.getScreenName(), screenName)) {
                Logger.logf(1, AnalyticsConfig.decodeString(""), screenName);
                return;
            }

            ScreenChangeInfo screenChange = new ScreenChangeInfo(screenName, action.getTimestamp(), isSticky, type);

            if (currentScreen == null || screenChange.getTimestamp() > currentScreen.getTimestamp()) {
                // only change if newer
                currentScreen = screenChange;
            }

            if (screenChange.getTimestamp() < 0) {
                // negative timestamp: clamp to zero
                screenChange.setTimestamp(0);
                if (!isSticky) {
                    // non-sticky screens are closed with the broadcast's end time
                    screenChange.setEndTime(action.getEndTime());
                }
            }

            if (previousScreen != null && previousScreen.getTimestamp() == screenChange.getTimestamp() && previousScreen.getTimestamp() != 0
                    && !isIgnoredType(previousScreen.getType())) {
                // duplicate detection events on the same timestamp, remove the old one and replace it.
                Logger.log(1, TapDetector.xorText(""));
                screenChanges.remove(previousScreen);
            }

            Logger.logf(1, AnalyticsConfig.decodeString(""), screenName, type.toString(), screenChange.getTimestamp());
            screenChanges.add(screenChange);

            try {
                AnalyticsConfig.getInstance().applyOverrides(screenName);
            }
            catch (JSONException e) {
                ErrorLogger.logError(e, TapDetector.xorText(""));
            }

            if (action instanceof ScreenChangeDetectedBroadcast) {
                screenChangeEvents.add(((ScreenChangeDetectedBroadcast) action).getSource());
            }
        }
        catch (Exception e) {
            ErrorLogger.logError(e, AnalyticsConfig.decodeString(""));
        }
    }

    private static String notifyListener(SNAnalyticsListener listener, String screenName, ScreenChangeBroadcast action) {
        return listener.onSNAnalyticsScreenDetected(screenName, action.getActivityRef(), action.getFragmentRef());
    }

    private boolean isIgnoredType(ScreenChangeType type) {
        return type == ScreenChangeType.IGNORED_PRIMARY || type == ScreenChangeType.IGNORED_SECONDARY;
    }

    protected int countLayerItems() {
        int number = 0;
        for (AnalyticsEvent layer : layers) {
            if (layer.getParameters() == null) {
                number++;
            }
            else {
                number += layer.getParameters().size();
            }
        }

        return number;
    }

    @Override
    public Session getSession() {
        return this.session;
    }

    public void addEvent(long tsOffUptime, String name, Map<String, Object> params, String requestId) {
        if (StringHelper.isBlank(name)) {
            Logger.log(3, TapDetector.xorText(""));
            return;
        }

        String values = (params == null || params.isEmpty())
                ? ""
                : StringHelper.joinIterable(params.values(), AnalyticsConfig.decodeString(""));
        Logger.logf(1, TapDetector.xorText(""), name, values);

        long timestamp = getSession().adjustTimestamp(tsOffUptime);
        AnalyticsEvent layer = new AnalyticsEvent(name, JsonUtils2.sanitizeParams(params, false, false));
        if (timestamp < 0) {
            layer.setDuration(getSession().getTimeSince(tsOffUptime));
            timestamp = 0;
        }
        layer.setTimestamp(timestamp);
        layer.setSessionId(requestId);

        int incomingNumber = layer.getParameters() != null ? layer.getParameters().size() : 1;
        if (AnalyticsConfig.getInstance().getMaxSessionEvents() > 0
                && countLayerItems() + incomingNumber > AnalyticsConfig.getInstance().getMaxSessionEvents()) {
            Logger.logf(3, AnalyticsConfig.decodeString(""), layer.getName());
            return;
        }

        this.layers.add(layer);
    }

    public void addGestureBroadcast(TouchGestureBroadcast action) {
        Logger.logf(1, AnalyticsConfig.decodeString(""), action.getMode());

        this.gestureBroadcasts.add(action);
    }

    void addDisplayConfig(long offUptime, ConfigState type) {
        offUptime = getSession().adjustTimestamp(offUptime);
        Logger.logf(1, TapDetector.xorText(""), type.toString());

        if (displayConfigs.size() == 1) {
            final DisplayConfig previousConfig = displayConfigs.get(0);
            if (previousConfig.getState() == ConfigState.INITIAL
                    && ConfigState.INITIAL != type) {
                // an initial state is dropped once a different state arrives
                displayConfigs.clear();
            }

            if (previousConfig.getState() == type) {
                // it exists already, dont need to add it
                return;
            }
        }

        DisplayConfig rval = new DisplayConfig(offUptime < 0 ? 0: offUptime, type);
        this.displayConfigs.add(rval);
    }

    public void addListener(AnrBroadcast l) {
        Logger.log(1, AnalyticsConfig.decodeString(""));
        if (!this.listeners.add(l)) {
            this.listeners.remove(l);
            this.listeners.add(l);
        }
    }

    public void addActionEvent(ActionEvent action) {
        Logger.logf(1, TapDetector.xorText(""), action.getActionType(), action.getSourceName(), action.getTimestamp());

        this.actionBroadcasts.add(action);
    }

    public void onTouchGesture(TouchEventBroadcast action) {
        Logger.logf(1, TapDetector.xorText(""), action.getEvent().getActionMasked());
        for(PointerInfo g : action) {
            this.gestures.add(g);
        }
    }
}
