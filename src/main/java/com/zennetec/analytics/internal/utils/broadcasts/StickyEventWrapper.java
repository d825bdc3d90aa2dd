package com.zennetec.analytics.internal.utils.broadcasts;

public final class StickyEventWrapper<T extends Event2> extends Event2 {

    private final T event;

    StickyEventWrapper(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }
}
