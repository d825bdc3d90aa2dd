/*
 * Turns one value of type P into a value of type T.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Transformer<T, P> {

    T transform(P what);
}
