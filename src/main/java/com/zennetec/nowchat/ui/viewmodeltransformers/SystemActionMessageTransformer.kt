/*
 * Produces at most one system action message view model from the string at
 * data["actionMessage"]["message"], keyed by the item's message id.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel

class SystemActionMessageTransformer(
    val resources: Resources
) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        // The let block runs only for a non-null string, so absent data, a non-map actionMessage
        // or a non-string message adds nothing and an empty list is returned.
        val result = mutableListOf<InlineViewModel>()
        ((conversationItem.data?.get("actionMessage") as? Map<*, *>)?.get("message") as? String)
            ?.let { actionMessage ->
            result.add(
                SystemActionMessageViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    message = actionMessage
                )
            )
        }

        return result
    }
}
