/*
 * Supplies a view holder for inline controls that show nothing: it inflates the empty layout into
 * the shared container and makes binding and theming no-ops.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * Only the layout id and the two views reach the base class; no model, click handler or theme is
 * ever stored here.
 */
class EmptyInlineViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
) : InflatedLayoutInlineControlViewHolder(
    containerBinding = inlineControlContainerBinding,
    layoutId = R.layout.inline_control_empty,
    composeView,
) {
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        // No binding needed for empty views
    }
    override fun theme(themingManager: ThemingManager) {
        // No theming needed
    }
}
