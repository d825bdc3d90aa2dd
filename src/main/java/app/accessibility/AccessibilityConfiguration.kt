/*
 * Holds three flags for zoom buttons, map patterns and accessibility mode.
 */
package app.accessibility

data class AccessibilityConfiguration(
    val zoomButtonsVisible: Boolean,
    val mapPatternsVisible: Boolean,
    val isAccessibilityModeOn: Boolean
)
