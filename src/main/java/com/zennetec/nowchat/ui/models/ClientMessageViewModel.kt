/*
 * Models a message the user sent, aligned to the end side, with its text, an optional
 * accessibility string, a sync status and a mask type; ClientMessageInlineControl draws it.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import kotlin.reflect.KClass

open class ClientMessageViewModel(
    id: Id,
    message: String,
    val syncStatus: ViewModelPresentationState.Collapsed.SyncStatus,
    accessibilityString: String? = null,
    val maskType: TextInputTransformer.MaskType = TextInputTransformer.MaskType.NONE,
) : MessageViewModel(
    id,
    Alignment.END,
    null,
    message,
    accessibleMessage = accessibilityString
) {
    override val controlClass: KClass<out InlineControl>
        get() = ClientMessageInlineControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // The base comparison runs first, and the type check then allows syncStatus to be read, so
        // a change in status alone makes two items differ, while maskType is never compared.
        return super.hasSameVisualRepresentation(otherItem) && otherItem is ClientMessageViewModel && otherItem.syncStatus == syncStatus
    }
}
