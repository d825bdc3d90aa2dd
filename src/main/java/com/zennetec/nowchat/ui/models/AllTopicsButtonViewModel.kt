/*
 * Describes the inline all-topics button, holding its label, the topic categories behind it and a
 * hidden flag, and maps it to AllTopicsButtonControl for drawing.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.AllTopicsButtonControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class AllTopicsButtonViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val topics: List<TopicPickerCategory>,
    isHidden: Boolean = false
) : InlineViewModel(
    id = id,
    accessibleMessage = allTopicsButtonText,
    isHidden = isHidden
) {
    override val controlClass: KClass<out InlineControl>
        get() = AllTopicsButtonControl::class

    /**
     * Topics are not compared, so two items that differ only in their topics count as looking the
     * same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is AllTopicsButtonViewModel
                && otherItem.allTopicsButtonText == allTopicsButtonText
                && otherItem.isHidden == isHidden
}
