/*
 * Renders a column of topic buttons inside an inline chat control. configure wraps the container
 * in a PromotedTopicsViewHolder, and its bind clears the container, adds one Compose button per
 * promoted topic in ascending priority order, then adds one all-topics button. Each button is
 * built by showTopicButton, which picks colors from the theme supplier by whether the button is
 * promoted. Clicks go to the shared uiInteractionHandler, and only promoted topics also run the
 * caller's onClick.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlPromotedTopicsMessageBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.ThemeColorSupplierWrapper
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.PromotedTopicsViewModel

/**
 * Inline control that shows the promoted topic buttons followed by a button to show all topics.
 *
 * @param uiInteractionHandler An instance of [UIInteractionHandler] that is
 * responsible for responding to user interactions with controls.
 */
class PromotedTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    private val themeColorSupplier: ThemeColorSupplier
) :
    InlineControl {

    private fun showTopicButton(view: ComposeView, buttonText: String, isPromoted: Boolean, onClick: () -> Unit) {
        // Disposes the composition when the view leaves the window or the RecyclerView pool
        // releases it, so buttons removed on rebind don't keep their compositions alive.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        view.setContent {
            ThemeColorSupplierWrapper(themeColorSupplier) {
                val state = TopicsButtonState(
                    backgroundColor = colorInt {
                        // Promoted buttons use backgroundPrimary fill with primary text, and the
                        // all-topics button uses primary fill with textActionable text; a null
                        // color from colorInt falls back to Color.Unspecified.
                        if (isPromoted) {
                            backgroundPrimary
                        } else {
                            primary
                        }
                    }?.let { Color(color = it) } ?: Color.Unspecified,
                    textColor = colorInt {
                        if (isPromoted) {
                            primary
                        } else {
                            textActionable
                        }
                    }?.let { Color(color = it) } ?: Color.Unspecified,
                    buttonText = buttonText
                )

                ShowTopicsButton(
                    buttonState = state,
                    isPromoted = isPromoted,
                    onClick = onClick
                )
            }
        }
    }

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return PromotedTopicsViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class PromotedTopicsViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_promoted_topics_message,
        composeView
    ) {
        private val binding = InlineControlPromotedTopicsMessageBinding.bind(holderView)
        /**
         * Set only by theme, so reading it before theme has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        /**
         * Binds the promoted topics, sorted by priority, followed by the all topics button.
         */
        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)

            // Throws if model is null or another type; after the cast, model is smart-cast for the
            // rest of bind.
            model as PromotedTopicsViewModel
            // The holder is reused across binds, so old buttons are cleared first; without this
            // each rebind would append another full set of buttons.
            binding.promotedTopicsContainer.removeAllViews()
            // Sorts ascending with a null priority read as 0.0, so priorities 2.0, null, 1.0 come
            // out as null, 1.0, 2.0; the sort is stable, so ties keep their input order.
            model.promotedTopics.sortedWith(compareBy { it.priority ?: 0.0 })
                .forEach { topic ->
                    addPromotedItems(topic, model.id, ComposeView(itemView.context), onClick)
                }

            // Added last, so the all-topics button always ends the list, even when there are no
            // promoted topics.
            addAllTopicItem(model, ComposeView(itemView.context))
        }

        private fun addAllTopicItem(
            model: PromotedTopicsViewModel,
            view: ComposeView
        ) {
            // Passes the message id, or an empty string if it is null, together with the model's
            // categories, and does not call the bind caller's onClick.
            showTopicButton(
                view = view,
                buttonText = model.allTopicsButtonText,
                isPromoted = false,
                onClick = {
                    uiInteractionHandler.handleShowAllTopics(
                        model.id.messageId ?: "",
                        model.categories
                    )
                }
            )
            binding.promotedTopicsContainer.addView(view)
        }

        private fun addPromotedItems(
            topic: Option<String>,
            id: InlineViewModel.Id,
            view: ComposeView,
            onClick: () -> Unit
        ) {
            // A click first hands the topic to the handler and then runs the caller's onClick.
            showTopicButton(
                view = view,
                buttonText = topic.displayValue,
                isPromoted = true,
                onClick = {
                    uiInteractionHandler.handle(id.messageId ?: "", topic)
                    onClick()
                }
            )
            binding.promotedTopicsContainer.addView(view)
        }

        /**
         * Themes the promoted topics container with the standard background theme
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager

            themingManager.themeBackground(
                binding.promotedTopicsContainer,
                ThemingManager.Companion.ViewBackgroundTheme.STANDARD
            )
        }
    }
}
