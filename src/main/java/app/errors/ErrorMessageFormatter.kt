package app.errors

/**
 * Formats error messages into human-readable strings
 */
interface ErrorMessageFormatter {
    /**
     * Must give a displayable string for every ErrorMessage subtype.
     */
    fun format(errorMessage: ErrorMessage): String
}
