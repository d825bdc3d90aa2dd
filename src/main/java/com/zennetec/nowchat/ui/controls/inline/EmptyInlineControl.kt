/*
 * Minimal inline control whose configure only wraps the container binding and compose view in an
 * EmptyInlineViewHolder, with no theming or binding logic of its own.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding

class EmptyInlineControl: InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): EmptyInlineViewHolder {
        return EmptyInlineViewHolder(inlineControlContainerBinding, composeView)
    }
}
