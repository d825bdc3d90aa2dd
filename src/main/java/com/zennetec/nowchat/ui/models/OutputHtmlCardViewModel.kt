package com.zennetec.nowchat.ui.models

import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.controls.inline.html.OutputHtmlInlineCardControl
import org.jsoup.Jsoup as a
import kotlin.reflect.KClass

/**
 * [InlineViewModel] used to represent an output html message that is rendered as a card
 *
 * @param id Identifier of this message
 * @param avatarPath The path of the avatar image to use for this message
 * @param content The HTML code for the card to render, or a URL for the card to render
 * @param isUrl Whether the content is a url or an HTML code
 * @param width Width of the content
 * @param height Height of the content
 */
class OutputHtmlCardViewModel(
    id: Id,
    avatarPath: String?,
    val content: String,
    val isUrl: Boolean = false,
    val width: Int? = 0,
    val height: Int? = 0,
    val originalMessageId: String? = null
): InlineViewModel(id, Alignment.START, avatarPath = avatarPath, accessibleMessage = null) {
    override val controlClass: KClass<out InlineControl>
        get() = OutputHtmlInlineCardControl::class

    /**
     * This is recomputed on every access. URL content has no text representation and gives null.
     */
    override val stringRepresentation: String?
        get() = if (!isUrl) {
            a.parse(content)
                .wholeText()
                .cleanWhitespace()
        } else {
            null
        }

    /**
     * originalMessageId and avatarPath are not compared, so changing only those does not count as
     * a visual change.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean =
        otherItem is OutputHtmlCardViewModel &&
                otherItem.content == this.content &&
                otherItem.isUrl == this.isUrl &&
                otherItem.width == this.width &&
                otherItem.height == this.height &&
                otherItem.isSelected == this.isSelected

    /**
     * Trim leading/trailing whitespace of each line and remove empty lines
     */
    private fun String.cleanWhitespace(): String = split("\n")
        .mapNotNull { it.trim().takeIf(String::isNotEmpty) }
        .joinToString("\n")
}
