/*
 * Base model for messages that offer a list of options, where the option list helps decide whether
 * two items look alike.
 */
package com.zennetec.nowchat.ui.models

abstract class SelectOptionViewModel(
    id: Id,
    alignment: Alignment,
    avatarPath: String?,
    message: String,
    val initialOptions: List<Option<*>>,
) : MessageViewModel(id, alignment, avatarPath = avatarPath, message = message) {
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // Options are compared with list equality, so both the order and each Option's equals
        // matter.
        return otherItem is SelectOptionViewModel
                && super.hasSameVisualRepresentation(otherItem)
                && otherItem.initialOptions == initialOptions
    }
}
