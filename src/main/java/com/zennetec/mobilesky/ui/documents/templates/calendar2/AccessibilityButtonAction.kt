/*
 * Makes accessibility services announce a view as a button by giving its node the Button class
 * name.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.widget.Button
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal object AccessibilityButtonAction : (AccessibilityNodeInfoCompat) -> Unit {

    override fun invoke(node: AccessibilityNodeInfoCompat) {
        node.className = Button::class.java.name
    }
}
