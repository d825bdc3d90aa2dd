package com.zennetec.nowchat.ui

import app.ui.common.AccessibilityUtils

/**
 * Focus items when they are inserted.
 */
internal class InsertedItemsFocusAction(private val fragment: ChatFragment) : () -> Unit {

    override fun invoke() {
        // Focus is requested on the fragment's root view, not on the inserted items.
        AccessibilityUtils.requestAccessibilityFocus(fragment.binding.root)
    }
}
