/*
 * Shows a button that lets the user skip the current question in a chat flow. configure builds a
 * SkipQuestionButtonViewHolder, which is an inner class so it can reach the control's
 * UIInteractionHandler. bind() labels the button from the model and wires a click that reports the
 * skip to the handler. theme() applies the secondary button style using the ThemingManager passed
 * to it, not the one the control holds.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSkipQuestionMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SkipQuestionButtonViewModel

class SkipQuestionButtonControl(
    val uiInteractionHandler: UIInteractionHandler,
    val themingManager: ThemingManager
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder =
        SkipQuestionButtonViewHolder(inlineControlContainerBinding, composeView)

    inner class SkipQuestionButtonViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_skip_question_message,
        composeView,
        growFrom = InlineControlViewHolder.GrowFrom.Center
    ) {
        private val binding = InlineControlSkipQuestionMessageBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Only SkipQuestionButtonViewModel is handled. For any other model, or null, the
            // button keeps its previous text and click listener.
            when (model) {
                is SkipQuestionButtonViewModel -> {
                    val skipQuestionButtonText = model.skipQuestionButtonText
                    binding.skipQuestionButton.text = skipQuestionButtonText
                    // The same text serves as both display value and value, so the handler
                    // receives the button's label as the option's value.
                    val skipQuestionOption = Option(
                        displayValue = skipQuestionButtonText,
                        value = skipQuestionButtonText
                    )
                    binding.skipQuestionButton.setOnClickListener {
                        // onClick runs before the skip is reported. If the model's id has no
                        // messageId, an empty string is sent in its place rather than null.
                        onClick()
                        uiInteractionHandler.handleSkipQuestion(
                            model.id.messageId ?: "",
                            skipQuestionOption
                        )
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonSecondary(binding.skipQuestionButton)
        }
    }
}
