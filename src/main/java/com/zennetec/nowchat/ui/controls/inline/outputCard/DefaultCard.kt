/*
 * Renders a content card in Jetpack Compose from a CardValues bundle, and builds Citation and
 * FooterButton values out of loosely typed maps using the valueAtPath helper. DefaultCard picks
 * one of two containers: an elevated Card for a compact layout, or a full-size background Box
 * whose column scrolls. Inside either one, DefaultCardContent stacks the header, the expandable
 * description, the image and the fields, then the footer prefix and link, the citations label, and
 * finally a row with feedback thumbs and the footer button. Every tap goes through the one
 * actionOnClickListener as a CardAction value. Description expansion and the current feedback
 * choice live in remembered state inside the composition.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.dpToPx
import com.zennetec.sdk.mam.ui.views.TextView
import com.squareup.moshi.JsonClass
import app.ui.common.ComposableTextView

/**
 * Groups the card's value types, its builders and its private composables. Callers outside the
 * module reach the card through CardValues and the internal DefaultCard function.
 */
object DefaultCard {

    /**
     * DefaultCardFooterButton sends SOLID to SolidFooterButton and the other two values to
     * OutlineFooterButton. buildDefaultOutlineButton only ever produces OUTLINE or OUTLINE_POINTY.
     */
    enum class ButtonBackground {
        SOLID,
        OUTLINE,
        OUTLINE_POINTY,
    }

    /**
     * DefaultCardImage renders these: NetworkImage goes through ComposeImageLoader, and
     * DrawableImage goes through painterResource with its optional colorFilter.
     */
    sealed class CardImage {
        data class DrawableImage(
            val resId: Int,
            val contentDescription: String? = null,
            val colorFilter: ColorFilter? = null,
        ) : CardImage()

        data class NetworkImage(val url: String, val contentDescription: String? = null) :
            CardImage()
    }

    /**
     * A null section value leaves that section out of the card. scrollable chooses between the
     * scrolling full-size layout and the elevated compact card. A null descriptionMaxLines means
     * the description is never clamped, so no show-more toggle appears. feedbackType only seeds
     * the initial feedback state, and a null value hides the thumbs. footerLink and footerLinkText
     * are drawn only when footerPrefix is non-null.
     */
    data class CardValues(
        val actionOnClickListener: (CardAction) -> Unit,
        val headerSubtitle: String? = null,
        val headerSubtitlePrefixImage: CardImage? = null,
        val headerTitle: String? = null,
        val description: String? = null,
        val descriptionMaxLines: Int? = null,
        val showMoreEnabled: Boolean = false,
        val image: CardImage? = null,
        val fields: List<Pair<String, String>>? = null,
        val footerButton: FooterButton? = null,
        val footerPrefix: String? = null,
        val footerLinkText: String? = null,
        val footerLink: String? = null,
        val citations: List<Citation>? = null,
        val scrollable: Boolean = false,
        val stringRepresentation: String? = null,
        val feedbackType: FeedbackType? = null,
    )

    /**
     * The annotation asks Moshi to generate a JSON adapter for Citation. A Citation always has
     * both a label and a url, while its icon is optional.
     */
    @JsonClass(generateAdapter = true)
    data class Citation(val icon: String?, val label: String, val url: String) {
        companion object {
            /**
             * A null input list returns null, not an empty list. Each map is read under the keys
             * icon, citationLabel and citationHref, and a value that is not a String counts as
             * missing. An entry is dropped when its trimmed label or its url is empty. For
             * example, two maps whose labels are " Docs " and "  ", both with a url, give one
             * Citation labelled "Docs".
             */
            internal fun buildList(input: List<Map<String, Any>>?): List<Citation>? =
                input?.mapNotNull { inputObj ->
                    val icon = inputObj.valueAtPath("icon") as? String
                    // Trimming happens before the emptiness check, so a label made only of spaces
                    // is treated as empty.
                    val label = (inputObj.valueAtPath("citationLabel") as? String)?.trim()
                    val url = inputObj.valueAtPath("citationHref") as? String
                    if (!label.isNullOrEmpty() && !url.isNullOrEmpty()) {
                        Citation(
                            icon = icon,
                            label = label,
                            url = url,
                        )
                    } else {
                        null
                    }
                }
        }
    }

