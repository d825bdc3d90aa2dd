package com.zennetec.analytics.internal.utils.broadcasts;

public interface Subscriber<T> {

    /**
     * Called when an event is posted.
     */
    void onEvent(T t) throws Exception;
}
