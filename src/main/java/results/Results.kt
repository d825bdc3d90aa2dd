/*
 * Shorthands for building Kotlin Result values.
 */
package results

/**
 * A successful [Result] holding [value].
 */
fun <T> successResult(value: T): Result<T> = Result.success(value)

fun <T> T.asSuccess(): Result<T> = Result.success(this)

fun <T> Throwable.asFailure(): Result<T> = Result.failure(this)

fun Result.Companion.success(): Result<Unit> = success(Unit)

/**
 * Gives the same Result as success() above.
 */
fun Result.Companion.unit(): Result<Unit> = success(Unit)
