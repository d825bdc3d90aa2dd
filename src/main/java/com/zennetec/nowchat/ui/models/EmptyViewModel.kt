/*
 * Placeholder item with no alignment or accessible text, keyed by a message id and drawn by
 * EmptyInlineControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.EmptyInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class EmptyViewModel(messageId: String) : InlineViewModel(
    id = Id(messageId),
    alignment = Alignment.NONE,
    accessibleMessage = null
) {

    override val controlClass: KClass<out InlineControl>
        get() = EmptyInlineControl::class

    /**
     * Returns true for any item, of any type.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return true
    }
}
