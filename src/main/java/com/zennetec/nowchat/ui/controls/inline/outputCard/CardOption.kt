/*
 * Describes one carousel card: the name that picks its OutputCard renderer, its raw data, the
 * message it belongs to, and the value sent back when the card is acted on. It also carries the
 * feedback fields that CarouselFeedbackItem requires; feedback is disabled unless the caller sets
 * it. selectedFlow exposes a read-only, nullable selection state.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.CarouselFeedbackItem
import com.zennetec.nowchat.ui.models.FeedbackState
import com.zennetec.nowchat.ui.models.Option
import kotlinx.coroutines.flow.StateFlow as k0_2

data class CardOption(
    val cardName: String,
    val cardData: Map<String, Any>,
    override val messageId: String,
    val responseValue: Option<*>?,
    override val cardIndex: Int,
    override val feedbackState: FeedbackState = FeedbackState.FeedbackDisabled(),
    override val stringRepresentation: String?,
    val selectedFlow: k0_2<Boolean?>,
    override val feedbackId: OutputCardId
) : CarouselFeedbackItem
