/*
 * Turns a function into an accessibility delegate: whenever the node info is built, defaults are
 * filled first, then the function edits them.
 */
package app.accessibility4

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityInfoDelegate(
  private val applyFunc: (AccessibilityNodeInfoCompat) -> Unit
) : AccessibilityDelegateCompat() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    applyFunc(info)
  }
}
