/*
 * Model for a start-aligned message from the server side that names its sender and is drawn by
 * ServerMessageInlineControl; being open, it can be subclassed.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.ServerMessageInlineControl
import kotlin.reflect.KClass

open class ServerMessageViewModel(
    id: Id,
    message: String,
    override val senderName: String?,
    avatarPath: String?,
    val subtype: Subtype = Subtype.REGULAR
) : MessageViewModel(
    id,
    person = senderName,
    alignment = Alignment.START,
    avatarPath = avatarPath,
    message = message
) {
    /**
     * Kind of server message; the constructor defaults it to REGULAR.
     */
    enum class Subtype {
        REGULAR, AGENT, ERROR
    }

    override val controlClass: KClass<out InlineControl>
        get() = ServerMessageInlineControl::class
}
