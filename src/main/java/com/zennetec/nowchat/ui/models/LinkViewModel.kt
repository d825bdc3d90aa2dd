package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.LinkInlineControl
import kotlin.reflect.KClass

/**
 * A link: [label] is shown, [link] is opened, [message] is shown above it.
 */
class LinkViewModel(
    id: Id,
    alignment: Alignment,
    avatarUrl: String?,
    description: String,
    val link: String,
    name: String
) : InlineViewModel(id, alignment, avatarUrl, "$description, $name") {
    /**
     * The link's text and the description shown under it.
     */
    val label: String = name
    val message: String = description

    override val controlClass: KClass<out InlineControl>
        get() = LinkInlineControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is LinkViewModel &&
            otherItem.link == link && otherItem.label == label && otherItem.message == message
}
