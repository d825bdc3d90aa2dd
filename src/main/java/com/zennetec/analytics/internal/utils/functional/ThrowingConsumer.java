/*
 * Consumer of one item that may throw a checked exception of type E.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ThrowingConsumer<T, E extends Throwable> {

    void accept(T item) throws E;
}
