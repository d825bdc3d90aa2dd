package com.zennetec.nowchat.ui.controls.inline

import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

/**
 * Gives [ListSelectViewHolder] the selection settings and options of a select control's message.
 */
interface ListConfigProvider {
    fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration
}
