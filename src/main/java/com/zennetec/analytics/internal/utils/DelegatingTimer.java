package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import java.util.concurrent.TimeoutException;

/**
 * a timer wrapper handles task execution delays.
 */
class DelegatingTimer implements TimedTask {

    protected DelayedTask timer;

    public DelegatingTimer(Runnable task, Handler handler) {
        this.timer = new DelayedTask(task, handler);
    }

    @Override
    public boolean isPending() {
        return timer.isPending();
    }

    @Override
    public void schedule(long delayMs) {
        timer.schedule(delayMs);
    }

    @Override
    public void awaitCompletion() throws InterruptedException, TimeoutException {
        timer.awaitCompletion();
    }

    @Override
    public void cancel() {
        timer.cancel();
    }

    @Override
    public void setDelay(long delay) {
        timer.setDelay(delay);
    }
}
