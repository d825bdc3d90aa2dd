/*
 * Renders a selectable option row in the chat list. bind casts the model to SelectOptionViewModel
 * and asks the ListConfigProvider for the prefix view config. It hands that config to the option
 * view, with the caller's onClick as the more action. theme styles the option view's background,
 * the tail layout and the option's text view.
 */
package com.zennetec.nowchat.ui.controls.inline

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlOptionSelectBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.sdk.mam.ui.views.TextView

class ListSelectViewHolder(
    inlineControlContainerBinding: InlineControlContainerBinding,
    composeView: ComposeView,
    val control: ListConfigProvider
) : InflatedLayoutInlineControlViewHolder(
    inlineControlContainerBinding,
    R.layout.inline_control_option_select,
    composeView
) {
    private val binding = InlineControlOptionSelectBinding.bind(holderView)

    override fun bind(
        model: InlineViewModel?,
        recyclerView: RecyclerView,
        onClick: () -> Unit
    ) {
        // Null and other model types are ignored, so the option view keeps its earlier
        // configuration.
        val optionSelectViewModel = model as? SelectOptionViewModel
        optionSelectViewModel?.let {
            // The config comes from the control given at construction and is computed again on
            // each bind.
            binding.optionSelectView.configure(
                prefixViewConfig = control.getViewConfig(optionSelectViewModel),
                moreAction = onClick
            )
        }
    }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeBackground(
            binding.optionSelectView,
            ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
        )

        themingManager.themeTailLinearLayout(binding.tailLinearLayout)

        // Looks up a view by id inside the option view's own layout, so this depends on that
        // layout keeping a TextView with R.ViewIds.textView.
        val imageView = binding.optionSelectView.requireViewById<TextView>(R.ViewIds.textView)
        themingManager.themeTextViewPrimary(imageView)
    }
}
