/*
 * Model for a message shown as the user's own action, aligned to the end, with no avatar, and
 * drawn by SystemActionMessageControl.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SystemActionMessageControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import kotlin.reflect.KClass

open class SystemActionMessageViewModel(
    id: Id,
    message: String,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE
) : MessageViewModel(
    id, alignment = Alignment.END, avatarPath = null, message = message, accessibleMessage = accessibilityString
) {
    override val controlClass: KClass<out InlineControl>
        get() = SystemActionMessageControl::class

    /**
     * Adds a type check to the inherited message comparison; maskType is not compared, so two
     * items that differ only in mask count as looking the same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        super.hasSameVisualRepresentation(otherItem) && otherItem is SystemActionMessageViewModel
}
