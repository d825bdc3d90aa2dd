package com.zennetec.analytics.internal.layers.detection.broadcasts;

import com.zennetec.analytics.internal.layers.detection.anr.AnrTimingData;
import com.zennetec.analytics.internal.layers.lifecycle.session.Session;

import java.util.Objects;

/**
 * The main thread stopped answering at startTime; endTime is null while it still hangs. The report
 * of the recovery carries the same start, so it replaces the first report in the store.
 */
public final class AnrBroadcast extends DetectionBroadcast {

    private final long startTime;
    private final Long endTime;
    private final int timeoutMs;

    public AnrBroadcast(long startTime, Long endTime, int timeoutMs, Session session) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeoutMs = timeoutMs;
        attachSession(session);
    }

    public long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public AnrTimingData toTimingData() {
        Session session = getSession();
        long start = session == null ? startTime : session.adjustTimestamp(startTime);
        long end = endTime == null ? -1 : (session == null ? endTime : session.adjustTimestamp(endTime));
        return new AnrTimingData(start, end);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AnrBroadcast && ((AnrBroadcast) o).startTime == startTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime);
    }
}
