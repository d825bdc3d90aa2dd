/*
 * Builds exactly one error-styled server message for a conversation item. Its text comes from the
 * first available of three sources, tried in order: the error handler's instruction, the error's
 * own message, then a localized fallback string.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.R
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

class SystemErrorTransformer(val resources: Resources) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()
        // Path is richControl, uiMetadata, error, handler, instruction; any missing level or value
        // of the wrong type yields null.
        var errorString =
            ((((conversationItem.data?.get("richControl") as? Map<*, *>)
                ?.get("uiMetadata") as? Map<*, *>)
                ?.get("error") as? Map<*, *>)
                ?.get("handler") as? Map<*, *>)
                ?.get("instruction") as? String
        // Reads message from the same error map, so an instruction wins when both are present.
        if (errorString == null) {
            errorString = (((conversationItem.data?.get("richControl") as? Map<*, *>)
                ?.get("uiMetadata") as? Map<*, *>)
                ?.get("error") as? Map<*, *>)
                ?.get("message") as? String
        }
        // Guarantees a non-null message even when data is null or carries no error block.
        if (errorString == null) {
            errorString = resources.getString(R.string.system_error)
        }
        result.add(
            ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = errorString,
                subtype = ServerMessageViewModel.Subtype.ERROR,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl
            )
        )
        return result
    }
}
