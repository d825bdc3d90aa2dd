/*
 * Shorthand extensions that wrap values and throwables in Kotlin Result.
 */
package app.ui2

fun <T> T.success(): Result<T> = Result.success(this)

fun <R, T : Throwable> T.failure(): Result<R> = Result.failure(this)

fun Result.Companion.successUnit(): Result<Unit> = Result.success(Unit)
