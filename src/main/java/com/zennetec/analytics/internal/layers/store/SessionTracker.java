package com.zennetec.analytics.internal.layers.store;

import android.graphics.Rect;

import com.zennetec.analytics.ImageEncoder;
import com.zennetec.analytics.internal.utils.StringCodec;
import com.zennetec.analytics.TouchPoint;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.AnalyticsEvent;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.GestureType;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.PointerInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchGestureBroadcast;
import com.zennetec.analytics.internal.layers.detection.crash.CrashInfo;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayConfig;
import com.zennetec.analytics.internal.layers.detection.display_config.DisplayFrame;
import com.zennetec.analytics.internal.layers.detection.screen_change.ScreenChangeInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionData;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.CollectionUtils2;
import com.zennetec.analytics.internal.utils.ConfigState;
import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.JsonUtils2;
import com.zennetec.analytics.internal.utils.LogBuffer;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.StringHelper;
import com.zennetec.analytics.internal.utils.ThirdPartyInstanceManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-session state and builds the session payload.
 */
public final class SessionTracker {

    private final static int MAX_EVENTS = 2000;
    private static SessionTracker instance;

    private boolean enabled = false;
    private String screenName;
    private CrashInfo crashInfo = null;
    private TouchPoint extras;
    private Rect bounds;
    private long startTime;
    private volatile boolean ready = false;
    private final List<DisplayConfig> displayEvents = new ArrayList<>();
    private final List<AnalyticsEvent> layerEvents = new ArrayList<>();
    private final List<DisplayFrame> displayFrames = new ArrayList<>();
    private long baseTime;
    private long lastTime;
    private ConfigState connectionState = ConfigState.DEFAULT;

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        SessionTracker bean = instance;
        if (bean != null) {
            return bean;
        }
        synchronized (SessionTracker.class) {
            if (instance == null) {
                instance = new SessionTracker();
            }
        }
        return instance;
    }

    public static synchronized void clearInstance() {
        instance = null;
    }

    private static boolean isNotDefaultGesture(TouchGestureBroadcast broadcast) {
        return broadcast.mode != GestureType.DEFAULT;
    }

    /**
     * Decode the given scrambled string for local use.
     *
     * @param scrambledStr the input string
     * @return the unscrambled string
     */
    public static String unscramble(Object scrambledStr) {
        int xorKey0 = 0x35;
        int xorKey1 = 0x30;
        String input = (String) scrambledStr;
        int len = input.length();
        char[] chars = new char[len];
        for (int i = len - 1; i >= 0; i -= 2) {
            chars[i] = (char) (input.charAt(i) ^ xorKey1);

            int j = i - 1;
            if (j >= 0) {
                chars[j] = (char) (input.charAt(j) ^ xorKey0);
            } else {
                break;
            }
        }
        return new String(chars);
    }

    private JSONArray rectToJson(Rect rect) {
        JSONArray array = new JSONArray();
        array.put(rect.left);
        array.put(rect.top);
        array.put(rect.width());
        array.put(rect.height());
        return array;
    }

    private static JSONObject gestureToJson(Session session, PointerInfo pointerInfo) throws JSONException {
        return JsonUtils.toJsonPointer(pointerInfo, session.adjustTimestamp(pointerInfo.getTimestamp()));
    }

    private void clearLayers() {
        synchronized (layerEvents) {
            layerEvents.clear();
        }
    }

    private static int compareByTime(ScreenChangeInfo o1, ScreenChangeInfo o2) {
        return Long.compare(o1.getTimestamp(), o2.getTimestamp());
    }

    void resetTimers() {
        ThirdPartyInstanceManager.getInstance().clear();
        clearLayers();
        baseTime = 0;
        lastTime = 0;
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public long getElapsedTime() {
        long timeMillis = Clock.now();
        return timeMillis - baseTime;
    }

    Rect getBounds() {
        return bounds;
    }

    public void clearSession(boolean resetTimers) {
        startTime = 0;
        ready = false;
        synchronized (displayEvents) {
            displayEvents.clear();
        }
        synchronized (displayFrames) {
            displayFrames.clear();
        }
        CounterRegistry.getInstance().clear();
        if (resetTimers) {
            resetTimers();
        }
    }

    public void setStartTime(long sessionTimestamp) {
        this.startTime = sessionTimestamp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setBounds(Rect bounds) {
        this.bounds = new Rect(bounds);
    }

    public TouchPoint getExtras() {
        return extras;
    }

    public void markBaseTime() {
        baseTime = Clock.now();
    }

    public String getScreenName() {
        return screenName;
    }

    @SuppressWarnings("unchecked")
    public String buildPayload(boolean dispatch, EventStore store) throws JSONException, IOException {
        Session session = store.getSession();
        AnalyticsConfig config = session.getConfig();
        long sessionDuration = getSessionDuration();
        sessionDuration = sessionDuration < 0 ? 0 : sessionDuration;
        JSONArray displays = new JSONArray();
        for (DisplayConfig item : store.displayConfigs.subList(1, store.displayConfigs.size())) {
            displays.put(item.toJson());
        }

        JSONArray displayFrameJsonArray = new JSONArray();
        for (DisplayFrame item : store.displayRects.subList(1, store.displayRects.size())) {
            displayFrameJsonArray.put(item.toJson());
        }

        JSONObject payload = new JSONObject();
        payload.put(StringCodec.unscramble(""), store.displayConfigs.get(0).state.ordinal());
        payload.put(ThirdPartyInstanceManager.unscramble(""), rectToJson(store.displayRects.get(0).getRect()));
        payload.put(StringCodec.unscramble(""), session.isValid());
        payload.put(ThirdPartyInstanceManager.unscramble(""), sessionDuration);
        payload.put(StringCodec.unscramble(""), store.getSession().getStopTime());
        payload.put(ThirdPartyInstanceManager.unscramble(""), JsonUtils.toJsonArray(store.layers));
        List<ScreenChangeInfo> screenChangeInfos = store.screenChanges;
        if (!screenChangeInfos.isEmpty()) {
            Collections.sort(screenChangeInfos, (ScreenChangeInfo o1, ScreenChangeInfo o2) -> compareByTime(o1, o2));
            ScreenChangeInfo firstChangeInfo = screenChangeInfos.get(0);
            if (firstChangeInfo.getTimestamp() <= 100L) {
                firstChangeInfo.setTimestamp(0L);
            }
        }
        payload.put(StringCodec.unscramble(""), JsonUtils.toJsonArray(screenChangeInfos));
        payload.put(ThirdPartyInstanceManager.unscramble(""), JsonUtils.toJsonArray(store.screenChangeEvents));
        payload.put(StringCodec.unscramble(""), JsonUtils.toJsonArray(CollectionUtils2.filterList(
                store.gestureBroadcasts, x -> isNotDefaultGesture(x)), JsonUtils::toJsonPointerGesture));
        payload.put(ThirdPartyInstanceManager.unscramble(""), JsonUtils.toJsonArray(store.actionBroadcasts, JsonUtils::toJsonAction));
        payload.put(StringCodec.unscramble(""), displays);
        payload.put(ThirdPartyInstanceManager.unscramble(""), displayFrameJsonArray);
        payload.put(StringCodec.unscramble(""), JsonUtils.toJsonArray(
                ThirdPartyInstanceManager.getInstance().snapshotEntries(dispatch).values()));
        payload.put(ThirdPartyInstanceManager.unscramble(""), JsonUtils.toJsonArray(store.listeners, JsonUtils::toJsonListener));
        if (AnalyticsConfig.getInstance().isRateLimited()) {
            Logger.logError(StringCodec.unscramble(""), ThirdPartyInstanceManager.unscramble(""));
        } else {
            payload.put(StringCodec.unscramble(""), JsonUtils.toJsonArray(store.performanceEvents,
                    ImageEncoder::encode));
        }
        List<SessionData> sessions = session.getSessionInfos();

        JSONArray jsonArray = new JSONArray();
        for (SessionData data : sessions) {
            jsonArray.put(data.toJson());
        }
        payload.put(ThirdPartyInstanceManager.unscramble(""), jsonArray);

        if (!dispatch)
            payload.put(StringCodec.unscramble(""), true);

        if (LogBuffer.getInstance().getCurrentBatch() > 0) {
            payload.put(ThirdPartyInstanceManager.unscramble(""), LogBuffer.getInstance().getCurrentBatch());
            payload.put(StringCodec.unscramble(""), startTime);
            payload.put(ThirdPartyInstanceManager.unscramble(""), baseTime);
        }
        if (LogBuffer.getInstance().getDroppedCount() > 0) {
            payload.put(StringCodec.unscramble(""), LogBuffer.getInstance().getDroppedCount());
        }
        if (!StringHelper.isBlank(session.getSessionKey())) {
            payload.put("", session.getSessionKey());
        }
        if (extras != null) {
            payload.put(ThirdPartyInstanceManager.unscramble(""), extras.toJson());
        }
        if (!StringHelper.isBlank(screenName)) {
            payload.put(StringCodec.unscramble(""), screenName);
        }
        if (config.isTouchHeatmap()) {
            payload.put(ThirdPartyInstanceManager.unscramble(""),
                    JsonUtils.toJsonArray(store.gestures, x -> gestureToJson(session, x)));
        }
        if (session.isValid()) {
            payload.put(StringCodec.unscramble(""), session.getCrashInfo().toJson());
        }
        if (config.isDebugLogging()) {
            payload.put(ThirdPartyInstanceManager.unscramble(""), CounterRegistry.toJson(CounterRegistry
                    .getInstance().takeAll(dispatch)));
        }
        String updatedPayload = payload.toString();
        Logger.logf(dispatch ? 1 : 0, StringCodec.unscramble(""), updatedPayload);
        return !dispatch && AnalyticsConfig.getInstance().isRetryOnFail() ||
                dispatch && AnalyticsConfig.getInstance().isActive() ? StringHelper.shiftChars(updatedPayload, -1)
                : updatedPayload;
    }

    public boolean isReady() {
        return ready;
    }

    protected int countEvents() {
        int count = 0;
        synchronized (layerEvents) {
            for (AnalyticsEvent comp : layerEvents) {
                if (comp.getParameters() == null) {
                    count++;
                } else {
                    count += comp.getParameters().size();
                }
            }
        }
        return count;
    }

    public File createFile(SessionRecord store, String filename, boolean freeSpaceRequired) throws IOException {
        Session session = store.getSession();
        return session.getAppInfo().getStore().file(filename, session
                .getSessionId(), !freeSpaceRequired);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public CrashInfo getCrashInfo() {
        return crashInfo;
    }

    public long elapsedSince(long timestamp) {
        if (startTime != 0 && timestamp >= startTime) {
            return timestamp - startTime;
        }
        return -1;
    }

    public void setExtras(TouchPoint extras) {
        this.extras = extras;
    }

    public void addEvent(String name, Map<String, Object> params, String sessionId) {
        if (StringHelper.isBlank(name)) {
            Logger.log(3, StringCodec.unscramble(""));
            return;
        }
        String paramString;
        if (params != null && !params.isEmpty()) {
            paramString = StringHelper.joinIterable(params.values(), ThirdPartyInstanceManager.unscramble(""));
        } else {
            paramString = "";
        }

        Logger.logf(1, StringCodec.unscramble(""),
                name, paramString
        );
        long mark = getSessionDuration();
        AnalyticsEvent comp = new AnalyticsEvent(name,
                JsonUtils2.sanitizeParams(params, false, false));
        if (mark < 0) {
            comp.setDuration(getElapsedTime());
            mark = 0;
        }
        comp.setTimestamp(mark);
        comp.setSessionId(sessionId);
        int paramsSize = comp.getParameters() != null ? comp.getParameters().size() : 1;
        if (AnalyticsConfig.getInstance().getMaxRetries() > 0 && countEvents() + paramsSize > AnalyticsConfig.getInstance().getMaxRetries()) {
            Logger.logf(3, ThirdPartyInstanceManager.unscramble(""),
                    comp.getName());
            return;
        }
        synchronized (layerEvents) {
            layerEvents.add(comp);
        }
    }

    void stop() throws JSONException, IOException {
        try {
            Logger.log(1, ThirdPartyInstanceManager.unscramble(""));
        } finally {
            clearSession(true);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public long getSessionDuration() {
        if (startTime == 0) {
            return -1;
        }
        return Clock.now() - startTime;
    }

    void setCrashInfo(CrashInfo crashInfo) {
        this.crashInfo = crashInfo;
    }
}
