/*
 * Two singleton failure kinds, cancellation and timeout, usable as Throwables.
 */
package app.error2

sealed class Failure: Throwable() {
    object Cancelled: Failure()

    object Timeout: Failure()
}
