/*
 * Single-method contract that merges two inputs, possibly of different types, into one result.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Combiner<T, P1, P2> {

    T combine(P1 item1, P2 item2);
}
