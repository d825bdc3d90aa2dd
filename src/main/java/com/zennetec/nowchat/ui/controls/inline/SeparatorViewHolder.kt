/*
 * Shows a divider line between inline items. It inflates the separator layout, binds no data and
 * skips enter and exit animations, so its look comes only from theme, which passes the divider to
 * the theming manager.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewPropertyAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSeparatorBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

/**
 * View holder that shows a themed separator line.
 */
class SeparatorViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_separator,
    composeView
) {
    private val binding = InlineControlSeparatorBinding.bind(holderView)

    /**
     * Returning null means no animator is run when the separator appears or disappears.
     */
    override fun animateIn(): ViewPropertyAnimator? {
        // no animation for the separator
        return null
    }

    override fun animateOut(): ViewPropertyAnimator? {
        // no animation for the separator
        return null
    }

    /**
     * The separator does not depend on the model, so model, recyclerView and onClick are all
     * ignored.
     */
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
        // nothing to do on the separator
    }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeSeparator(binding.divider)
    }
}
