/*
 * Reports whether no spoken-feedback accessibility service is enabled, judged from the list the
 * system AccessibilityManager returns for FEEDBACK_SPOKEN.
 */
package app.accessibility2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager

class AccessibilityHelper {
    companion object {
        fun isAccessibilityServiceDisabled(context: Context): Boolean {
            val accessibilityManager =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            val enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            )
            // A null list is treated like an empty one, so either case yields true.
            return enabledServices == null || enabledServices.isEmpty()
        }
    }
}
