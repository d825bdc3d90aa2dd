package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Combiner;

/**
 * A {@link BiFunctionTimedTask} whose {@link #scheduleWith(long, Object, Object)} and {@link #cancel()}
 * calls are synchronized on the delegate.
 *
 * @param <T1> The object type of the target function's first parameter.
 * @param <T2> The object type of the target function's second parameter.
 */
final class SynchronizedQueue<T1,T2> extends BiFunctionTimedTask<T1,T2> {

    public SynchronizedQueue(Handler handler, Combiner<Runnable,T1,T2> toRunnable) {
        super(handler, toRunnable);
    }

    @Override
    public void scheduleWith(long delayMillis, T1 a1, T2 a2) {
        synchronized (this.delegate) {
            super.scheduleWith(delayMillis, a1, a2);
        }
    }

    @Override
    public void cancel() {
        synchronized (this.delegate) {
            super.cancel();
        }
    }
}
