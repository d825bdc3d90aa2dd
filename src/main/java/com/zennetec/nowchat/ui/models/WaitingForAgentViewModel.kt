package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.WaitingForAgentControl
import kotlin.reflect.KClass

/**
 * Shown while the user waits for a live agent, with the expected wait in minutes when known.
 */
class WaitingForAgentViewModel(
    messageId: String?,
    val text: String,
    val waitTimeInMinutes: Double?,
    val showWaitTime: Boolean
) : InlineViewModel(Id(messageId), Alignment.START, accessibleMessage = text) {
    override val controlClass: KClass<out InlineControl>
        get() = WaitingForAgentControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is WaitingForAgentViewModel && otherItem.text == text &&
            otherItem.waitTimeInMinutes == waitTimeInMinutes && otherItem.showWaitTime == showWaitTime
}
