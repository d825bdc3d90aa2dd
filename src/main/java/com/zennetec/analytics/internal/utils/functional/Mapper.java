/*
 * Converts one input of type P into a result of type R.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface Mapper<P, R> {
    R map(P item);
}
