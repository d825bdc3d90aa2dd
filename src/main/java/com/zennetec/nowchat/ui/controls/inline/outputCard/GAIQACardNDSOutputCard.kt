/*
 * Turns the raw value map of a "GAIQACardNDS" card into DefaultCard values: the header, a
 * sparkle-prefixed subtitle, an HTML-stripped description, a footer link and citations. The
 * acceptLatest flag decides whether feedback is shown and whether the description is clipped.
 * Narrated and accessibility text are the same string.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.core.graphics.toColorInt
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.R
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType

@NowChatScope
class GAIQACardNDSOutputCard(private val themeColorSupplier: ThemeColorSupplier) : DefaultOutputCard() {
    companion object {
        const val TEMPLATE_NAME = "GAIQACardNDS"
    }

    /**
     * For example, sparkleText "AI answer" and description "Paris" produce "AI answer\nParis\n".
     */
    override fun buildStringRepresentation(cardValues: Map<String, Any?>): String {

        return buildString {
            append(cardValues["sparkleText"] as? String)
            appendLine()
            append(cardValues["description"] as? String)
            appendLine()
        }
    }

    override fun buildAccessibilityString(cardValues: Map<String, Any?>): String {
        return buildStringRepresentation(cardValues)
    }

    override fun buildCardValues(cardValues: Map<String, Any?>, acceptLatest: Boolean, feedbackType: FeedbackType?, callback: (CardAction) -> Unit): DefaultCard.CardValues {
        // toColorInt parses the theme's primary colour string and throws IllegalArgumentException
        // if it is not a valid colour.
        val sparkleManImage = DefaultCard.CardImage.DrawableImage(R.drawable.ic_ai_sparkle, colorFilter = ColorFilter.tint(
            Color(themeColorSupplier.primary.toColorInt())
        ))
        // Feedback controls appear only on the latest card.
        val feedbackTypeToUse = if (acceptLatest) feedbackType else null
        // The cast is unchecked; a missing entry or one that is not a List gives null here.
        val citations = DefaultCard.Citation.buildList(cardValues["citations"] as? List<Map<String, Any>>)
        // the description is limited to six lines unless this is the latest message
        val descriptionMaxLines = if (acceptLatest) null else 6
        return DefaultCard.CardValues(headerTitle = cardValues["header"] as? String,
            description = stripHtml(cardValues["description"] as? String),
            descriptionMaxLines = descriptionMaxLines,
            headerSubtitlePrefixImage = sparkleManImage,
            headerSubtitle = cardValues["sparkleText"] as? String,
            footerPrefix = cardValues["footerPrefix"] as? String,
            footerLinkText = cardValues["linkLabel"] as? String,
            citations = citations,
            feedbackType = feedbackTypeToUse,
            actionOnClickListener = callback)
    }
}
