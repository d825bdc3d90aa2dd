package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineControl
import kotlin.reflect.KClass

/**
 * [InlineViewModel] used to represent an output html message
 *
 * @param id Identifier of this message
 * @param avatarPath The path of the avatar image to use for this message
 * @param content The HTML code to render, or a URL to render
 * @param isUrl Whether the content is a url or an HTML code
 * @param width Width of the content
 * @param height Height of the content
 */
class OutputHtmlViewModel(
    id: Id,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0
) : InlineViewModel(id, Alignment.START, avatarPath = avatarPath, accessibleMessage = null) {

    override val controlClass: KClass<out InlineControl>
        get() = OutputHtmlInlineControl::class

    /**
     * Unlike the card variant, isSelected is not compared. A null width or height is not equal to
     * the default 0, so the two count as different.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
            otherItem is OutputHtmlViewModel && otherItem.content == content && otherItem.isUrl == isUrl && otherItem.width == width && otherItem.height == height
}
