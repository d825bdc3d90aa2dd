/*
 * Holds three process-wide executors, created once at class initialization and shared by every
 * caller: a cached pool that adds threads on demand, one worker thread running tasks one at a time
 * in submission order, and a MainThreadExecutor returned by getSerialExecutor.
 */
package com.zennetec.mobilesky.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private final static Executor cachedThreadExecutor = Executors.newCachedThreadPool();
    private static final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    private static final Executor serialExecutor = new MainThreadExecutor();

    public static Executor getCachedThreadExecutor() {
        return cachedThreadExecutor;
    }

    public static Executor getSingleThreadExecutor() {
        return singleThreadExecutor;
    }

    public static Executor getSerialExecutor() { return serialExecutor; }
}
