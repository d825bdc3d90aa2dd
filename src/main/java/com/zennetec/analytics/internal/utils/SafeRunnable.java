package com.zennetec.analytics.internal.utils;

/**
 * Base Runnable that records the run timestamp and logs any failure.
 */
public abstract class SafeRunnable implements Runnable {

    /**
     * Task body, run after the timestamp is set.
     */
    public abstract void execute() throws
            ClassNotFoundException, IllegalAccessException, NoSuchFieldException;

    /**
     * Runnable implementation with message timestamp set.
     */
    @Override
    public final void run() {
        try {
            HandlerUtils.timestamp = Clock.now();
            execute();
        } catch (Throwable tr) {
            ErrorLogger.logError(tr, com.zennetec.analytics.LogRecord.decodeXor(""));
        }
    }
}
