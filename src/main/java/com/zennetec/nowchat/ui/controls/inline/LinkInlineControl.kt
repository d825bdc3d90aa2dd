/*
 * Shows one tappable link in the chat list. configure builds a LinkViewHolder, which inflates the
 * single-link layout inside the shared container. bind turns a LinkViewModel's label into a
 * link-styled span, fills or hides the description line, and wires the tap to the caller's onClick
 * and the LinkLauncher. theme styles the same container, link and description views that bind
 * fills.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.SpannableString
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlSingleLinkBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme
import com.zennetec.nowchat.network.ThemingManager.Companion.ViewBackgroundTheme
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.LinkViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.URLSpanNoUnderline

class LinkInlineControl(
    private val linkLauncher: LinkLauncher
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): LinkViewHolder {
        return LinkViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher
        )
    }

    inner class LinkViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        private val linkLauncher: LinkLauncher
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_single_link,
        composeView
    ) {
        /**
         * Bound once per holder to the inflated layout, so bind and theme work on the same views
         * across recycling.
         */
        private val binding = InlineControlSingleLinkBinding.bind(holderView)

        override fun bind(
            model: InlineViewModel?,
            recyclerView: RecyclerView,
            onClick: () -> Unit
        ) {
            // Null or any model that is not a LinkViewModel leaves the views untouched, so they
            // keep whatever an earlier bind set.
            val linkViewBinder = model as? LinkViewModel
            linkViewBinder?.let {
                val spannableString = SpannableString(linkViewBinder.label)
                // The span covers the whole label, from index 0 to label.length, and is given the
                // text view's color as it stands at this moment.
                spannableString.setSpan(
                    URLSpanNoUnderline(linkViewBinder.label, binding.linkTextView.currentTextColor),
                    0,
                    linkViewBinder.label.length,
                    0
                )
                binding.container.contentDescription = "${linkViewBinder.message},  ${linkViewBinder.label}"
                // An empty message hides the description row instead of leaving a blank line. A
                // non-empty message sets VISIBLE again because a recycled holder may have hidden
                // the row.
                if (linkViewBinder.message.isEmpty()) {
                    binding.descriptionTextView.visibility = View.GONE
                } else {
                    binding.descriptionTextView.visibility = View.VISIBLE
                    binding.descriptionTextView.text = linkViewBinder.message
                }

                binding.linkTextView.text = spannableString
                // onClick runs before the link is launched, and the context is taken from the root
                // view when the tap happens.
                binding.linkTextView.setOnClickListener {
                    onClick()
                    linkLauncher.launch(binding.root.context, linkViewBinder.link)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeBackground(
                binding.container,
                ViewBackgroundTheme.BOT_BACKGROUND
            )
            themingManager.themeLinkTextView(binding.linkTextView)
            themingManager.themeChatBubbleTextView(binding.descriptionTextView, ChatBubbleTheme.BOT_THEME)
        }
    }
}
