/*
 * Models the inline button that asks for the next part of a multi-part message. Its text is also
 * passed to the base class as the accessible message, and the row is drawn by
 * MoreMultipartInlineControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.MoreMultipartInlineControl
import kotlin.reflect.KClass

/**
 * The button that asks for the next part of a multi-part message.
 */
class MoreMultipartViewModel(id: Id, val text: String) : InlineViewModel(id, accessibleMessage = text) {
    override val controlClass: KClass<out InlineControl>
        get() = MoreMultipartInlineControl::class

    /**
     * Two rows look alike only if the base check passes, the other row is also this type, and both
     * texts are equal.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is MoreMultipartViewModel && otherItem.text == text
}
