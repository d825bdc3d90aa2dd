/*
 * Supplies a value of type T on each call and takes no input.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ValueSupplier<T> {
    T get();
}
