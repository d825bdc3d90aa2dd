/*
 * Contract for turning a byte count into display text.
 */
package app.injection.home

interface SizeFormatter {
    fun formatSize(sizeBytes: Long): String
}
