package com.zennetec.analytics.internal.layers.detection.crash;

/**
 * Takes crash reports, from the uncaught exception handler or the native signal handlers.
 */
public interface CrashReporter {
    void report(CrashInfo crash);
}
