/*
 * Wraps one volatile reference so a write on one thread is visible to later reads on others; a
 * read followed by a write is not atomic.
 */
package com.zennetec.analytics.internal.utils.concurrency;

/**
 * Волатильный холдер для употребления с синхронизированными потоками
 */
public final class VolatileHolder<T> {

    private volatile T value;

    public VolatileHolder(T value) {
        this.value = value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
