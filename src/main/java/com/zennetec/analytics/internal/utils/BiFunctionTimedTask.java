package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Combiner;

import java.util.concurrent.TimeoutException;

class BiFunctionTimedTask<T1,T2> implements TimedTaskWithArgs<T1,T2> {
    private Combiner<Runnable, T1,T2> factory;
    protected DelayedTask delegate;

    public BiFunctionTimedTask(Handler handler, Combiner<Runnable, T1,T2> factory) {
        delegate = new DelayedTask(null, handler);
        this.factory = factory;
    }

    @Override
    public boolean isPending() {
        return delegate.isPending();
    }

    @Override
    public void scheduleWith(long delay, T1 t1, T2 t2) {
        delegate.setTask(factory.combine(t1,t2));
        delegate.schedule(delay);
    }

    @Override
    public void awaitCompletion() throws InterruptedException, TimeoutException {
        delegate.awaitCompletion();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public void setDelay(long millis) {
        delegate.setDelay(millis);
    }
}
