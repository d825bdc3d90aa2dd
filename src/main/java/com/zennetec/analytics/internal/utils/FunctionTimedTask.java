package com.zennetec.analytics.internal.utils;

import android.os.Handler;

import com.zennetec.analytics.internal.utils.functional.Transformer;

import java.util.concurrent.TimeoutException;

class FunctionTimedTask<T> implements Waitable<T> {
    private Transformer<Runnable, T> factory;
    protected DelayedTask delegate;

    public FunctionTimedTask(Handler handler, Transformer<Runnable, T> factory) {
        delegate = new DelayedTask(null, handler);
        this.factory = factory;
    }

    @Override
    public boolean isDone() {
        return !delegate.isPending();
    }

    @Override
    public void enqueue(long delay, T t) {
        delegate.setTask(factory.transform(t));
        delegate.schedule(delay);
    }

    @Override
    public void await() throws InterruptedException, TimeoutException {
        delegate.awaitCompletion();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public void setTimeout(long millis) {
        delegate.setDelay(millis);
    }
}
