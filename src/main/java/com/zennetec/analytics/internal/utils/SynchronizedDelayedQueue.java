package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Transformer;

final class SynchronizedDelayedQueue<T> extends FunctionTimedTask<T> {
    public SynchronizedDelayedQueue(Handler handler, Transformer<Runnable, T> delegate) {
        super(handler, delegate);
    }

    @Override
    public void enqueue(long delay, T task) {
        synchronized (delegate) {
            super.enqueue(delay, task);
        }
    }

    @Override
    public void cancel() {
        synchronized (delegate) {
            super.cancel();
        }
    }
}
