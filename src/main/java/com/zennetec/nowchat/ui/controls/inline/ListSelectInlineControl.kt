/*
 * Base for list-selection controls. configure passes this control, as the ListConfigProvider, to a
 * new ListSelectViewHolder, which asks it for each option's view config; subclasses supply that
 * config.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.ui.UIInteractionHandler

abstract class ListSelectInlineControl(
    val interactionHandler: UIInteractionHandler
) : InlineControl, ListConfigProvider {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ListSelectViewHolder {
        return ListSelectViewHolder(
            inlineControlContainerBinding,
            composeView,
            this
        )
    }
}
