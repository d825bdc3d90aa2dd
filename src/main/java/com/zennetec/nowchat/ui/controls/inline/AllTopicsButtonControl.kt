/*
 * Supplies an inline chat control made of one button that asks to show all topics. configure
 * creates an inner view holder that inflates the topic-selection layout into the shared container.
 * The holder themes the button once when it is built and again whenever theme is called. On bind
 * it copies the button text from an AllTopicsButtonViewModel and wires the click. Being an inner
 * class, the holder reads the outer control's theming manager and interaction handler, and a model
 * of any other type leaves the button untouched.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlTopicSelectionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel

class AllTopicsButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
): InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return AllTopicsButtonViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class AllTopicsButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_topic_selection_message,
        composeView,
        InlineControlViewHolder.GrowFrom.Center) {

        val binding = InlineControlTopicSelectionMessageBinding.bind(holderView)

        init {
            // Themes with the control's own manager at construction, so the button is styled even
            // before the list calls theme.
            this@AllTopicsButtonControl.themingManager.themeButtonTextView(binding.allTopicsButton)
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.allTopicsButton)
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)

            (model as? AllTopicsButtonViewModel)?.let { viewModel ->

                binding.allTopicsButton.text = viewModel.allTopicsButtonText
                binding.allTopicsButton.setOnClickListener {
                    onClick()
                    // A tap first runs the list's onClick, then asks the handler to show this
                    // model's topics; a null message id is passed as an empty string.
                    uiInteractionHandler.handleShowAllTopics(viewModel.id.messageId.orEmpty(), viewModel.topics)
                }
            }
        }
    }
}
