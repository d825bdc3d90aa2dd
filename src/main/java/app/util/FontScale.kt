/*
 * Named text size multipliers, from 0.85 for Small up to 1.3 for Largest.
 */
package app.util

enum class FontScale(val value: Float) {
    Small(0.85f),
    Default(1f),
    Large(1.15f),
    Largest(1.3f),
}
