/*
 * Builds at most one link view model from a conversation item's nested data, reading the link from
 * richControl.value.action, the header from richControl.uiMetadata.header and the label from
 * richControl.uiMetadata.label. Each path is walked map by map, so a missing key or a value of the
 * wrong type anywhere along it reads as null.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.ui.models.Alignment
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel

/**
 * Generates a View Model for a single link message
 *
 * View model is created only if link property is present in the item
 */

class LinkTransformer() : ItemTransformer {

    /**
     * Returns an empty list unless a string link is found; header and label only shape the single
     * view model.
     */
    override fun transformToViewModels(conversationItem: ConversationItem): List<InlineViewModel> = buildList {
        val data = conversationItem.data

        // Walk the nested maps down to the last key and read it as a string
        val linkKeys = arrayOf("richControl", "value", "action")
        var linkNode: Map<*, *>? = data
        for (key in linkKeys.dropLast(1)) {
            linkNode = linkNode?.get(key) as? Map<*, *>
        }
        // The final value must be a string, so a number or map at action also counts as no link.
        val link = linkNode?.get(linkKeys.last()) as? String

        if (data != null && link != null) {
            val headerKeys = arrayOf("richControl", "uiMetadata", "header")
            var headerNode: Map<*, *>? = conversationItem.data
            for (key in headerKeys.dropLast(1)) {
                headerNode = headerNode?.get(key) as? Map<*, *>
            }
            // A missing header gives an empty name rather than skipping the item.
            val name = headerNode?.get(headerKeys.last()) as? String ?: ""

            val labelKeys = arrayOf("richControl", "uiMetadata", "label")
            var labelNode: Map<*, *>? = conversationItem.data
            for (key in labelKeys.dropLast(1)) {
                labelNode = labelNode?.get(key) as? Map<*, *>
            }
            // Without a label string the link itself becomes the description, so the view always
            // has visible text.
            val description = labelNode?.get(labelKeys.last()) as? String ?: link

            add(
                LinkViewModel(
                    id = InlineViewModel.Id(conversationItem.messageId),
                    alignment = Alignment.START,
                    avatarUrl = conversationItem.avatarUrl,
                    name = name,
                    link = link,
                    description = description
                )
            )
        }
    }
}
