/*
 * Lifecycle steps of a TransactionTrace, which only moves forward through them.
 */
package app.injection3

enum class TraceState {
    NOT_STARTED,
    IN_PROGRESS,
    COMPLETE
}
