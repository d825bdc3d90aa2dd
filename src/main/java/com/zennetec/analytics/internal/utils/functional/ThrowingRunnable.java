/*
 * Task with no input or result that may throw a checked exception of type T.
 */
package com.zennetec.analytics.internal.utils.functional;

public interface ThrowingRunnable<T extends Throwable> {

    void run() throws T;
}
