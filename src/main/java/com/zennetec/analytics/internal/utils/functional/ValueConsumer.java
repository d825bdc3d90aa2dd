/*
 * Takes one item and returns nothing, for callbacks that only react.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ValueConsumer<T> {
    void accept(T item);
}
