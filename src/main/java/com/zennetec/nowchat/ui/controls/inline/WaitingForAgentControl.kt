/*
 * Shows the waiting-for-agent row. bind copies the waiting text from a WaitingForAgentViewModel
 * and, when the model allows it, an expected wait in whole minutes as a plural string from
 * resources. theme styles the text and the loading dots in the agent bubble theme.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.content.res.Resources
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlWaitingForAgentBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.WaitingForAgentViewModel
import kotlin.math.ceil

/**
 * Shown while the user waits for a live agent: the waiting text, the expected wait and dots.
 */
class WaitingForAgentControl(private val resources: Resources) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = WaitingForAgentViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Inner, so bind can reach the control's resources for the plural string.
     */
    inner class WaitingForAgentViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_waiting_for_agent,
        composeView
    ) {
        private val binding = InlineControlWaitingForAgentBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Any other model returns here and leaves the views as they were.
            val viewModel = model as? WaitingForAgentViewModel ?: return
            binding.waitingForAgentTextView.text = viewModel.text
            // Rounded up to whole minutes: 2.1 gives 3, 3.0 stays 3, and a null wait stays null.
            val minutes = viewModel.waitTimeInMinutes?.let { ceil(it).toInt() }
            // Both checks are needed, because the flag alone can't show a wait that is missing.
            if (viewModel.showWaitTime && minutes != null) {
                binding.waitTimeForAgentTextView.visibility = View.VISIBLE
                // The minute count both picks the plural form and fills in the number, so 1 and 3
                // each get their own wording.
                binding.waitTimeForAgentTextView.text =
                    resources.getQuantityString(R.plurals.expected_wait_time_in_minute, minutes, minutes)
            } else {
                // Hidden on every other bind, because a reused holder may still show the last
                // wait.
                binding.waitTimeForAgentTextView.visibility = View.GONE
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeWaitingForAgentTextView(binding.waitingForAgentTextView)
            themingManager.themeLoadingDotIndicator(binding.loadingDotsIndicator, ThemingManager.Companion.ChatBubbleTheme.AGENT_THEME)
        }
    }
}
