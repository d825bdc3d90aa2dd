/*
 * Stand-in for Firebase Performance Monitoring's Trace (firebase-perf is not served here): a named
 * span with attributes, timed between start() and stop().
 */
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime;
    private long stopTime;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public void start() {
        startTime = System.currentTimeMillis();
        stopTime = 0;
    }

    public void stop() {
        if (startTime != 0 && stopTime == 0) {
            stopTime = System.currentTimeMillis();
        }
    }
}
