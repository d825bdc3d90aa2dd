package com.zennetec.analytics.internal.utils;

import java.util.concurrent.TimeoutException;

public interface TimedTaskWithArgs<T1,T2> {
    boolean isPending();

    void scheduleWith(long delay, T1 t1, T2 t2);

    void awaitCompletion() throws InterruptedException, TimeoutException;

    void cancel();

    void setDelay(long delay);
}