    /**
     * A non-null url makes a tap report CardAction.LinkAction. A null url makes it report
     * CardAction.Action.
     */
    data class FooterButton(val text: String, val url: String?, val background: ButtonBackground) {
        companion object {
            /**
             * actionLabel wins when it is present, and gives an OUTLINE_POINTY button with no url.
             * Otherwise linkLabel and linkHref together give an OUTLINE button that carries the
             * url. For example, an empty actionLabel with linkLabel "Open" and linkHref "x" gives
             * FooterButton("Open", "x", OUTLINE).
             */
            fun buildDefaultOutlineButton(cardValues: Map<String, Any?>): FooterButton? {
                val actionLabel = cardValues.valueAtPath("actionLabel") as? String
                val linkLabel = cardValues.valueAtPath("linkLabel") as? String
                // Neither label is present, so there is no button.
                if (actionLabel.isNullOrEmpty() && linkLabel.isNullOrEmpty()) return null
                if (actionLabel.isNullOrEmpty()) {
                    val linkHref = cardValues.valueAtPath("linkHref") as? String
                    // linkLabel is already known to be non-empty here. Checking it again lets the
                    // compiler treat it as a non-null String. A missing href returns null rather
                    // than producing a link button with no target.
                    if (linkHref.isNullOrEmpty() || linkLabel.isNullOrEmpty()) return null
                    return FooterButton(
                        linkLabel,
                        linkHref,
                        ButtonBackground.OUTLINE,
                    )
                }
                // The isNullOrEmpty check above lets actionLabel be used as a non-null String.
                return FooterButton(
                    actionLabel,
                    null,
                    ButtonBackground.OUTLINE_POINTY,
                )
            }
        }
    }

