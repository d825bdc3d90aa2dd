/*
 * Turns a conversation item into at most one server message view model, taking its text from
 * data["richControl"]["value"] and marking it as an agent message when the item comes from a live
 * agent.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class OutputTextTransformer : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        // Safe casts at both levels mean a missing key, a non-map richControl or a non-string
        // value leaves valueText null, so the list comes back empty.
        val valueText = (conversationItem.data?.get("richControl") as? Map<*, *>)
            ?.get("value") as? String
        if (valueText != null) {
            val serverMessageVm = ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = valueText,
                senderName = conversationItem.name,
                subtype = when {
                    conversationItem.isLiveAgentItem -> ServerMessageViewModel.Subtype.AGENT
                    else                             -> ServerMessageViewModel.Subtype.REGULAR
                },
                avatarPath = conversationItem.avatarUrl
            )
            result.add(serverMessageVm)
        }

        return result
    }
}
