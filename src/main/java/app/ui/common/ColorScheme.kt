/*
 * Implementations supply each theme color as a String, not a color int.
 */
package app.ui.common

/**
 * Named theme colors.
 */
interface ColorScheme {
    val textPrimary: String
    val alertCritical0: String
    val alertCritical3: String
}
