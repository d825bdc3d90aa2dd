/*
 * Identifies one card within a message for feedback; ids sort by message id, then by card index,
 * and any non-card FeedbackId sorts after this one.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.ui.menu.FeedbackId

data class OutputCardId(val messageId: String, val cardIndex: Int) : FeedbackId {
    override fun compareTo(other: FeedbackId): Int {
        return if (other !is OutputCardId) {
            -1
        } else {
            val i = messageId.compareTo(other.messageId)
            if (i == 0) {
                cardIndex.compareTo(other.cardIndex)
            } else {
                i
            }
        }
    }
}
