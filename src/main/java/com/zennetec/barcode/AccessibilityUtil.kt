/*
 * Sends a spoken announcement through the system accessibility service; it does nothing when the
 * context is null, accessibility is off, or the text is empty.
 */
package com.zennetec.barcode

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class AccessibilityUtil {
    companion object {
        fun announce(context: Context?, text: String) {
            if (context != null) {
                val am =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (am.isEnabled) {
                    val event: AccessibilityEvent = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    // Inside the companion object, this refers to the companion, so the class name
                    // sent is that of the companion object.
                    event.className = this::class.java.name
                    event.packageName = context.packageName
                    if (text.isNotEmpty()) {
                        event.text.add(text)
                        am.sendAccessibilityEvent(event)
                    }
                }
            }
        }
    }
}
