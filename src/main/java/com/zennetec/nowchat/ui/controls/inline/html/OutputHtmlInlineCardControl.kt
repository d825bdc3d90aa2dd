/*
 * Renders HTML cards in chat rows. configure inflates the shared HTML layout and passes the
 * long-click menu manager to the base holder. bind hands the card's content, URL flag and size to
 * loadHtml, together with the web clients, base URL and URL helper the control holds. theme gives
 * the card the bot background.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlHtmlBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel

/**
 * An HTML card (an unfurled link or a card template): like [OutputHtmlInlineControl], and the
 * card can be selected with a long press to copy it or rate it.
 */
class OutputHtmlInlineCardControl(
    private val webViewClient: OutputHtmlWebViewClient,
    private val webChromeClient: OutputHtmlWebChromeClient,
    private val baseUrl: String,
    private val urlUtils: UrlUtils,
    private val longClickMenuManager: LongClickMenuManager
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): OutputHtmlCardViewHolder = OutputHtmlCardViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Inner, so the holder can use the control's clients, base URL, URL helper and menu manager.
     */
    inner class OutputHtmlCardViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(
        inlineControlContainerBinding, R.layout.inline_control_html, composeView,
        longClickMenuManager = longClickMenuManager
    ) {

        private val binding = InlineControlHtmlBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            // Runs before the type check, so the base holder sees every model, whether it is a
            // card or not.
            super.bind(model, recyclerView, onClick)
            // Other models stop here, and the web view keeps whatever it loaded last.
            val card = model as? OutputHtmlCardViewModel ?: return
            binding.webview.loadHtml(
                card.content, card.isUrl, card.width, card.height, webViewClient, webChromeClient, baseUrl, urlUtils
            )
        }

        override fun theme(themingManager: ThemingManager) {
            // The same background used for other bot messages.
            themingManager.themeBackground(
                binding.backgroundContainer, ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
            )
        }
    }
}
