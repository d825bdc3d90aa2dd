package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.PromotedTopicsButtonControl
import kotlin.reflect.KClass

/**
 * Model for the all topics button shown with the promoted topics.
 *
 * @param id id of the UI data model
 * @param allTopicsButtonText text string representation to display on the button
 * @param categories Topics grouped by categories
 * @param promotedTopics promoted topic options
 * @param isHidden whether the button is hidden
 */
class PromotedTopicsViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val categories: List<TopicPickerCategory>,
    val promotedTopics: List<Option<String>>,
    isHidden: Boolean = false
) : InlineViewModel(id, accessibleMessage = allTopicsButtonText, isHidden = isHidden) {

    override val controlClass: KClass<out InlineControl>
        get() = PromotedTopicsButtonControl::class

    /**
     * categories and promotedTopics are not compared, so only a change in button text or
     * visibility counts as a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is PromotedTopicsViewModel &&
                otherItem.allTopicsButtonText == allTopicsButtonText &&
                otherItem.isHidden == isHidden
    }
}
