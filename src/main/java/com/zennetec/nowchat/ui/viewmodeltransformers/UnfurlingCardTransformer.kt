/*
 * Builds an HTML card view model from an item's richControl data. Content comes from androidValue,
 * or from value when androidValue is absent. The card is keyed by the original message id taken
 * from the same data rather than by the item's own message id. It produces one card, or none when
 * there is no content.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel

class UnfurlingCardTransformer() : ItemTransformer {
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> {
        val viewModels = mutableListOf<InlineViewModel>()

        // Prefer the "androidValue" field and fall back to "value".
        // If neither is set for a message then we cannot display the message.
        val androidValuePath = arrayOf("richControl", "androidValue")
        var androidValueParent: Map<*, *>? = conversationItem.data
        for (key in androidValuePath.dropLast(1)) {
            androidValueParent = androidValueParent?.get(key) as? Map<*, *>
        }
        val valuePath = arrayOf("richControl", "value")
        var valueParent: Map<*, *>? = conversationItem.data
        for (key in valuePath.dropLast(1)) {
            valueParent = valueParent?.get(key) as? Map<*, *>
        }
        // If androidValue exists but is not a string, the cast yields null and value is used
        // instead.
        val content = (androidValueParent?.get(androidValuePath.last()) as? String)
            ?: (valueParent?.get(valuePath.last()) as? String)

        val originalMessageIdPath = arrayOf("richControl", "originalMessageId")
        var originalMessageIdParent: Map<*, *>? = conversationItem.data
        for (key in originalMessageIdPath.dropLast(1)) {
            originalMessageIdParent = originalMessageIdParent?.get(key) as? Map<*, *>
        }
        // Null when richControl or originalMessageId is missing; the id and the card are still
        // built with that null.
        val originalMessageItemId = originalMessageIdParent?.get(originalMessageIdPath.last()) as? String

        // The fixed otherId separates this card's id from other models tied to the same original
        // message.
        val id = InlineViewModel.Id(messageId = originalMessageItemId, otherId = "unfurlingcardoutput")

        // Without content from either field, an empty list is returned and nothing is shown.
        if (content != null) {
            viewModels += OutputHtmlCardViewModel(
                id = id,
                avatarPath = conversationItem.avatarUrl,
                content = content,
                originalMessageId = originalMessageItemId
            )
        }

        return viewModels
    }
}
