/*
 * Maps every conversation item to exactly one separator view model built from the item's message
 * id and a fixed string, without reading the item's data.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SeparatorViewModel

class SeparatorTransformer(
    val resources: Resources
) : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val result = mutableListOf<InlineViewModel>()

        result.add(SeparatorViewModel(conversationItem.messageId, "separator_other_id"))

        return result
    }
}
