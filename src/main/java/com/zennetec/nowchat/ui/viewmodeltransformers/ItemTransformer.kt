package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import java.io.IOException

/**
 * Turns a conversation item of one message type into the rows that show it.
 */
interface ItemTransformer {
    @Throws(IOException::class)
    fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel>
}
