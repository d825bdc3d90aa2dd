/*
 * Failure kinds as singleton Throwables, so each can ride inside a failed Result and be matched
 * exhaustively.
 */
package app.indoormap

sealed class IndoorMapError : kotlin.Throwable() {
    object NotReadyError : IndoorMapError()

    object TimeoutError : IndoorMapError()

    object OfflineError : IndoorMapError()

    object CancelledError : IndoorMapError()

    object NoFloorSelected : IndoorMapError()

    object InvalidClick : IndoorMapError()
}
