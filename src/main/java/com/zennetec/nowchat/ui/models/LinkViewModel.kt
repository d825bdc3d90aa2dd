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
    val message: String,
    val link: String,
    val label: String
) : InlineViewModel(id, alignment, avatarUrl, "$message, $label") {
    override val controlClass: KClass<out InlineControl>
        get() = LinkInlineControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is LinkViewModel &&
            otherItem.link == link && otherItem.label == label && otherItem.message == message
}
