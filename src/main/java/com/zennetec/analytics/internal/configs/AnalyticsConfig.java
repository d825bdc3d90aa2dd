package com.zennetec.analytics.internal.configs;

import com.zennetec.analytics.internal.layers.detection.base.DetectionLayerBase;
import com.zennetec.analytics.internal.layers.network.EndpointConfig;
import com.zennetec.analytics.internal.utils.CounterRegistry;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.FeatureFlag;
import com.zennetec.analytics.internal.utils.JsonUtils;
import com.zennetec.analytics.internal.utils.LatencyTimer;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.SamplingPolicy;
import com.zennetec.analytics.internal.utils.StringHelper;
import com.zennetec.analytics.internal.utils.ViewReflectionUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsConfig {

    private static AnalyticsConfig instance;

    public static final String keyPrefix = "";
    public static final String defaultScope = "";
    static final String sessionKeyPrefix = "";
    static final String emptyPath = "";
    private static final String separator = "";

    private static final long DEFAULT_MAX_BYTES = 1048576L; // 1MB
    private static final long DEFAULT_DELAY_MS = 1000L;
    private static final int DEFAULT_BATCH_SIZE = 1000;
    private static final long DEFAULT_TIMEOUT_SECONDS = 10L;
    private static final int MAX_EVENTS = 10000;

    private boolean captureEnabled;
    private boolean clickTracking;
    private boolean userOptOut;
    private String configVersion;
    private int highlightBorderWidth;
    private boolean reactNativeSupport;
    private boolean scrollTracking;
    private boolean overlayEnabled;
    private boolean networkHeaderCapture;
    private boolean anrDetection;
    private boolean inputMasking;
    private volatile JSONObject changeSet;
    private long flushDelayMs;
    private int requestTimeoutMs;
    private long maxUploadBytes;
    private boolean rageTapDetection;
    private boolean lifecycleTracking;
    private int highlightColor;
    private boolean urlMasking;
    private volatile HashMap<String, List<Object>> activeGroup;
    private boolean sessionTracking;
    private boolean gestureTracking;
    private boolean pageLoadTracking;
    private double similarityThreshold;
    private boolean networkBodyCapture;
    private int readTimeoutMs;
    private int minDurationMs;
    private boolean keyboardTracking;
    private boolean fragmentTracking;
    private boolean composeTracking;
    private int screenshotQuality;
    private boolean deviceInfoCollection;
    private boolean errorTracking;
    private boolean wifiOnly;
    private boolean offlineMode;
    private int eventLimit;
    private int maxEventsPerSession;
    private boolean touchHeatmap;
    private boolean networkCapture;
    private int connectTimeoutMs;
    private int highlightPadding;
    private boolean activityTracking;
    private boolean locationTracking;
    private int maxQueueSize;
    private int sessionTimeoutMs;
    private double sampleRate;
    private long flushIntervalSec;
    private int maxStorageBytes;
    private boolean deadTapDetection;
    private boolean memoryMonitoring;
    private boolean cookieConsent;
    private int maxBatchSize;
    private boolean batteryCheck;
    private boolean debugOverlay;
    private int retryDelayMs;
    private long maxPayloadBytes;
    private boolean startupTracking;
    private boolean compressPayload;
    private boolean anonymousMode;
    private boolean interactionTracking;
    private String customTag;
    private boolean textMasking;
    private SamplingPolicy samplingPolicy;
    private boolean dialogTracking;
    private EnumSet<FeatureFlag> featureFlags;
    private boolean webViewTracking;
    private List<EndpointConfig> networkRules;
    private boolean encryptPayload;
    private boolean verboseLogging;
    private volatile JSONObject rawConfig;
    private boolean imageMasking;
    private boolean httpTracking;
    private boolean highlightViews;
    private boolean frustrationDetection;
    private boolean debugLogging;
    private boolean strictMode;
    private int maxRetries;
    private boolean crashReporting;
    private boolean screenTracking;
    private int maxSessionEvents;
    private boolean viewHierarchyCapture;
    private final int maxMemoryBytes = 100 * 1024; // 100KB
    private int pageLimit;
    private final Object lock;
    private final ArrayList<String> changedKeys;
    private final HashMap<String, HashMap<String, List<Object>>> groupedValues;
    private final LatencyTimer syncController;

    public AnalyticsConfig() {
        this.pageLimit = 200;
        this.lock = new Object();
        this.changedKeys = new ArrayList<>();
        this.groupedValues = new HashMap<>();
        this.syncController = CounterRegistry.getInstance().getCounter(DetectionLayerBase.decodeString(""));
        applyConfig(new JSONObject());
    }

    /**
     * Applies the configuration from the provided JSON object.
     * This method sets various configuration parameters based on the values in the JSON object.
     *
     * @param config The JSON object containing the configuration values.
     */

    private void applyConfig(JSONObject config) {
        setRequestTimeoutMs(config.optInt(ViewReflectionUtils.decodeString(""), 5000));
        setConnectTimeoutMs(config.optInt(DetectionLayerBase.decodeString(""), 2000));
        setDebugLogging(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setLogLevel(ConfigMode.values()[config.optInt(DetectionLayerBase.decodeString(""), 0)]);
        setMaxPayloadBytes(config.optLong(ViewReflectionUtils.decodeString(""), 102400L));
        setSamplingPolicy(SamplingPolicy.values()[config.optInt(DetectionLayerBase.decodeString(""), 1)]);
        setFeatureFlags(config.optLong(ViewReflectionUtils.decodeString(""), 0L));
        setNetworkCapture(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setCrashReporting(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setScreenTracking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setSessionTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setInteractionTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setPerformanceMonitoring(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setWebViewTracking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setAnrDetection(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setFrustrationDetection(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setRageTapDetection(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setDeadTapDetection(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setTextMasking(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setInputMasking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setImageMasking(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setOfflineMode(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setBatteryCheck(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setLifecycleTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setErrorTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setMaxStorageBytes(config.optInt(DetectionLayerBase.decodeString(""), 52428800));
        setMaxSessionEvents(config.optInt(ViewReflectionUtils.decodeString(""), 0));
        setEventLimit(config.optInt(DetectionLayerBase.decodeString(""), 0));
        setScreenshotQuality(config.optInt(ViewReflectionUtils.decodeString(""), 0));
        setMaxQueueSize(config.optInt(DetectionLayerBase.decodeString(""), 1000));
        setMaxBatchSize(config.optInt(ViewReflectionUtils.decodeString(""), 1000));
        setSampleRate(config.optDouble(DetectionLayerBase.decodeString(""), 0.25));
        setVerboseLogging(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setReadTimeoutMs(config.optInt(DetectionLayerBase.decodeString(""), 2000));
        setSessionTimeoutMs(config.optInt(ViewReflectionUtils.decodeString(""), 60000));
        setUserOptOut(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setAnonymousMode(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setCustomTag(config.optString(DetectionLayerBase.decodeString(""), ""));
        setCookieConsent(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setGestureTracking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setClickTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setScrollTracking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setKeyboardTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setFragmentTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setActivityTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setComposeTracking(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setReactNativeSupport(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setDialogTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setLocationTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setDeviceInfoCollection(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setMaxRetries(config.optInt(ViewReflectionUtils.decodeString(""), 3));
        setRetryDelayMs(config.optInt(DetectionLayerBase.decodeString(""), 0));
        setWifiOnly(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setCompressPayload(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setEncryptPayload(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setTouchHeatmap(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setViewHierarchyCapture(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setHighlightViews(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setMemoryMonitoring(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setSimilarityThreshold(config.optDouble(DetectionLayerBase.decodeString(""), 0.7));
        setOverlayEnabled(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setHighlightBorderWidth(config.optInt(DetectionLayerBase.decodeString(""), 5));
        setHighlightPadding(config.optInt(ViewReflectionUtils.decodeString(""), 0));
        setHighlightColor(config.optInt(DetectionLayerBase.decodeString(""), 1644825));
        setNetworkBodyCapture(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setNetworkHeaderCapture(config.optBoolean(DetectionLayerBase.decodeString(""), false));
        setUrlMasking(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setHttpTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setCaptureEnabled(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setPageLoadTracking(config.optBoolean(DetectionLayerBase.decodeString(""), true));
        setStartupTracking(config.optBoolean(ViewReflectionUtils.decodeString(""), true));
        setMinDurationMs(config.optInt(DetectionLayerBase.decodeString(""), 1000));
        setMaxEventsPerSession(config.optInt(ViewReflectionUtils.decodeString(""), 10000));
        setMaxUploadBytes(config.optLong(DetectionLayerBase.decodeString(""), 1048576L));
        setFlushIntervalSec(config.optLong(ViewReflectionUtils.decodeString(""), 10L));
        setFlushDelayMs(config.optLong(DetectionLayerBase.decodeString(""), 1000L));
        setDebugOverlay(config.optBoolean(ViewReflectionUtils.decodeString(""), false));
        setStrictMode(config.optBoolean(DetectionLayerBase.decodeString(""), false));
    }

    private void setUrlMasking(boolean urlMasking) {
        this.urlMasking = urlMasking;
    }

    private void setReactNativeSupport(boolean reactNativeSupport) {
        this.reactNativeSupport = reactNativeSupport;
    }

    private void setFeatureFlags(long flags) {
        this.featureFlags = FeatureFlag.fromMask(flags);
    }

    private void setInteractionTracking(boolean interactionTracking) {
        this.interactionTracking = interactionTracking;
        ConfigFlags.interactionTracking.setValue(interactionTracking);
    }

    public static synchronized AnalyticsConfig getInstance() {
        if (instance == null) {
            instance = new AnalyticsConfig();
        }
        return instance;
    }

    private void setKeyboardTracking(boolean keyboardTracking) {
        this.keyboardTracking = keyboardTracking;
    }

    private void setFrustrationDetection(boolean frustrationDetection) {
        this.frustrationDetection = frustrationDetection;
    }

    private void setImageMasking(boolean imageMasking) {
        this.imageMasking = imageMasking;
    }

    private void setHighlightPadding(int highlightPadding) {
        this.highlightPadding = highlightPadding;
    }

    private void setHttpTracking(boolean httpTracking) {
        this.httpTracking = httpTracking;
    }

    private void setMaxQueueSize(int maxQueueSize) {
        this.maxQueueSize = maxQueueSize;
    }

    private void setWebViewTracking(boolean webViewTracking) {
        this.webViewTracking = webViewTracking;
    }

    private void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    private void setDebugOverlay(boolean debugOverlay) {
        this.debugOverlay = debugOverlay;
    }

    private void setScrollTracking(boolean scrollTracking) {
        this.scrollTracking = scrollTracking;
    }

    private void setConnectTimeoutMs(int connectTimeoutMs) {
        this.connectTimeoutMs = connectTimeoutMs;
    }

    private void setFlushDelayMs(long flushDelayMs) {
        this.flushDelayMs = flushDelayMs;
    }

    private void setComposeTracking(boolean composeTracking) {
        this.composeTracking = composeTracking;
    }

    private void setPerformanceMonitoring(boolean performanceMonitoring) {
        ConfigFlags.performanceMonitoring.setValue(performanceMonitoring);
    }

    private void setTouchHeatmap(boolean touchHeatmap) {
        this.touchHeatmap = touchHeatmap;
    }

    private void setMaxEventsPerSession(int maxEventsPerSession) {
        this.maxEventsPerSession = maxEventsPerSession;
    }

    public static synchronized void reset() {
        instance = null;
    }

    private void setRetryDelayMs(int retryDelayMs) {
        this.retryDelayMs = retryDelayMs;
    }

    private void setEncryptPayload(boolean encryptPayload) {
        this.encryptPayload = encryptPayload;
    }

    private void setAnonymousMode(boolean anonymousMode) {
        this.anonymousMode = anonymousMode;
    }

    private void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    private void setScreenTracking(boolean screenTracking) {
        this.screenTracking = screenTracking;
        ConfigFlags.screenTracking.setValue(screenTracking);
    }

    private void setRageTapDetection(boolean rageTapDetection) {
        this.rageTapDetection = rageTapDetection;
    }

    /**
     * Selects a group based on the provided group string.
     * If the group is null, empty, or not found in groupedValues,
     * an empty string is used as the default group key.
     *
     * @param group The group to be selected.
     */

    private void selectGroup(String group) {
        if (StringHelper.isBlank(group) || !groupedValues.containsKey(group)) {
            group = "";
        }
        activeGroup = groupedValues.get(group);
        Logger.logFormat(1, DetectionLayerBase.decodeString(""), group);
    }

    private void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    private void setCookieConsent(boolean cookieConsent) {
        this.cookieConsent = cookieConsent;
    }

    private void setMinDurationMs(int minDurationMs) {
        this.minDurationMs = minDurationMs;
    }

    private void setDeviceInfoCollection(boolean deviceInfoCollection) {
        this.deviceInfoCollection = deviceInfoCollection;
    }

    private void setNetworkBodyCapture(boolean networkBodyCapture) {
        this.networkBodyCapture = networkBodyCapture;
    }

    private void parseNetworkRules() {
        JSONArray arr = rawConfig.optJSONArray(DetectionLayerBase.decodeString(""));
        Logger.logTagged(
                ViewReflectionUtils.decodeString(""),
                DetectionLayerBase.decodeString(""),
                arr);

        networkRules = new ArrayList<>();
        if (arr == null) {
            return;
        }

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                networkRules.add(new EndpointConfig(
                        obj.optString(ViewReflectionUtils.decodeString("")),
                        obj.optString(DetectionLayerBase.decodeString("")),
                        obj.optJSONArray(ViewReflectionUtils.decodeString(""))));
            }
        }
    }

    private void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    private void setFragmentTracking(boolean fragmentTracking) {
        this.fragmentTracking = fragmentTracking;
    }

    private void setHighlightViews(boolean highlightViews) {
        this.highlightViews = highlightViews;
    }

    private void setMaxSessionEvents(int maxSessionEvents) {
        this.maxSessionEvents = maxSessionEvents;
    }

    private void addClassEntry(
            String groupName,
            String attr,
            String value) {
        Object classValue;
        classValue = value;
        if (attr.equals("")
                || attr.equals("")
                || attr.equals("")) {
            try {
                classValue = Class.forName(value);
            } catch (ClassNotFoundException e) {
                Logger.logFormat(1,
                        ViewReflectionUtils.decodeString(""),
                        value,
                        attr,
                        groupName);
            }
        }
        List<Object> list = groupBucket(groupName, attr);
        list.add(classValue);
    }

    private void setNetworkCapture(boolean networkCapture) {
        this.networkCapture = networkCapture;
        ConfigFlags.networkEnabled.setValue(networkCapture);
    }

    private void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    private void setClickTracking(boolean clickTracking) {
        this.clickTracking = clickTracking;
    }

    private void setGestureTracking(boolean gestureTracking) {
        this.gestureTracking = gestureTracking;
    }

    private void setAnrDetection(boolean anrDetection) {
        this.anrDetection = anrDetection;
    }

    /**
     * Decodes a string whose characters were XOR-ed alternately with 0x10 and 0x1e,
     * counting from the last character.
     */
    public static String decodeString(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char c = s.charAt(i);
            int prev = i - 1;
            chars[i] = (char) (c ^ 0x10);
            if (prev < 0) {
                break;
            }
            i -= 2;
            chars[prev] = (char) (s.charAt(prev) ^ 0x1e);
        }
        return new String(chars);
    }

    private void setSessionTracking(boolean sessionTracking) {
        this.sessionTracking = sessionTracking;
        ConfigFlags.sessionTrackingEnabled.setValue(sessionTracking);
    }

    private void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    private void setFlushIntervalSec(long flushIntervalSec) {
        this.flushIntervalSec = flushIntervalSec;
    }

    private void setMaxBatchSize(int maxBatchSize) {
        this.maxBatchSize = maxBatchSize;
    }

    private void setRequestTimeoutMs(int requestTimeoutMs) {
        this.requestTimeoutMs = requestTimeoutMs;
    }

    private void setLifecycleTracking(boolean lifecycleTracking) {
        this.lifecycleTracking = lifecycleTracking;
        ConfigFlags.lifecycleTracking.setValue(lifecycleTracking);
    }

    private void setHighlightBorderWidth(int highlightBorderWidth) {
        this.highlightBorderWidth = highlightBorderWidth;
    }

    private void setMaxPayloadBytes(long maxPayloadBytes) {
        this.maxPayloadBytes = maxPayloadBytes;
    }

    private void setSimilarityThreshold(double similarityThreshold) {
        this.similarityThreshold = similarityThreshold;
    }

    private void setInputMasking(boolean inputMasking) {
        this.inputMasking = inputMasking;
    }

    private void setCaptureEnabled(boolean captureEnabled) {
        this.captureEnabled = captureEnabled;
    }

    public static String generateId() {
        String id = UUID.randomUUID().toString().replace(DetectionLayerBase.decodeString(""), "");
        Logger.logFormat(2, ViewReflectionUtils.decodeString(""), id);
        return id;
    }

    private void setActivityTracking(boolean activityTracking) {
        this.activityTracking = activityTracking;
    }

    private void setSamplingPolicy(SamplingPolicy samplingPolicy) {
        this.samplingPolicy = samplingPolicy;
    }

    private void setNetworkHeaderCapture(boolean networkHeaderCapture) {
        this.networkHeaderCapture = networkHeaderCapture;
    }

    private void setOverlayEnabled(boolean overlayEnabled) {
        this.overlayEnabled = overlayEnabled;
    }

    private void setViewHierarchyCapture(boolean viewHierarchyCapture) {
        this.viewHierarchyCapture = viewHierarchyCapture;
    }

    private void setDialogTracking(boolean dialogTracking) {
        this.dialogTracking = dialogTracking;
    }

    private void setMaxStorageBytes(int maxStorageBytes) {
        this.maxStorageBytes = maxStorageBytes;
    }

    private void setErrorTracking(boolean errorTracking) {
        this.errorTracking = errorTracking;
        ConfigFlags.errorTracking.setValue(errorTracking);
    }

    private void setMemoryMonitoring(boolean memoryMonitoring) {
        this.memoryMonitoring = memoryMonitoring;
    }

    private void setReadTimeoutMs(int readTimeoutMs) {
        this.readTimeoutMs = readTimeoutMs;
    }

    private void setDeadTapDetection(boolean deadTapDetection) {
        this.deadTapDetection = deadTapDetection;
    }

    private void setSessionTimeoutMs(int sessionTimeoutMs) {
        this.sessionTimeoutMs = sessionTimeoutMs;
    }

    private void setEventLimit(int eventLimit) {
        this.eventLimit = eventLimit;
    }

    private void setMaxUploadBytes(long maxUploadBytes) {
        this.maxUploadBytes = maxUploadBytes;
    }

    private void setTextMasking(boolean textMasking) {
        this.textMasking = textMasking;
    }

    private void setLogLevel(ConfigMode logLevel) {
        ConfigFlags.trackingLevel.setValue(logLevel);
    }

    private void setCompressPayload(boolean compressPayload) {
        this.compressPayload = compressPayload;
    }

    private void setLocationTracking(boolean locationTracking) {
        this.locationTracking = locationTracking;
    }

    private void setBatteryCheck(boolean batteryCheck) {
        this.batteryCheck = batteryCheck;
    }

    private void setDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        ConfigFlags.loggingEnabled.setValue(debugLogging);
    }

    private void setStartupTracking(boolean startupTracking) {
        this.startupTracking = startupTracking;
    }

    private void setScreenshotQuality(int screenshotQuality) {
        this.screenshotQuality = screenshotQuality;
    }

    private void setCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        ConfigFlags.crashReportingEnabled.setValue(crashReporting);
    }

    private List<Object> groupBucket(String groupKey, String propertyKey) {
        String groupName = groupKey.contains(DetectionLayerBase.decodeString("")) ? groupKey.split(ViewReflectionUtils.decodeString(""))[1] : "";
        if (!groupedValues.containsKey(groupName)) {
            groupedValues.put(groupName, new HashMap<>());
        }
        if (!groupedValues.get(groupName).containsKey(propertyKey)) {
            groupedValues.get(groupName).put(propertyKey, new ArrayList<>());
        }
        return groupedValues.get(groupName).get(propertyKey);
    }

    private void setPageLoadTracking(boolean pageLoadTracking) {
        this.pageLoadTracking = pageLoadTracking;
    }

    private void loadGroups() {
        Logger.log(0, ViewReflectionUtils.decodeString(""));
        groupedValues.clear();

        Iterator<String> keys = rawConfig.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.startsWith(DetectionLayerBase.decodeString(""))) {
                try {
                    for (Object item : JsonUtils.toList(rawConfig.getJSONArray(key))) {
                        String[] parts = ((String) item).split(ViewReflectionUtils.decodeString(""));
                        addClassEntry(key, parts[0], parts[1]);
                    }
                } catch (Exception ex) {
                    ErrorLogger.logFormatted(ex, DetectionLayerBase.decodeString(""), key);
                }
            }
        }

        activeGroup = groupedValues.get("");
        // Every other group inherits the default group's entries it does not define itself
        if (groupedValues.containsKey("")) {
            for (String groupKey : groupedValues.keySet()) {
                if (!groupKey.equalsIgnoreCase("")) {
                    for (Map.Entry<String, List<Object>> propEntry : groupedValues.get("").entrySet()) {
                        if (!groupedValues.get(groupKey).containsKey(propEntry.getKey())) {
                            groupedValues.get(groupKey).put(propEntry.getKey(), propEntry.getValue());
                        }
                    }
                }
            }
        }
        Logger.log(0, ViewReflectionUtils.decodeString(""));
    }

    private void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    int getHighlightPadding() {
        return highlightPadding;
    }

    public long getMaxPayloadBytes() {
        return maxPayloadBytes;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public boolean isCaptureEnabled() {
        return captureEnabled;
    }

    public int getRequestTimeoutMs() {
        return requestTimeoutMs;
    }

    boolean isImageMasking() {
        return imageMasking;
    }

    public boolean isInteractionTracking() {
        return interactionTracking;
    }

    boolean isRageTapDetection() {
        return rageTapDetection;
    }

    public int getMaxBatchSize() {
        return maxBatchSize;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public long getFlushDelayMs() {
        return flushDelayMs;
    }

    boolean isCrashReporting() {
        return crashReporting;
    }

    public boolean isMemoryMonitoring() {
        return memoryMonitoring;
    }

    public int getMaxStorageBytes() {
        return maxStorageBytes;
    }

    public boolean isKeyboardTracking() {
        return keyboardTracking;
    }

    public boolean isTouchHeatmap() {
        return touchHeatmap;
    }

    boolean isFragmentTracking() {
        return fragmentTracking;
    }

    public boolean isInputMasking() {
        return inputMasking;
    }

    boolean isPageLoadTracking() {
        return pageLoadTracking;
    }

    public void applyOverrides(String scope) throws JSONException {
        synchronized (lock) {
            if (rawConfig == null) {
                return;
            }
            Logger.logFormat(1,
                    ViewReflectionUtils.decodeString(""),
                    scope);
            syncController.start();

            selectGroup(scope);

            boolean dirty = !changedKeys.isEmpty();
            // Restore the base values of keys overridden by the previous scope
            for (String key : changedKeys) {
                if (rawConfig.has(key)) {
                    changeSet.put(key, rawConfig.get(key));
                } else {
                    changeSet.remove(key);
                }
            }
            changedKeys.clear();

            String suffix = String.format(DetectionLayerBase.decodeString(""), scope);
            Iterator<String> keys = rawConfig.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.endsWith(suffix)) {
                    String raw = key.split(ViewReflectionUtils.decodeString(""))[0];
                    Logger.logFormat(1,
                            DetectionLayerBase.decodeString(""),
                            raw,
                            scope);
                    changedKeys.add(raw);
                    changeSet.put(raw, rawConfig.get(key));
                }
            }

            if (dirty || !changedKeys.isEmpty()) {
                applyConfig(changeSet);
            }

            syncController.stop();
        }
    }

    public int getScreenshotQuality() {
        return screenshotQuality;
    }

    boolean isBatteryCheck() {
        return batteryCheck;
    }

    public boolean isLocationTracking() {
        return locationTracking;
    }

    public List<Object> getGroupValues(String key) {
        if (activeGroup != null) {
            return activeGroup.get(key);
        }
        return null;
    }

    public boolean isLifecycleTracking() {
        return lifecycleTracking;
    }

    int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    public boolean isStartupTracking() {
        return startupTracking;
    }

    boolean isUrlMasking() {
        return urlMasking;
    }

    public void setUserOptOut(boolean userOptOut) {
        this.userOptOut = userOptOut;
    }

    public int getMaxSessionEvents() {
        return maxSessionEvents;
    }

    boolean isSessionTracking() {
        return sessionTracking;
    }

    int getMinDurationMs() {
        return minDurationMs;
    }

    public double getSimilarityThreshold() {
        return similarityThreshold;
    }

    public Boolean isEncryptPayload() {
        return encryptPayload;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    public boolean isAnonymousMode() {
        return anonymousMode;
    }

    boolean isActivityTracking() {
        return activityTracking;
    }

    public void setCustomTag(String customTag) {
        this.customTag = customTag;
    }

    public boolean isReactNativeSupport() {
        return reactNativeSupport;
    }

    public boolean isNetworkBodyCapture() {
        return networkBodyCapture;
    }

    public long getFlushIntervalSec() {
        return flushIntervalSec;
    }

    public int getMaxEventsPerSession() {
        return maxEventsPerSession;
    }

    public void loadConfig(JSONObject config) throws Exception {
        if (!config.has(ViewReflectionUtils.decodeString(""))) {
            ErrorLogger.logWarning(DetectionLayerBase.decodeString(""));
        } else {
            setConfigVersion(config.getString(ViewReflectionUtils.decodeString("")));
        }
        synchronized (lock) {
            this.rawConfig = config;
            changeSet = JsonUtils.deepCopy(config);
            changedKeys.clear();
            loadGroups();
            parseNetworkRules();
            applyConfig(this.rawConfig);
        }
        syncController.stop();
        syncController.log();
    }

    int getHighlightBorderWidth() {
        return highlightBorderWidth;
    }

    // The configured color is RGB only; force it fully opaque
    int getHighlightColor() {
        return highlightColor | 0xff000000;
    }

    public SamplingPolicy getSamplingPolicy() {
        return samplingPolicy;
    }

    public boolean isTextMasking() {
        return textMasking;
    }

    public EnumSet<FeatureFlag> getFeatureFlags() {
        return featureFlags;
    }

    public boolean isDeviceInfoCollection() {
        return deviceInfoCollection;
    }

    boolean isViewHierarchyCapture() {
        return viewHierarchyCapture;
    }

    public boolean isScreenTracking() {
        return screenTracking;
    }

    public long getMaxUploadBytes() {
        return maxUploadBytes;
    }

    public boolean isDebugOverlay() {
        return debugOverlay;
    }

    public boolean isUserOptOut() {
        return userOptOut;
    }

    boolean isClickTracking() {
        return clickTracking;
    }

    boolean isFrustrationDetection() {
        return frustrationDetection;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public boolean isDebugLogging() {
        return debugLogging;
    }

    boolean isScrollTracking() {
        return scrollTracking;
    }

    public int getEventLimit() {
        return eventLimit;
    }

    boolean isGestureTracking() {
        return gestureTracking;
    }

    boolean isAnrDetection() {
        return anrDetection;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    // A value of 0 falls back to one minute
    public int getSessionTimeoutMs() {
        int sessionTimeoutMs = this.sessionTimeoutMs;
        return sessionTimeoutMs == 0 ? 60000 : sessionTimeoutMs;
    }

    public int getRetryDelayMs() {
        return retryDelayMs;
    }

    public boolean isCookieConsent() {
        return cookieConsent;
    }

    public String getCustomTag() {
        return customTag;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    boolean isOverlayEnabled() {
        return overlayEnabled;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public boolean isWebViewTracking() {
        return webViewTracking;
    }

    public boolean isCompressPayload() {
        return compressPayload;
    }

    public boolean isHttpTracking() {
        return httpTracking;
    }

    boolean isHighlightViews() {
        return highlightViews;
    }

    void setConfigVersion(String configVersion) {
        this.configVersion = configVersion;
    }

    public List<EndpointConfig> getNetworkRules() {
        return networkRules;
    }

    public boolean isNetworkCapture() {
        return networkCapture;
    }

    boolean isErrorTracking() {
        return errorTracking;
    }

    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    boolean isDialogTracking() {
        return dialogTracking;
    }

    boolean isDeadTapDetection() {
        return deadTapDetection;
    }

    boolean isNetworkHeaderCapture() {
        return networkHeaderCapture;
    }

    public boolean isComposeTracking() {
        return composeTracking;
    }

    /** The session id the back end assigned in its configuration; null before it answered. */
    public String getUserAgent() {
        return rawConfig == null ? null : rawConfig.optString("SessionId", null);
    }

    /** The tracking id the back end assigned to this app install. */
    public String getTrackingId() {
        return rawConfig == null ? null : rawConfig.optString("TrackingId", null);
    }

    /** True once a configuration from the back end has been loaded. */
    public boolean isBootstrapped() {
        return rawConfig != null;
    }

    public boolean isAutoRecover() {
        return rawConfig != null && rawConfig.optBoolean("AutoRecover", false);
    }

    public boolean isRateLimited() {
        return rawConfig != null && rawConfig.optBoolean("RateLimited", false);
    }

    public boolean isActive() {
        return rawConfig != null && rawConfig.optBoolean("Active", false);
    }

    public boolean isRetryOnFail() {
        return rawConfig != null && rawConfig.optBoolean("RetryOnFail", false);
    }

    /** The share of the screen height the keyboard must cover to count as shown. */
    public double keyboardHeightRatio() {
        return rawConfig == null ? 0.15 : rawConfig.optDouble("KeyboardHeightRatio", 0.15);
    }

    public int getEventBatchSize() {
        return rawConfig == null ? DEFAULT_BATCH_SIZE : rawConfig.optInt("EventBatchSize", DEFAULT_BATCH_SIZE);
    }

    public long getMaxCacheBytes() {
        return rawConfig == null ? DEFAULT_MAX_BYTES : rawConfig.optLong("MaxCacheBytes", DEFAULT_MAX_BYTES);
    }
}