    /**
     * The caller's modifier is applied to the outer container in both layouts. The compact Card
     * fills the width with 16dp outer padding, 8dp corners and 2dp elevation. The scrollable Box
     * fills all the space it is given, and the inner column does the scrolling.
     */
    @Composable
    internal fun DefaultCard(
        cardValues: CardValues,
        modifier: Modifier = Modifier,
        cardBackgroundColor: Color = MaterialTheme.colors.surface,
    ) {
        if (!cardValues.scrollable) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = cardBackgroundColor,
                elevation = 2.dp,
            ) {
                DefaultCardContent(cardValues)
            }
        } else {
            Box(
                modifier = modifier
                    .background(cardBackgroundColor)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                DefaultCardContent(cardValues)
            }
        }
    }

    /**
     * The column always adds 16dp of inner padding. verticalScroll is chained in only for
     * scrollable cards, so the compact card sizes to its content.
     */
    @Composable
    private fun DefaultCardContent(cardValues: CardValues, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp)
                .then(if (cardValues.scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The expanded layout stacks the description, the fields and a full-width image
            // vertically. The compact layout places a 64dp image beside the description.
            if (cardValues.scrollable) {
                ExpandedDefaultCardWithImage(cardValues)
            } else {
                CompactDefaultCardWithImage(cardValues)
            }
            // Footer
            cardValues.footerPrefix?.let { footerPrefix ->
                DefaultCardFooterPrefix(footerPrefix, cardValues.footerLink, cardValues.footerLinkText) {
                    // Tapping the footer link reports the plain CardAction.Action. The footerLink
                    // string itself is not passed to the listener.
                    cardValues.actionOnClickListener(CardAction.Action)
                }
            }
            // Citations
            if (!cardValues.citations.isNullOrEmpty()) {
                // The label shows footerPrefix when it is set, and the view_sources string
                // otherwise. Tapping it hands the whole citation list to OpenCitations.
                DefaultCardCitations(cardValues.footerPrefix) {
                    cardValues.actionOnClickListener(CardAction.OpenCitations(cardValues.citations.orEmpty()))
                }
            }
            // The weighted spacer takes any leftover height in the column, so the feedback and
            // button row sits below it.
            Spacer(modifier = Modifier.weight(1f))
            // Feedback and button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The state is remembered without a key. It takes cardValues.feedbackType only at
                // first composition, and later changes to that field do not reset it. When the
                // initial value is null, the thumbs never appear, because only the thumbs can
                // change this state.
                var feedbackType by remember { mutableStateOf(cardValues.feedbackType) }
                feedbackType?.let { type ->
                    FeedbackButtons(feedbackType = type) {
                        // The local state is updated before the listener runs, so the icons switch
                        // to the new choice right away.
                        feedbackType = it
                        cardValues.actionOnClickListener(CardAction.Feedback(it))
                    }
                }
                cardValues.footerButton?.apply {
                    // A footer button with a url reports LinkAction(url). One without a url
                    // reports CardAction.Action.
                    DefaultCardFooterButton(this) {
                        cardValues.actionOnClickListener(
                            cardValues.footerButton.url?.let { CardAction.LinkAction(it) } ?: CardAction.Action
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws a thumbs-up image at index 0 and a thumbs-down image at index 1. Their icons come from
     * the pair that FeedbackUIHandler returns for the current type. A tap reports Accepted or
     * Rejected even if that is already the current choice.
     */
    @Composable
    private fun FeedbackButtons(
        feedbackType: FeedbackType,
        modifier: Modifier = Modifier,
        actionOnClickListener: (FeedbackType) -> Unit,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The first item of the pair is the thumbs-up icon and the second is the thumbs-down
            // icon.
            val feedbackIcons = FeedbackUIHandler.getIcons(feedbackType)
            (0..1).forEach {
                val icon = if (it == 0) feedbackIcons.first else feedbackIcons.second
                val contentDescriptionResId = if (it == 0) R.string.menu_thumbs_up else R.string.menu_thumbs_down
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = stringResource(id = contentDescriptionResId),
                    modifier = Modifier
                        .width(44.dp)
                        .height(44.dp)
                        .padding(start = if (it == 0) 0.dp else 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp)
                        .align(Alignment.CenterVertically)
                        .clickable { actionOnClickListener(if (it == 0) FeedbackType.Accepted else FeedbackType.Rejected) },
                    colorFilter = ColorFilter.tint(color { "global.text_placeholder" }),
                )
                // 16dp of space after the thumbs-down icon separates it from the footer button.
                if (it == 1) Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }

    /**
     * The modifier is passed to whichever renderer matches the image type.
     */
    @Composable
    private fun DefaultCardImage(cardImage: CardImage, modifier: Modifier = Modifier) {
        when (cardImage) {
            is CardImage.NetworkImage -> {
                ComposeImageLoader.NetworkImage(modifier, cardImage.url, cardImage.contentDescription)
            }

            is CardImage.DrawableImage -> {
                Image(
                    painter = painterResource(id = cardImage.resId),
                    contentDescription = cardImage.contentDescription,
                    modifier = modifier,
                    colorFilter = cardImage.colorFilter,
                )
            }
        }
    }

    /**
     * The title is drawn whenever it is set, even if there is no description. isOverflowed is set
     * from the layout only while the text is collapsed. Once expanded, the text no longer
     * ellipsizes, but the flag stays true, so the toggle remains and reads show less. For example,
     * with descriptionMaxLines 3 and a five-line description, the third line ellipsizes, the
     * toggle appears as show more, and tapping it lifts maxLines to Int.MAX_VALUE.
     */
    @Composable
    private fun ExpandableDescriptionColumn(cardValues: CardValues) {
        var isExpanded by remember { mutableStateOf(false) }
        var isOverflowed by remember { mutableStateOf(false) }
        val textColor = colorInt { "global.text_primary" }

        // Title in bold
        cardValues.headerTitle?.let { title ->
            ComposableTextView(
                modifier = Modifier
                    .padding(bottom = 8.dp),
                text = title,
                textColor = textColor,
                textSize = 16.dpToPx,
                typeface = Typeface.DEFAULT_BOLD,
            )
        }
        // animateContentSize animates the height change when maxLines switches between clamped and
        // unlimited.
        cardValues.description?.let { description ->
            ComposableTextView(
                modifier = Modifier
                    .animateContentSize(),
                text = description,
                textColor = colorInt { "global.text_placeholder" },
                textSize = 14.dpToPx,
                maxLines = if (isExpanded || cardValues.descriptionMaxLines == null) Int.MAX_VALUE else cardValues.descriptionMaxLines,
                ellipsize = TextUtils.TruncateAt.END,
                onLayout = {
                    if (!isExpanded) isOverflowed = it.hasVisualOverflow
                },
            )
            // The toggle only exists after a collapsed layout has reported an ellipsis. A text
            // that fits within its limit never shows it.
            if (isOverflowed) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Spacer(modifier = Modifier.weight(1f)) // Push the toggle to the end
                    ComposableTextView(
                        text = stringResource(id = if (isExpanded) R.string.show_less else R.string.show_more),
                        textColor = colorInt { "global.text_secondary" },
                        textSize = 14.dpToPx,
                        typeface = Typeface.DEFAULT_BOLD,
                        onClick = {
                            isExpanded = !isExpanded
                        },
                    )
                }
            }
        }
    }

    /**
     * The prefix is drawn in the secondary color. When footerLink is present, a tappable text in
     * the interactive color follows it.
     */
    @Composable
    private fun DefaultCardFooterPrefix(
        footerPrefix: String,
        footerLink: String?,
        footerLinkText: String?,
        modifier: Modifier = Modifier,
        onClick: (TextView) -> Unit,
    ) {
        // Footer
        Row(
            modifier = modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ComposableTextView(
                text = footerPrefix,
                textColor = colorInt { "global.text_secondary" },
                textSize = 14.dpToPx,
            )
            if (footerLink != null) {
                ComposableTextView(
                    text = if ((footerLinkText?.length ?: 0) > 0) {
                        // The length check has already ruled out null at this point.
                        footerLinkText!!
                    } else {
                        footerLink
                    },
                    textColor = colorInt { "global.interactive" },
                    textSize = 14.dpToPx,
                    onClick = onClick,
                )
            }
        }
    }

    /**
     * The key and value share the secondary color, and only the value is bold. The value is shown
     * through toString, so any type can be passed.
     */
    @Composable
    private fun FieldRow(key: String, value: Any) {
        val textColor = colorInt { "global.text_secondary" }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ComposableTextView(
                text = key,
                textColor = textColor,
                textSize = 14.dpToPx,
                modifier = Modifier.padding(end = 8.dp),
            )
            ComposableTextView(
                text = value.toString(),
                textColor = textColor,
                textSize = 14.dpToPx,
                typeface = Typeface.DEFAULT_BOLD,
            )
        }
    }

    /**
     * A null text falls back to the view_sources string resource.
     */
    @Composable
    private fun DefaultCardCitations(text: String?, modifier: Modifier = Modifier, onClick: () -> Unit) {
        val label = text ?: stringResource(id = R.string.view_sources)
        val textColor = colorInt { "global.text_primary" }

        // padding comes after clickable in the chain, so the 10dp padding belongs to the tap
        // target and the unbounded ripple.
        ComposableTextView(
            text = label,
            textColor = textColor,
            textSize = 14.dpToPx,
            modifier = modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false),
                    onClick = onClick,
                )
                .padding(top = 10.dp, end = 10.dp, bottom = 10.dp),
        )
    }

    /**
     * The header row shows the prefix image at its own size, followed by the 12sp subtitle. Fields
     * are drawn below the description row, in list order.
     */
    @Composable
    private fun CompactDefaultCardWithImage(
        cardValues: CardValues,
        modifier: Modifier = Modifier,
    ) {
        // Image and title
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            cardValues.headerSubtitlePrefixImage?.let { image ->
                DefaultCardImage(
                    cardImage = image,
                )
            }
            cardValues.headerSubtitle?.let { title ->
                ComposableTextView(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    text = title,
                    textColor = colorInt { "global.text_placeholder" },
                    textSize = 12.dpToPx,
                )
            }
        }
        // Description and image
        Row(
            modifier = Modifier.padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The weight lets the description take all the width left over after the 64dp image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ExpandableDescriptionColumn(cardValues)
            }
            cardValues.image?.let { image ->
                DefaultCardImage(
                    cardImage = image,
                    modifier = Modifier
                        .padding(2.dp)
                        .width(64.dp),
                )
            }
        }
        // Fields (key/value pairs)
        cardValues.fields?.forEach { field ->
            FieldRow(field.first, field.second)
        }
    }

    /**
     * The header is the same as in the compact layout. Below it, the description, the fields and
     * then the image fill the available space in one column.
     */
    @Composable
    private fun ExpandedDefaultCardWithImage(
        cardValues: CardValues,
        modifier: Modifier = Modifier,
    ) {
        // Image and title
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            cardValues.headerSubtitlePrefixImage?.let { image ->
                DefaultCardImage(
                    cardImage = image,
                )
            }
            cardValues.headerSubtitle?.let { title ->
                ComposableTextView(
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    text = title,
                    textColor = colorInt { "global.text_placeholder" },
                    textSize = 12.dpToPx,
                )
            }
        }
        // Description, fields and image stacked vertically
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ExpandableDescriptionColumn(cardValues)
            // Fields (key/value pairs)
            cardValues.fields?.forEach { field ->
                FieldRow(field.first, field.second)
            }
            // The two padding calls add up to 10dp at the top and 2dp on the other sides, and the
            // image then fills the remaining space.
            cardValues.image?.let { image ->
                DefaultCardImage(
                    cardImage = image,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(2.dp)
                        .fillMaxSize(),
                )
            }
        }
    }

    /**
     * Anything that is not SOLID goes to the outline button together with its background, which
     * picks the shape.
     */
    @Composable
    private fun DefaultCardFooterButton(footerButton: FooterButton, modifier: Modifier = Modifier, onClick: () -> Unit) {
        when (footerButton.background) {
            ButtonBackground.SOLID -> SolidFooterButton(footerButton.text, onClick, modifier)
            else -> OutlineFooterButton(footerButton.text, footerButton.background, onClick, modifier)
        }
    }

    @Composable
    private fun SolidFooterButton(
        label: String,
        callback: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // An empty label renders no button at all, so a blank FooterButton leaves no empty space.
        if (label.isEmpty()) return
        Button(
            onClick = callback,
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = color { "global.ui.outline" },
                contentColor = color { "global.text_primary" },
            ),
        ) {
            Text(text = label)
        }
    }

    /**
     * The button is transparent with a 1dp outline border and link-colored text. An empty label
     * renders nothing.
     */
    @Composable
    private fun OutlineFooterButton(
        label: String,
        background: ButtonBackground,
        callback: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        if (label.isEmpty()) return
        // The when has to cover every enum value, so SOLID maps to the theme's small shape.
        // OUTLINE uses 8dp rounded corners, and OUTLINE_POINTY uses PointedCornerShape.
        val shape = when (background) {
            ButtonBackground.SOLID -> {
                MaterialTheme.shapes.small
            }
            ButtonBackground.OUTLINE -> {
                RoundedCornerShape(8.dp)
            }
            ButtonBackground.OUTLINE_POINTY -> {
                PointedCornerShape()
            }
        }
        OutlinedButton(
            onClick = callback,
            modifier = modifier.fillMaxWidth(),
            shape = shape,
            border = BorderStroke(1.dp, color { "global.ui.outline" }),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = color { "global.link" },
            ),
        ) {
            Text(text = label)
        }
    }
}

// Follows nested maps along all but the last key and returns the value stored under the last key.
private fun Map<*, *>?.valueAtPath(vararg path: String): Any? {
    // The path must not be empty, because path.last() throws NoSuchElementException. With a single
    // key, the loop does nothing and this reduces to a plain lookup.
    var current: Map<*, *>? = this
    for (key in path.dropLast(1)) {
        // A missing key or a value that is not a map sets current to null, so the final lookup
        // returns null.
        current = current?.get(key) as? Map<*, *>
    }
    return current?.get(path.last())
}

/**
 * True when the text view's last line was cut off (ellipsized) at layout.
 */
private val android.widget.TextView.hasVisualOverflow: Boolean
    get() = lineCount > 0 && (layout?.getEllipsisCount(lineCount - 1) ?: 0) > 0
