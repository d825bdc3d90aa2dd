package app.resources2

/**
 * Passed to newBuilder; isDestructive picks the destructive dialog style and is off by default.
 */
data class ThemedDialogStyleOptions(
    val isDestructive: Boolean = false
)
