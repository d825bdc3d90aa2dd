/*
 * Draws the divider row that marks where unread messages start. configure inflates its layout in
 * the inline container, and the holder binds that layout through view binding.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineUnreadDividerControlBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * The line above the messages that the user has not read yet.
 */
class UnreadDividerControl : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = UnreadDividerViewHolder(inlineControlContainerBinding, composeView)

    class UnreadDividerViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_unread_divider_control,
        composeView
    ) {
        // Bound once per holder, against the view the base holder inflated.
        private val binding = InlineUnreadDividerControlBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // The model is ignored. Each bind only sets the spoken description from a string
            // resource, so screen readers announce the divider whatever the holder showed before.
            binding.root.contentDescription =
                binding.root.context.getString(R.string.unread_divider_content_description)
        }

        // No theming is applied; the divider's look comes from the layout alone.
        override fun theme(themingManager: ThemingManager) = Unit
    }
}
