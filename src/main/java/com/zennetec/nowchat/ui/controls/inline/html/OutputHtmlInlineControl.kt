/*
 * Renders HTML messages in a web view. configure inflates the HTML layout, bind passes an
 * OutputHtmlViewModel's content, URL flag and size to loadHtml, and theme applies the bot
 * background. loadHtml, which the card control in this package also calls, installs the two
 * clients, sizes the view, then loads either the URL or the markup.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.InlineControlContainerBinding
import com.zennetec.nowchat.databinding.InlineControlHtmlBinding
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InflatedLayoutInlineControlViewHolder
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.OutputHtmlViewModel
import com.zennetec.nowviews.videoenabledwebview.VideoEnabledWebView

/**
 * An HTML message: the HTML (or the page at its URL) in a web view, sized as the message asks.
 */
class OutputHtmlInlineControl(
    private val webViewClient: OutputHtmlWebViewClient,
    private val webChromeClient: OutputHtmlWebChromeClient,
    private val baseUrl: String,
    private val urlUtils: UrlUtils
) : InlineControl {

    override fun configure(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ): OutputHtmlViewHolder = OutputHtmlViewHolder(inlineControlContainerBinding, composeView)

    /**
     * Inner, so the holder can use the control's clients, base URL and URL helper.
     */
    inner class OutputHtmlViewHolder(
        inlineControlContainerBinding: InlineControlContainerBinding,
        composeView: ComposeView
    ) : InflatedLayoutInlineControlViewHolder(inlineControlContainerBinding, R.layout.inline_control_html, composeView) {

        private val binding = InlineControlHtmlBinding.bind(holderView)

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) {
            super.bind(model, recyclerView, onClick)
            // Other models stop here after the base bind, and the web view keeps the page it
            // loaded last.
            val html = model as? OutputHtmlViewModel ?: return
            binding.webview.loadHtml(html.content, html.isUrl, html.width, html.height, webViewClient, webChromeClient, baseUrl, urlUtils)
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeBackground(
                binding.backgroundContainer, ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND
            )
        }

    }
}

/**
 * Shows [content] (HTML, or the address of a page when [isUrl]) through the message clients, at
 * the size the message asks for (a missing or zero size fills the width and wraps the height).
 */
internal fun VideoEnabledWebView.loadHtml(
    content: String,
    isUrl: Boolean,
    width: Int?,
    height: Int?,
    client: OutputHtmlWebViewClient,
    chromeClient: OutputHtmlWebChromeClient,
    baseUrl: String,
    urlUtils: UrlUtils
) {
    // The clients are set before loading, so the first navigation and the first resource requests
    // already pass through them.
    webViewClient = client
    // attach points the chrome client at this view, so a full-screen video sets this view's flag.
    // If one chrome client serves several views, the view bound last is the one it points at.
    webChromeClient = chromeClient.also { it.attach(this) }
    // Assigning the changed params back makes the view lay out again; this needs the view to have
    // layout params already.
    layoutParams = layoutParams.apply {
        // Only positive sizes are used. A width of 320 gives 320 pixels, while null, 0 or -5 give
        // MATCH_PARENT; height works the same way, with WRAP_CONTENT.
        this.width = width?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
        this.height = height?.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }
    if (isUrl) {
        // When the URL helper returns null, the content string is loaded as it came.
        loadUrl(urlUtils.absolutePathifyUrlString(content) ?: content)
    } else {
        // The markup loads with baseUrl as its origin, so relative links and resources resolve
        // against it; no history URL is kept.
        loadDataWithBaseURL(baseUrl, content, "text/html", "utf-8", null)
    }
}
