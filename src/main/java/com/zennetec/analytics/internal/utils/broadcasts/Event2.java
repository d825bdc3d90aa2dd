package com.zennetec.analytics.internal.utils.broadcasts;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.observables.Observable2;

public class Event2 implements Comparable<Event2> {

    public static final BroadcastStickiness STICKINESS = BroadcastStickiness.NONE;


    EventBus bus;
    boolean sticky;

    private int pendingCount;
    private final long timestamp;
    private final String threadName;

    public Event2() {
        timestamp = Clock.now();
        threadName = Thread.currentThread().getName();
    }

    void setPendingCount(int value) {
        pendingCount = value;
    }

    boolean consumePending() {
        synchronized (this) {
            pendingCount--;
            return pendingCount == 0;
        }
    }

    @Override
    public int compareTo(Event2 other) {
        return Long.compare(timestamp, other.timestamp);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getThreadName() {
        return threadName;
    }

    @Override
    public String toString() {
        String s = super.toString();
        int i = s.lastIndexOf('.');
        return s.substring(i + 1);
    }

    public void postAgain() {
        if (bus == null) {
            throw new IllegalStateException(Observable2.decodeString(""));
        }
        bus.removeStickyAndPost(this);
    }

    public boolean isSticky() {
        if (bus == null) {
            throw new IllegalStateException(LogRecord.decodeXor(""));
        }
        return sticky;
    }
}
