package com.zennetec.nowchat.ui.models

/**
 * A row that shows a text message, sent by [person] (null for the user).
 */
abstract class MessageViewModel(
    id: Id,
    alignment: Alignment,
    avatarPath: String?,
    val message: String,
    accessibleMessage: String? = null,
    val person: String? = null
) : InlineViewModel(id, alignment, avatarPath, accessibleMessage ?: message) {

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is MessageViewModel &&
            otherItem.message == message && otherItem.person == person
}
