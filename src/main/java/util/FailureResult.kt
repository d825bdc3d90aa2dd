/*
 * Wraps a throwable in a failed Result, with T taken from the call site.
 */
package util

fun <T> failureResult(throwable: Throwable): Result<T> = Result.failure(throwable)
