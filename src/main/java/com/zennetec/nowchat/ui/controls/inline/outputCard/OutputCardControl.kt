/*
 * Renders output cards inside chat list rows. The control creates one view holder per row
 * container. On bind, the holder picks a card renderer from the injected map by the model's
 * template name. That card builds its views into the row container and reports user taps through a
 * single callback. The holder sends each tap to the interaction handler, link launcher, citations
 * bottom sheet or feedback handler. The holder is an inner class, so it reads the control's card
 * map and handlers directly.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputCardViewModel
import com.zennetec.nowchat.utilities.LinkLauncher

internal class OutputCardControl(
    private val outputCards: Map<String, OutputCard>,
    private val defaultOutputCard: FallbackOutputCard,
    private val longClickMenuManager: LongClickMenuManager,
    internal val interactionHandler: UIInteractionHandler,
    internal val linkLauncher: LinkLauncher,
    internal val bottomSheetLauncher: BottomSheetLauncher,
    internal val feedbackUIHandler: FeedbackUIHandler,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): OutputCardViewHolder = OutputCardViewHolder(
        inlineControlContainerBinding,
        composeView,
        longClickMenuManager
    )

    inner class OutputCardViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        longClickMenuManager: LongClickMenuManager
    ) : InlineControlViewHolder(
        inlineControlContainerBinding,
        composeView,
        longClickMenuManager = longClickMenuManager
    ) {
        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)
            val config = model as? OutputCardViewModel ?: return
            // A template name missing from outputCards, or an unknown one, is rendered with
            // defaultOutputCard, so the row is never left empty.
            val card = outputCards[config.templateName] ?: defaultOutputCard
            // The RecyclerView recycles holders, so the views of the card bound here before are
            // cleared before the new card adds its own.
            containerBinding.inlineControlContainer.removeAllViews()
            card.initializeBinding(config, containerBinding.inlineControlContainer) { outputCardAction
                ->
                when (outputCardAction) {
                    CardAction.Action -> {
                        // A follow-up interaction is sent only when the id carries a message id;
                        // with none, the tap does nothing.
                        config.id.messageId?.let {
                            interactionHandler.handle(messageId = it, query = null)
                        }
                    }
                    is CardAction.LinkAction -> {
                        linkLauncher.launch(recyclerView.context, outputCardAction.url)
                    }
                    is CardAction.OpenCitations -> {
                        bottomSheetLauncher.showCitationsBottomSheet(outputCardAction.citations)
                    }
                    is CardAction.Feedback -> {
                        feedbackUIHandler.handleThumbClicked(outputCardAction.feedbackType, config)
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // No additional theming other than parent
        }
    }
}
