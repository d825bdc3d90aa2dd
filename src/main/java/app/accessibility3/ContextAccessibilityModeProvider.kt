/*
 * Reports whether accessibility is enabled for the given context, wrapped in a Result that this
 * code always builds as a success.
 */
package app.accessibility3

import app.accessibility.AccessibilityProvider
import android.content.Context
import app.accessibility4.AccessibilityUtils

/**
 * Provides for determining if accessibility is enabled.
 */
class ContextAccessibilityModeProvider(
    private val context: Context
) : AccessibilityProvider {
    override fun provide() =
        Result.success(AccessibilityUtils.isAccessibilityEnabled(context = context))
}
