package app.accessibility

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Whether a screen reader is on (app.accessibility4.AccessibilityUtils.isAccessibilityEnabled):
 * the calendar's composables then describe days and headers for it. Off unless provided.
 */
val LocalAccessibility = staticCompositionLocalOf { false }
