package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.UnreadDividerControl
import kotlin.reflect.KClass

/**
 * The line above the messages that the user has not read yet.
 */
class UnreadDividerViewModel(messageId: String?, otherId: String) :
    InlineViewModel(Id(messageId, otherId), Alignment.NONE) {
    override val controlClass: KClass<out InlineControl>
        get() = UnreadDividerControl::class
}
