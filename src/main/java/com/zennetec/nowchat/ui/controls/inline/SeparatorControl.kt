/*
 * Supplies the separator row, which needs nothing beyond the shared container binding and compose
 * view.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding

/**
 * The line between two conversations.
 */
class SeparatorControl : InlineControl {
    /**
     * Each call makes a new SeparatorViewHolder from just those two views.
     */
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) = SeparatorViewHolder(inlineControlContainerBinding, composeView)
}
