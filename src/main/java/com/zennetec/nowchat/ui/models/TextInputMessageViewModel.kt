/*
 * Model for end-aligned text the user typed, with a required avatar path, drawn by
 * ClientMessageInlineControl, and using the inherited visual comparison.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class TextInputMessageViewModel(id: Id, message: String, avatarPath: String) : MessageViewModel(
    id, alignment = Alignment.END, message = message, avatarPath = avatarPath
) {
    override val controlClass: KClass<out InlineControl>
        get() = ClientMessageInlineControl::class
}
