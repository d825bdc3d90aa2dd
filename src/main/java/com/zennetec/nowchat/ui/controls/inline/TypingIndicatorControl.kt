/*
 * Shows the typing indicator row in the chat list. configure inflates the typing layout inside the
 * shared inline container. Each bind then fills the latency text from a TypingIndicatorViewModel,
 * or hides that text when there is nothing to show.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.SessionInformationDao
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.TypingIndicatorViewModel

/**
 * The agent is typing: dots, and the text of a slow answer's progress when the server sent one.
 */
class TypingIndicatorControl(
    private val sessionContextDao: SessionContextDao,
    private val sessionInformationDao: SessionInformationDao
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = TypingIndicatorViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Nested rather than inner, so a holder keeps no reference to its control.
     */
    class TypingIndicatorViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_typing_indicator,
        composeView
    ) {
        // requireViewById throws when the holder is created if the layout lacks this view, instead
        // of failing later during bind.
        private val latencyText: TextView = holderView.requireViewById(R.ViewIds.latencyResponseText)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Any other model type, or a null latency string, becomes empty text.
            val text = (model as? TypingIndicatorViewModel)?.latencyResponseString.orEmpty()
            latencyText.text = text
            // Set on every bind because holders are reused: a recycled row that showed latency
            // text last time is hidden when the new model's text is empty.
            latencyText.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

        override fun theme(themingManager: ThemingManager) {
            // The latency text is styled the same way as timestamps.
            themingManager.themeTimestampTextView(latencyText)
        }
    }
}
