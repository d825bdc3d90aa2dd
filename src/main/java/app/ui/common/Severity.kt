package app.ui.common

/**
 * Severity of the software message.
 */
enum class Severity {
    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal and compareTo results.
     */
    SUCCESS,
    ERROR,
    WARNING,
    INFO
}
