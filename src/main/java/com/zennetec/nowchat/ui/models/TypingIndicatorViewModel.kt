/*
 * Model for the typing indicator row, drawn by TypingIndicatorControl, which can carry optional
 * latency text.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.TypingIndicatorControl
import kotlin.reflect.KClass

/**
 * Passes the fixed TYPING_INDICATOR_ID to Id together with messageId.
 */
class TypingIndicatorViewModel(
    messageId: String?,
    avatarPath: String?,
    private val latencyResponse: String? = null
) : InlineViewModel(Id(messageId, TYPING_INDICATOR_ID), avatarPath = avatarPath, accessibleMessage = null) {
    override val controlClass: KClass<out InlineControl>
        get() = TypingIndicatorControl::class

    /**
     * Gives an empty string when no latency response was supplied, so callers never receive null.
     */
    val latencyResponseString: String
        get() = latencyResponse ?: ""

    /**
     * Only the type, the avatar path and the latency text decide the look; messageId is ignored.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) =
        otherItem is TypingIndicatorViewModel
                && otherItem.avatarPath == avatarPath
                && otherItem.latencyResponse == latencyResponse

    companion object {
        const val TYPING_INDICATOR_ID = "typing_indicator_id"
    }
}
