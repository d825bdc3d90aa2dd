/*
 * Model for a separator row, drawn by SeparatorControl, with no alignment and no accessible text.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.SeparatorControl
import kotlin.reflect.KClass

class SeparatorViewModel(messageId: String?, otherId: String) : InlineViewModel(
    Id(messageId, otherId), alignment = Alignment.NONE, accessibleMessage = null
) {
    override val controlClass: KClass<out InlineControl>
        get() = SeparatorControl::class

    /**
     * Returns true for any other item, whatever its type.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel) = true
}
