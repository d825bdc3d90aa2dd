/*
 * Renders a markdown string into a TextView. Each call builds a new renderer with two plugins, one
 * of them webViewMarkwonPlugin.
 */
package com.zennetec.nowchat.utilities

import android.widget.TextView
import io.noties.markwon.Markwon as e
import io.noties.markwon.SoftBreakAddsNewLinePlugin as s_2

class MarkdownUtils(private val webViewMarkwonPlugin: WebViewMarkwonPlugin) {
    fun showMarkdown(textView: TextView, markdown: String) {
        e.builder(textView.context)
            .usePlugin(s_2.create())
            .usePlugin(webViewMarkwonPlugin)
            .build()
            .setMarkdown(textView, markdown)
    }
}
