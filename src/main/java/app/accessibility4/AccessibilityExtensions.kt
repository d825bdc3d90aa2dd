package app.accessibility4

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * The extension forms of AccessibilityUtils' checks and helpers that the navigation holders call.
 */

/**
 * Whether a spoken-feedback service (a screen reader) is running.
 */
fun Context.hasAccessibilityService(): Boolean =
    !(getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        .isNullOrEmpty()

/**
 * Takes every child that is not a heading out of the accessibility tree, at any depth; headings
 * nested in a hidden group stay reachable.
 */
fun View.hideNonHeadingChildren() {
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (!child.isAccessibilityHeading) {
                ViewCompat.setImportantForAccessibility(child, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
            }
            child.hideNonHeadingChildren()
        }
    }
}

/**
 * Offers the click action to accessibility services; replaces any delegate the view has.
 */
fun View.makeClickable() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        }
    })
}
