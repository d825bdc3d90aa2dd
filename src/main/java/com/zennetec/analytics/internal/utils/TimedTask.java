package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

/**
 * A task that can be scheduled, awaited, or canceled.
 */
public interface TimedTask {
    public boolean isPending();

    public void schedule(long delay);

    public void awaitCompletion() throws InterruptedException, TimeoutException;

    public void cancel();

    void setDelay(long delayMillis);
}
