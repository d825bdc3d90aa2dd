package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.ImageOutputControl
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

/**
 * A picture that the agent sent, as base64 data.
 */
class ImageOutputViewModel(
    id: Id,
    alignment: Alignment,
    avatarUrl: String?,
    val imageBase64: String,
    contentDescription: String
) : InlineViewModel(id, alignment, avatarUrl, contentDescription) {
    override val controlClass: KClass<out InlineControl>
        get() = ImageOutputControl::class

    /**
     * The picture as a data URL.
     */
    val imageUrl: String
        get() = if (imageBase64.startsWith("data:")) imageBase64 else "data:image/*;base64,$imageBase64"

    /**
     * Adds the image data to the base checks, so two rows with the same alignment, avatar and
     * description but different pictures still count as changed.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        super.hasSameVisualRepresentation(otherItem) && otherItem is ImageOutputViewModel && otherItem.imageBase64 == imageBase64
}
