/*
 * Takes two values of possibly different types and returns nothing.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface PairConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
