package com.zennetec.analytics.internal.utils;

import android.os.Handler;

/**
 * A {@link DelegatingTimer} whose schedule and cancel calls are synchronized
 * on the timer for safety from multithreaded usage.
 */
final class SynchronizedDelayedTask extends DelegatingTimer {
    public SynchronizedDelayedTask(final Runnable task, final Handler handler) {
        super(task, handler);
    }

    @Override
    public void schedule(final long delay) {
        synchronized (this.timer) {
            super.schedule(delay);
        }
    }

    @Override
    public void cancel() {
        synchronized (this.timer) {
            super.cancel();
        }
    }
}
