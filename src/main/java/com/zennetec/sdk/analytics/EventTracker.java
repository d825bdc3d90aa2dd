/*
 * An event is built with newEvent and addParam, then passed back to its tracker's enqueue by send.
 */
package com.zennetec.sdk.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds named events with string parameters; a subclass decides what happens to a sent event.
 */
public abstract class EventTracker {

    public enum Mode {
        NOW
    }

    public EventBuilder newEvent(String appId, String eventName) {
        return new EventBuilder(this, appId, eventName);
    }

    public abstract void enqueue(EventBuilder eventBuilder);

    public static class EventBuilder {
        private final EventTracker tracker;
        final String appId;
        final String eventName;
        /**
         * Keys are parameter names; addParam with an existing name replaces its earlier value.
         */
        final Map<String, String> properties = new HashMap<>();

        EventBuilder(EventTracker tracker, String appId, String eventName) {
            this.tracker = tracker;
            this.appId = appId;
            this.eventName = eventName;
        }

        public EventBuilder addParam(String name, String value) {
            properties.put(name, value);
            return this;
        }

        /**
         * enqueue reads appId, eventName and properties directly.
         */
        public void send() {
            tracker.enqueue(this);
        }
    }
}
