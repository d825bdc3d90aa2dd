package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel

/**
 * Generates View Models for a multi link message: a header message followed by the list of links
 *
 * The links view model is created only if the list of links is present in the item
 */

class MultiLinkTransformer() : ItemTransformer {

    /**
     * The header message is always added, with an empty string when there is no header. The result
     * therefore holds at least one view model.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        // Walk the nested maps down to the last key and read it as a string
        val headerKeys = arrayOf("richControl", "uiMetadata", "header")
        var headerNode: Map<*, *>? = conversationItem.data
        for (key in headerKeys.dropLast(1)) {
            headerNode = headerNode?.get(key) as? Map<*, *>
        }
        val messageHeader = headerNode?.get(headerKeys.last()) as? String ?: ""

        add(
            ServerMessageViewModel(
                id = InlineViewModel.Id(conversationItem.messageId),
                message = messageHeader,
                senderName = conversationItem.name,
                avatarPath = conversationItem.avatarUrl
            )
        )

        val links = mutableListOf<MultiLinkItem>()
        val valueKeys = arrayOf("richControl", "value")
        var valueNode: Map<*, *>? = conversationItem.data
        for (key in valueKeys.dropLast(1)) {
            valueNode = valueNode?.get(key) as? Map<*, *>
        }
        // At runtime only the List type is checked; the element and value types are assumed.
        @Suppress("UNCHECKED_CAST")
        val linkMaps = valueNode?.get(valueKeys.last()) as? List<Map<String, String?>>
        linkMaps?.forEach {
            // Missing fields become empty strings rather than dropping the link.
            val context = it["context"].orEmpty()
            val action = it["action"].orEmpty()
            val description = it["description"].orEmpty()
            val label = it["label"].orEmpty()
            links.add(
                MultiLinkItem(
                    context = context,
                    action = action,
                    description = description,
                    label = label
                )
            )
        }

        // An empty list still produces a links view model with zero entries. Only a missing or
        // non-list value leaves it out.
        if (linkMaps != null) {
            add(
                MultiLinkViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    alignment = Alignment.START,
                    avatarUrl = conversationItem.avatarUrl,
                    messageHeader = messageHeader,
                    links = links
                )
            )
        }
    }
}
