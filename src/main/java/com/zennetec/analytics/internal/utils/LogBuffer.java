package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.LogRecord;
import com.zennetec.analytics.SNAnalyticsLogLevel;
import com.zennetec.analytics.internal.configs.AnalyticsConfig;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSession;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public final class LogBuffer {
    private static LogBuffer instance;
    private volatile boolean enabled;
    private volatile long batchNumber;
    private volatile long bufferedSize;
    private volatile long droppedCount;
    private final Queue<LogRecord> entries;

    private LogBuffer() {
        this.enabled = false;
        this.entries = new LinkedList<LogRecord>();
        this.initialize();
    }

    private void clearEntries() {
        synchronized (this.entries) {
            this.entries.clear();
        }
    }

    public void incrementDropped() {
        ++this.droppedCount;
    }

    public long getCurrentBatch() {
        if (this.bufferedSize == 0) {
            return this.batchNumber - 1;
        }
        return this.batchNumber;
    }

    public void discardAll() {
        synchronized (this.entries) {
            this.enabled = false;
            this.batchNumber = 1;
            this.droppedCount = 0;
            this.bufferedSize = 0;
            this.clearEntries();
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void disableAndFlush() throws IOException {
        synchronized (this.entries) {
            this.enabled = false;
            this.flush();
        }
    }

    public long getDroppedCount() {
        return this.droppedCount;
    }

    public void append(String s, SNAnalyticsLogLevel sn) {
        synchronized (this.entries) {
            if (this.isEnabled()) {
                if (this.getCurrentBatch() > AnalyticsConfig.getInstance().getFlushIntervalSec()) {
                    Logger.logFormatted(1,
                            com.zennetec.analytics.internal.layers.store.SessionTracker.unscramble(""), s);
                    return;
                }
                if (!com.zennetec.analytics.internal.layers.store.SessionTracker.getInstance().isReady()
                        && this.entries.size() > AnalyticsConfig.getInstance().getFlushDelayMs()) {
                    Logger.logFormatted(1, ErrorMessages.decodeString(""), s);
                    return;
                }
                if (s.length() == 0) {
                    Logger.logSimple(2, com.zennetec.analytics.internal.layers.store.SessionTracker.unscramble(""));
                    return;
                }
                long n = com.zennetec.analytics.internal.layers.store.SessionTracker.getInstance().getSessionDuration();
                final long timestamp = (n < 0) ? Clock.now() : 0;
                if (s.length() > AnalyticsConfig.getInstance().getPageLimit()) {
                    s = s.substring(0, AnalyticsConfig.getInstance().getPageLimit());
                    Logger.logFormatted(2, ErrorMessages.decodeString(""), s);
                }
                this.entries.add(new LogRecord(s, sn, n, timestamp));
            } else {
                Logger.logSimple(1, ErrorMessages.decodeString(""));
            }
        }
    }

    public void initialize() {
        this.enabled = true;
        this.batchNumber = 1;
        this.bufferedSize = 0;
        this.droppedCount = 0;
    }

    public void flush() throws IOException {
        synchronized (this.entries) {
            if (!this.entries.isEmpty()) {
                final SdkSession sdkContext = com.zennetec.analytics.SNAnalytics.currInstanceContext;
                if (sdkContext != null) {
                    this.bufferedSize = sdkContext.getStore().sendBatch(this.entries, AnalyticsConfig.getInstance().getUserAgent(), this.batchNumber);
                    if (this.bufferedSize >= AnalyticsConfig.getInstance().getMaxCacheBytes()) {
                        ++this.batchNumber;
                        this.bufferedSize = 0;
                    }
                }
            }
        }
    }

    public static synchronized LogBuffer getInstance() {
        if (LogBuffer.instance == null) {
            LogBuffer.instance = new LogBuffer();
        }
        return LogBuffer.instance;
    }
}
