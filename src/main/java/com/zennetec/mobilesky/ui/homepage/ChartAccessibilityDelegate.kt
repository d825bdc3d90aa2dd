/*
 * Exposes a clickable chart to accessibility services with a hint string as the label of its click
 * action.
 */
package com.zennetec.mobilesky.ui.homepage

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.resources2.ResourceIds

internal class ChartAccessibilityDelegate(private val view: View) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The labelled click action is added only when a click listener is set, so charts without
        // one advertise no click.
        if (host.hasOnClickListeners()) {
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    view.context.getString(ResourceIds.contentDescription_chart_hint),
                ),
            )
        }
    }
}
