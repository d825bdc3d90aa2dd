/*
 * Models a picture carousel as a start-aligned option selection that PictureCarouselInlineControl
 * renders.
 */
package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl
import kotlin.reflect.KClass

/**
 * [InlineViewModel] used to represent a picture carousel message
 */
class PictureCarouselViewModel(
    id: Id,
    message: String,
    options: List<Option<*>>,
    avatarPath: String?
) : SelectOptionViewModel(id, Alignment.START, avatarPath = avatarPath, message, options) {

    override val controlClass: KClass<out InlineControl>
        get() = PictureCarouselInlineControl::class

    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        // Only initialOptions are compared, so differences in message or avatarPath alone do not
        // count as a visual change.
        return otherItem is PictureCarouselViewModel && otherItem.initialOptions == initialOptions
    }
}
