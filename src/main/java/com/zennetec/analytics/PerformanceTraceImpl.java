/*
 * A trace stays open while durationMillis is negative. The short constructor stamps Clock.now()
 * with -1, end() works out the elapsed time once and posts a PerformanceBroadcast through
 * SNAnalytics.broadcaster, and encode() writes the fields as JSON. The long constructor takes a
 * start, a duration and attributes as given.
 */
package com.zennetec.analytics;

import com.zennetec.analytics.internal.layers.detection.performance.PerformanceBroadcast;
import com.zennetec.analytics.internal.utils.Clock;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A performance trace: a key, a name, when it started, how long it took and its attributes. A
 * trace that is ended is posted to the SDK to be recorded with the session.
 */
final class PerformanceTraceImpl implements PerformanceTrace, ImageEncoder {

    private final String key;
    private final String name;
    private final long startTime;
    /**
     * A value of -1 marks an open trace; end() treats any negative value as not yet ended.
     */
    private long durationMillis = -1;
    private final Map<String, String> attributes = new HashMap<>();

    PerformanceTraceImpl(String key, String name) {
        this(key, name, Clock.now(), -1, null);
    }

    PerformanceTraceImpl(String key, String name, long startTime, long durationMillis, Map<String, String> attributes) {
        this.key = key;
        this.name = name;
        this.startTime = startTime;
        this.durationMillis = durationMillis;
        // The entries are copied into this trace's own map, so later changes to the caller's map
        // don't reach it.
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    /** A duration as recorded: negative durations count as 0. */
    static long toMillis(long durationMillis) {
        // A start of 1000 and a now of 990 give -10, which is recorded as 0.
        return Math.max(0, durationMillis);
    }

    String getKey() {
        return key;
    }

    String getName() {
        return name;
    }

    long getDurationMillis() {
        return durationMillis;
    }

    Map<String, String> getAttributes() {
        return attributes;
    }

    @Override
    public void setProperties(Map<String, String> properties) {
        if (properties != null) {
            attributes.putAll(properties);
        }
    }

    @Override
    public void end() {
        // Later calls return here, so a trace is posted at most once, and a trace built with a
        // non-negative duration is never posted.
        if (durationMillis >= 0) {
            return;
        }
        durationMillis = toMillis(Clock.now() - startTime);
        // The broadcast carries this object, so setProperties calls made after end() still change
        // what encode() writes.
        SNAnalytics.broadcaster.post(new PerformanceBroadcast(this));
    }

    @Override
    public JSONObject encode() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("key", key);
        json.put("name", name);
        json.put("startTime", startTime);
        // An open trace encodes a duration of -1.
        json.put("duration", durationMillis);
        json.put("attributes", new JSONObject(attributes));
        return json;
    }
}
