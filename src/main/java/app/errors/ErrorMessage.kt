package app.errors

/**
 * App errors
 */
sealed class ErrorMessage {
    /** Error case where no place is selected. */
    object NoPlaceSelected : ErrorMessage()

    /** A catch-all error case. */
    object UnexpectedError : ErrorMessage()
}
