/*
 * Renders a server-sent chat message as a themed, markdown-formatted bubble in a recycler list
 * row. configure passes the link launcher, markdown helper and long-click menu manager to a new
 * ServerMessageViewHolder, which inflates the server-message layout through its base class. The
 * holder needs theme() to run before bind(). theme() only stores the ThemingManager, and bind()
 * reads it through applyTheme, so the reverse order throws on the uninitialized lateinit field.
 * Once bound, link taps go to the launcher, and plain or long taps go to the menu manager.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlServerMessageBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme.AGENT_THEME
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
import com.zennetec.nowchat.network.ThemingManager.Companion.ChatBubbleTheme.ERROR_THEME
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.ServerMessageViewModel
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.handleUrlClicks

class ServerMessageInlineControl(
    private val linkLauncher: LinkLauncher,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager,
) : InlineControl {
    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) =
        ServerMessageViewHolder(
            inlineControlContainerBinding,
            composeView,
            linkLauncher,
            markdownUtils,
            longClickMenuManager
        )

    open class ServerMessageViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView,
        val linkLauncher: LinkLauncher,
        val markdownUtils: MarkdownUtils,
        val longClickMenuManager: LongClickMenuManager
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding,
        R.layout.inline_control_server_message,
        composeView,
        longClickMenuManager = longClickMenuManager
    ) {
        private val binding = InlineControlServerMessageBinding.bind(holderView)
        private var senderName: String? = null
        private lateinit var themingManager: ThemingManager

        private fun applyTheme(model: ServerMessageViewModel) {
            // The when is an expression, so it must cover every Subtype. REGULAR messages get the
            // bot theme, and the model's selection flag goes to the theming call along with the
            // chosen theme.
            val theme = when (model.subtype) {
                ServerMessageViewModel.Subtype.AGENT -> AGENT_THEME
                ServerMessageViewModel.Subtype.ERROR -> ERROR_THEME
                ServerMessageViewModel.Subtype.REGULAR -> BOT_THEME
            }
            themingManager.themeChatBubbleTextView(binding.textView, theme, model.isSelected)
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // The base bind always runs first. For a null model, or one that isn't a
            // ServerMessageViewModel, nothing else happens, so the text view keeps its earlier
            // text and listeners.
            super.bind(model, recyclerView, onClick)
            when (model) {
                is ServerMessageViewModel -> {
                    applyTheme(model)
                    // First-strong direction lays out each message by its first strongly
                    // directional character, so a message that starts with a right-to-left script
                    // reads right to left.
                    binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                    model.let {
                        markdownUtils.showMarkdown(
                            textView = binding.textView,
                            markdown = it.message
                        )
                        senderName = it.senderName
                    }
                    // On a link tap, the row's onClick callback runs before the URL is opened with
                    // the item view's context.
                    binding.textView.handleUrlClicks { url ->
                        onClick()
                        linkLauncher.launch(itemView.context, url)
                    }
                    binding.textView.setOnClickListener {
                        longClickMenuManager.onClicked(binding.root.context, model)
                    }
                    // The listener returns whatever onLongClicked returns, and that value tells
                    // the view whether the long press was consumed.
                    binding.textView.setOnLongClickListener {
                        longClickMenuManager.onLongClicked(binding.root.context, model)
                    }
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
        }
    }
}
