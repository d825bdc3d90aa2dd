/*
 * Renders the user's own chat messages as inline controls that grow from the end edge, and passes
 * the long-click menu manager to the base holder. theme stores the manager it receives and styles
 * the bubble and the sync-error indicator. bind then uses that stored manager to restyle the text
 * by sync status and selection, chooses masking, renders markdown, and wires link, tap, long-press
 * and retry handlers. Every theming call in bind goes through a safe call on the stored manager,
 * so theme must have run first for that styling to happen; otherwise those steps are silently
 * skipped while the rest of the binding still runs.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlClientMesssageBinding
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.ClientMessageViewModel
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MarkdownUtils
import com.zennetec.nowchat.utilities.handleUrlClicks

class ClientMessageInlineControl(
    private val linkLauncher: LinkLauncher,
    private val uiInteractionHandler: UIInteractionHandler,
    private val markdownUtils: MarkdownUtils,
    private val longClickMenuManager: LongClickMenuManager,
): InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): ClientMessageViewHolder {
        return ClientMessageViewHolder(inlineControlContainerBinding, composeView)
    }

    inner class ClientMessageViewHolder(inlineControlContainerBinding: InlineControlContainerBinding, composeView: ComposeView):
        InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_control_client_messsage, composeView, InlineControlViewHolder.GrowFrom.End, longClickMenuManager) {

        private val binding = InlineControlClientMesssageBinding.bind(holderView)
        /**
         * Stays null until theme runs, which makes bind skip its styling calls and pass a null
         * link color.
         */
        private var themingManager: ThemingManager? = null

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeChatBubbleTextView(binding.textView, ThemingManager.Companion.ChatBubbleTheme.USER_THEME)
            themingManager.themeResponseSyncError(binding.syncStatus)
        }

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {

            super.bind(model, recyclerView, onClick)

            (model as? ClientMessageViewModel)?.let { viewModel ->

                binding.syncStatus.visibility = when (viewModel.syncStatus) {
                    // Only FAILED shows the error indicator. PENDING and COMPLETE hide it with
                    // INVISIBLE, which keeps its space in the layout, and restyle the text as
                    // pending or confirmed.
                    ViewModelPresentationState.Collapsed.SyncStatus.FAILED -> View.VISIBLE
                    ViewModelPresentationState.Collapsed.SyncStatus.PENDING -> {
                        themingManager?.themePendingChatBubbleText(binding.textView, ThemingManager.Companion.ChatBubbleTheme.USER_THEME)
                        View.INVISIBLE
                    }
                    ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE -> {
                        themingManager?.themeConfirmedChatBubbleText(binding.textView, ThemingManager.Companion.ChatBubbleTheme.USER_THEME)
                        View.INVISIBLE
                    }
                }
                // Both branches assign a method because recycled holders keep the previous one, so
                // a secure message could otherwise leave the next message masked. SECURE shows
                // dots; any other mask type shows the characters, with carriage returns hidden.
                if (viewModel.maskType == TextInputTransformer.MaskType.SECURE) {
                    binding.textView.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    binding.textView.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                // The first strong directional character decides the text direction, so a
                // right-to-left message lays out correctly regardless of the app's locale.
                binding.textView.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
                markdownUtils.showMarkdown(binding.textView, viewModel.message)
                // Links use the secondary link color. A link tap runs onClick before opening the
                // URL in the item's context.
                binding.textView.handleUrlClicks(themingManager?.secondaryLinkColor) { url ->
                    onClick()
                    linkLauncher.launch(itemView.context, url)
                }

                // A plain tap and a long press both go to the menu manager with this model; the
                // long-press result returned by onLongClicked decides whether the event is
                // consumed.
                binding.textView.setOnClickListener {
                    longClickMenuManager.onClicked(binding.root.context, viewModel)
                }

                binding.textView.setOnLongClickListener {
                    longClickMenuManager.onLongClicked(binding.root.context, viewModel)
                }

                // Reapplies the user bubble theme, now with the selection flag, after the
                // sync-status styling above.
                themingManager?.themeChatBubbleTextView(binding.textView, ThemingManager.Companion.ChatBubbleTheme.USER_THEME, viewModel.isSelected)

                // Tapping the error indicator runs onClick, then refreshes the whole conversation
                // as the retry.
                binding.syncStatus.setOnClickListener {
                    onClick()
                    uiInteractionHandler.refreshConversation()
                }
            }
        }
    }
}
