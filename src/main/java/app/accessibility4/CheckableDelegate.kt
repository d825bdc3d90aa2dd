/*
 * Accessibility delegate reporting a fixed checked state: true makes the node checkable and
 * checked; false makes it neither and clears the state description, so none is announced.
 */
package app.accessibility4

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class CheckableDelegate(
  private val checked: Boolean
) : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    info.isCheckable = checked
    info.isChecked = checked
    if (!checked) {
      info.stateDescription = null
    }
  }
}
