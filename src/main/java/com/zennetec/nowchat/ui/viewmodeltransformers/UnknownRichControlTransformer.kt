/*
 * Fallback for rich controls without a dedicated transformer: it reads the control's uiType and
 * value and shows them as a single server message, so the conversation still shows something for
 * the item.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class UnknownRichControlTransformer() : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val uiTypePath = arrayOf("richControl", "uiType")
        var uiTypeParent: Map<*, *>? = conversationItem.data
        for (key in uiTypePath.dropLast(1)) {
            uiTypeParent = uiTypeParent?.get(key) as? Map<*, *>
        }
        // A missing or non-string uiType shows as "(null)"; for example, a numeric uiType also
        // prints "(null)".
        val uiType = uiTypeParent?.get(uiTypePath.last()) as? String ?: "(null)"

        val valuePath = arrayOf("richControl", "value")
        var valueParent: Map<*, *>? = conversationItem.data
        for (key in valuePath.dropLast(1)) {
            valueParent = valueParent?.get(key) as? Map<*, *>
        }
        val value = valueParent?.get(valuePath.last()) as? String ?: "(null)"
        return listOf(
            ServerMessageViewModel(
                id = InlineViewModel.Id(messageId = conversationItem.messageId, otherId = "unknown"),
                message = "Unsupported control of type $uiType with value $value",
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl,
            )
        )
    }
}
