/*
 * Single-method test that returns true or false for one item.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ItemPredicate<T> {
    boolean test(T item);
}
