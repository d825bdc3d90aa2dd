/*
 * Shows a list of link rows in the chat list, each with a label, a description and an optional
 * context line. bind clears the container and inflates one row per MultiLinkItem, in the model's
 * order. Row labels are themed while each row is built. theme stores the ThemingManager and colors
 * the container, so it must run before bind. A tap on a row runs the caller's onClick and then
 * opens the item's action through the LinkLauncher.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlMultiLinkBinding
import com.zennetec.nowchat.databinding.RowMultiLinkItemBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ViewBackgroundTheme
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.MultiLinkItem
import com.zennetec.nowchat.ui.models.MultiLinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.URLSpanNoUnderline

class MultiLinkInlineControl(
    private val linkLauncher: LinkLauncher
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): InlineControlViewHolder {
        return MultiLinkViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher
        )
    }

    inner class MultiLinkViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        private val linkLauncher: LinkLauncher
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_multi_link,
        composeView
    ) {

        private val binding = InlineControlMultiLinkBinding.bind(holderView)
        /**
         * Set only by theme. addMultiLinkItemToRow reads it, so a bind before any theme call
         * throws UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager

        private fun addMultiLinkItemToRow(
            multiLinkItem: MultiLinkItem,
            onClick: () -> Unit
        ) {
            // The container is given as parent for layout params but not attached, because the row
            // is added explicitly further down once filled.
            val multiLinkItemRowBinding = RowMultiLinkItemBinding.inflate(LayoutInflater.from(itemView.context), binding.multiLinkContainer, false)

            // Themed before the span is built so that the span reads the themed text color.
            themingManager.themeLinkTextView(multiLinkItemRowBinding.labelTextView)

            val spannableString = SpannableString(multiLinkItem.label)
            spannableString.setSpan(
                URLSpanNoUnderline(
                    multiLinkItem.label,
                    multiLinkItemRowBinding.labelTextView.currentTextColor
                ),
                0,
                multiLinkItem.label.length,
                0
            )

            multiLinkItemRowBinding.labelTextView.text = spannableString
            // The listener sits on the whole row, not just the label, and opens the item's action
            // rather than its label.
            multiLinkItemRowBinding.multiLinkItem.setOnClickListener {
                onClick()
                linkLauncher.launch(itemView.context, multiLinkItem.action)
            }

            multiLinkItemRowBinding.descriptionTextView.text = multiLinkItem.description
            multiLinkItemRowBinding.contextTextView.text = multiLinkItem.context
            // Context that is blank after trim, such as "  ", hides its view, although its text is
            // still set above.
            multiLinkItemRowBinding.contextTextView.visibility =
                if (multiLinkItem.context.trim().isEmpty()) View.GONE else View.VISIBLE
            binding.multiLinkContainer.addView(multiLinkItemRowBinding.root)
            // Accessibility text joins label, description and context on separate lines, even when
            // the context view is hidden.
            multiLinkItemRowBinding.multiLinkItem.contentDescription =
                "${multiLinkItem.label}\n ${multiLinkItem.description}\n ${multiLinkItem.context}"
        }

        override fun bind(
            model: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Clearing first stops a recycled holder from stacking rows from its previous model. A
            // model of another type, or one with no items, leaves the container empty.
            binding.multiLinkContainer.removeAllViews()
            val multiLinkViewModel = model as? MultiLinkViewModel
            multiLinkViewModel?.let {
                for (multiLinkItem in it.multiLinkItems) {
                    addMultiLinkItemToRow(multiLinkItem, onClick)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeBackground(
                binding.multiLinkContainer,
                ViewBackgroundTheme.BOT_BACKGROUND
            )
        }
    }
}
