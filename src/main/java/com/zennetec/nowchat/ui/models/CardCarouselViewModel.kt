package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardCarouselInlineControl
import com.zennetec.nowchat.ui.controls.inline.outputCard.CardOption
import kotlin.reflect.KClass

/**
 * The view model for the card carousel inline control.
 *
 * @property id unique id and reference to the message that created this view model
 * @property cards the list of cards to display
 */
class CardCarouselViewModel(
    id: Id,
    val cards: List<CardOption>,
    feedbackState: FeedbackState,
) : InlineViewModel(
    id = id,
    alignment = Alignment.NONE,
    accessibleMessage = null,
    feedbackState = feedbackState,
) {

    /**
     * Always empty, whatever the cards hold, since no base message is set.
     */
    override val stringRepresentation = ""

    override val controlClass: KClass<out InlineControl>
        get() = CardCarouselInlineControl::class

    /**
     * Cards use list equality, so order matters and CardOption equality decides each match. A
     * feedback state change also counts as a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is CardCarouselViewModel
                && otherItem.cards == cards
                && otherItem.feedbackState == feedbackState
    }
}
