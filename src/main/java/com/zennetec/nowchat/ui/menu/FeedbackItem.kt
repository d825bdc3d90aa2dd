package com.zennetec.nowchat.ui.menu

import com.zennetec.nowchat.ui.models.FeedbackState

/**
 * A message that the long-press menu can select, copy and rate.
 */
interface FeedbackItem {
    val feedbackId: FeedbackId
    val messageId: String?
    val feedbackState: FeedbackState

    /**
     * The text copied to the clipboard for this item.
     */
    val stringRepresentation: String?
}
