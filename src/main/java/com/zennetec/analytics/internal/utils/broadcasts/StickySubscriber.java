package com.zennetec.analytics.internal.utils.broadcasts;

public interface StickySubscriber<T> extends Subscriber<T> {

    /**
     * Called when a sticky event is delivered.
     */
    void onStickyEvent(T t) throws Exception;
}
