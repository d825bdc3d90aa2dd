/*
 * Abstract base for output cards that draws one card in either of two hosts. InitializeComposable
 * draws it directly in Compose and follows the option's selection flow. initializeBinding inflates
 * a ComposeView into an Android LinearLayout and lets the long-click menu manager drive selection.
 * Both paths get the card's content from the subclass's buildCardValues, passing the looked-up
 * feedback type. getCardColor shades the card when it is selected.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.zennetec.nowchat.ExcludeFromJacocoGeneratedReport
import com.zennetec.nowchat.databinding.InlineComposableContainerItemBinding
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackType
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import org.jsoup.Jsoup
import org.jsoup.safety.Cleaner
import org.jsoup.safety.Safelist

public abstract class DefaultOutputCard : OutputCard {

    @Composable
    @ExcludeFromJacocoGeneratedReport
    private fun getCardColor(selected: Boolean): Color = if (selected) {
        colorInt { separatorColor }?.let { Color(it) } ?: MaterialTheme.colors.surface
    } else {
        color { backgroundPrimary }
    }

    @Composable
    @ExcludeFromJacocoGeneratedReport
    public override fun InitializeComposable(
        cardOption: CardOption,
        showFullyExpanded: Boolean,
        modifier: Modifier,
        callback: (CardAction) -> Unit
    ) {

        val feedbackType = FeedbackUIHandler.getFeedbackType(cardOption)
        // Called in the composable body without remember, so the subclass builds the values again
        // on each recomposition.
        val cardValues = buildCardValues(cardOption.cardData, showFullyExpanded, feedbackType, callback)

        var isSelected by remember { mutableStateOf(false) }
        // Mirrors the option's selection state into the local state
        LaunchedEffect(cardOption) {
            cardOption.selectedFlow.collect { isSelected = it == true }
        }

        DefaultCard.DefaultCard(cardValues, modifier.fillMaxHeight(), getCardColor(isSelected))
    }

    /**
     * Subclasses turn the raw data map into CardValues; the feedback type may be null and the
     * callback carries card actions back to the caller.
     */
    abstract fun buildCardValues(
        data: Map<String, Any?>,
        showFullyExpanded: Boolean,
        feedbackType: FeedbackType?,
        callback: (CardAction) -> Unit
    ): DefaultCard.CardValues

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun initializeBinding(
        outputCardViewModel: OutputCardViewModel,
        containerView: LinearLayout,
        callback: (CardAction) -> Unit
    ) {
        // Passing true attaches the inflated item to containerView, so each call appends one more
        // card.
        val binding = InlineComposableContainerItemBinding.inflate(
            LayoutInflater.from(containerView.context),
            containerView,
            true
        )

        val feedbackType = FeedbackUIHandler.getFeedbackType(outputCardViewModel)
        // The view-based path always builds the collapsed form.
        val cardValues = buildCardValues(outputCardViewModel.cardValues, false, feedbackType, callback)

        binding.composeView.setContent {
            // Seeded from the view model once; after that only the click handlers below change it.
            var isSelected by remember { mutableStateOf(outputCardViewModel.isSelected) }
            val longClickMenuManager = LongClickMenuManager.LocalLongClickMenuManagerSupplier.current
            val context = LocalContext.current
            // With indication null there is no ripple. Each click goes to the menu manager, then
            // reads selection back from it so the color follows the manager's state.
            DefaultCard.DefaultCard(cardValues, Modifier.combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = {
                    longClickMenuManager.onLongClicked(context, outputCardViewModel)
                    isSelected = longClickMenuManager.isSelected(outputCardViewModel)
                },
                onClick = {
                    longClickMenuManager.onClicked(context, outputCardViewModel)
                    isSelected = longClickMenuManager.isSelected(outputCardViewModel)
                }), getCardColor(isSelected))
        }
    }

    /**
     * Null passes through. Otherwise the text is parsed, every tag is dropped by the cleaner, and
     * only its text is kept, so "<b>Hi</b> there" becomes "Hi there".
     */
    protected fun stripHtml(text: String?): String? {
        return text?.let { htmlCleaner.clean(Jsoup.parse(it)).text() }
    }

    companion object {
        /**
         * One cleaner is shared by all cards, and Safelist.none allows no elements at all.
         */
        private val htmlCleaner: Cleaner = Cleaner(Safelist.none())
    }
}
