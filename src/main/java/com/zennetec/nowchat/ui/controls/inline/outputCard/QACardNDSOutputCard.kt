/*
 * Renders QACardNDS template cards by reading the identifier, header and description entries of
 * the card's value map and passing them to the default card layout as DefaultCard.CardValues. The
 * same three newline-terminated lines serve as both the text representation and the accessibility
 * text. SkillCardNDSOutputCard inherits all of this unchanged.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import javax.inject.Inject

/**
 * Output card for a card with templateName = "QACardNDS".
 */
@NowChatScope
open class QACardNDSOutputCard @Inject constructor() : DefaultOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "QACardNDS"
    }

    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {
        return StringBuilder()
            .append(cardValues.getCastPathValue<String>("identifier")).append('\n')
            .append(cardValues.getCastPathValue<String>("header")).append('\n')
            .append(cardValues.getCastPathValue<String>("description")).append('\n')
            .toString()
    }

    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        return buildStringRepresentation(cardValues)
    }

    override fun buildCardValues(
        cardValues: Map<String, Any?>,
        collapsed: Boolean,
        feedbackType: FeedbackType?,
        callback: (CardAction) -> Unit
    ): DefaultCard.CardValues {
        var feedbackTypeToSend: FeedbackType?
        feedbackTypeToSend = feedbackType
        // Collapsed cards show the identifier as subtitle, the header as title and the feedback
        // state. Expanded cards hide those and cap the description at 5 lines.
        return DefaultCard.CardValues(
            actionOnClickListener = callback,
            headerSubtitle = cardValues.getCastPathValue<String>("identifier").takeIf { collapsed },
            headerTitle = cardValues.getCastPathValue<String>("header").takeIf { collapsed },
            description = stripHtml(cardValues.getCastPathValue("description")),
            descriptionMaxLines = if (collapsed) null else 5,
            footerButton = DefaultCard.FooterButton.buildDefaultOutlineButton(cardValues),
            feedbackType = if (collapsed) feedbackTypeToSend else null
        )
    }

    /**
     * Follows [path] through nested maps and returns the value at its last key if it is a [T].
     */
    private inline fun <reified T> Map<String, Any?>.getCastPathValue(vararg path: String): T? {
        var current: Map<*, *>? = this
        // Walks every key but the last; a missing or non-map step makes current null, so the
        // result is null. For path ("a", "b") it returns this["a"]["b"]. At least one key is
        // required, because last() throws on an empty path.
        for (key in path.dropLast(1)) {
            current = current?.get(key) as? Map<*, *>
        }
        return current?.get(path.last()) as? T
    }
}
