/*
 * Feedback setting for an inline item: disabled, enabled with one feedback type, or enabled with a
 * main type plus a map of types keyed by integer.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.squareup.moshi.JsonClass

sealed class FeedbackState {

    @JsonClass(generateAdapter = true)
    class FeedbackDisabled : FeedbackState() {

        /**
         * Any two FeedbackDisabled instances are equal and share hash 0, so fresh instances, such
         * as the one the JSON adapter builds on each read, still compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is FeedbackDisabled
        }

        override fun hashCode(): Int {
            return 0
        }
    }

    abstract class FeedbackEnabled : FeedbackState() {
        abstract val feedbackType: FeedbackType
    }

    @JsonClass(generateAdapter = true)
    data class FeedbackSingle(
        override val feedbackType: FeedbackType
    ) : FeedbackEnabled()

    @JsonClass(generateAdapter = true)
    data class FeedbackMultiple(
        override val feedbackType: FeedbackType,
        val feedbackTypes: Map<Int, FeedbackType>
    ) : FeedbackEnabled()
}
