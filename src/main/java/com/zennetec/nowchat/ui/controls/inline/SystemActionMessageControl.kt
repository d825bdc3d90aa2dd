/*
 * Displays the text of a system action message in a chat list row. configure returns an inner
 * SystemActionMessageViewHolder whose layout grows from the end. bind() copies the model's message
 * into a single TextView, and theme() styles that same view with the waiting-for-agent text style.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SystemActionMessageViewModel

class SystemActionMessageControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): SystemActionMessageViewHolder =
        SystemActionMessageViewHolder(inlineControlContainerBinding, composeView)

    inner class SystemActionMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_system_action_message,
        composeView,
        growFrom = InlineControlViewHolder.GrowFrom.End
    ) {
        var themingManager: ThemingManager? = null
        // requireViewById throws if the inflated layout lacks this id, so a layout mismatch fails
        // when the holder is created rather than on the first bind.
        private val systemMessageTextView: TextView =
            holderView.requireViewById(R.ViewIds.system_message_text_view)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // This is a safe cast. A null model, or one of another type, sets the text to null,
            // which a TextView shows as empty and which clears any text left from an earlier bind.
            val systemActionMessageViewModel = model as? SystemActionMessageViewModel
            systemMessageTextView.text = systemActionMessageViewModel?.message
        }

        override fun theme(themingManager: ThemingManager) {
            systemMessageTextView.let {
                themingManager.themeWaitingForAgentTextView(it)
            }
        }
    }
}
