package com.zennetec.nowchat.ui.menu.feedback

import com.squareup.moshi.JsonClass

/**
 * The variables of the feedback mutation: the rated message, the card's index within a carousel
 * (as text), the rating and optional further data.
 */
@JsonClass(generateAdapter = true)
data class FeedbackVariables(
    val messageId: String,
    val cardIndex: String? = null,
    val value: FeedbackType,
    val additionalData: String? = null
)
