/*
 * Shows one button whose tap hands its model to the UIInteractionHandler. configure creates an
 * inner holder, which inflates the more-multipart layout and passes GrowFrom.Center to its base
 * class. bind puts the model's text on the button. A tap runs the caller's onClick first and then
 * calls the handler.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMoreMultipartBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MoreMultipartViewModel

class MoreMultipartInlineControl(
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): MoreMultipartViewHolder {
        return MoreMultipartViewHolder(
            inlineControlContainerBinding,
            composeView
        )
    }

    /**
     * Because it is inner, the holder uses the outer control's uiInteractionHandler instead of
     * taking its own.
     */
    inner class MoreMultipartViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_more_multipart,
        composeView,
        growFrom = InlineControlViewHolder.GrowFrom.Center
    ) {
        private val binding = InlineControlMoreMultipartBinding.bind(holderView)

        override fun bind(
            model: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            val moreMultipartViewModel = model as? MoreMultipartViewModel
            // Other model types leave the button with the text and listener from any earlier bind.
            moreMultipartViewModel?.let {
                binding.button.text = it.text
                binding.button.setOnClickListener {
                    onClick()

                    // The model passed here is bind's own parameter, the same object checked
                    // above, and withMetadata is true on every tap.
                    uiInteractionHandler.handleInlineViewModel(model, withMetadata = true)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(binding.button)
        }
    }
}
