package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.GeolocationCustomControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

/**
 * The agent asks for the device's location: the row shows [message] while it is shared.
 */
class GeolocationCustomViewModel(
    id: Id,
    avatarPath: String?,
    val message: String
) : InlineViewModel(id, Alignment.START, avatarPath, message) {
    override val controlClass: KClass<out InlineControl>
        get() = GeolocationCustomControl::class
}
