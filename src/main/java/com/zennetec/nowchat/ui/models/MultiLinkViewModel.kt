/*
 * Models an inline row that lists several links under an optional header, drawn by
 * MultiLinkInlineControl. The header is also passed to the base class as the accessible message.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.MultiLinkInlineControl
import kotlin.reflect.KClass

class MultiLinkViewModel(
    id: Id,
    alignment: Alignment,
    avatarUrl: String?,
    val messageHeader: String?,
    links: List<MultiLinkItem>
) : InlineViewModel(id, alignment, avatarUrl, messageHeader) {
    val multiLinkItems: List<MultiLinkItem> = links

    override val controlClass: KClass<out InlineControl>
        get() = MultiLinkInlineControl::class

    /**
     * Links are compared with list equality, so for the MultiLinkItem data class the items must
     * match in order and in label, description, action and context.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is MultiLinkViewModel &&
            otherItem.multiLinkItems == multiLinkItems && otherItem.messageHeader == messageHeader
}
