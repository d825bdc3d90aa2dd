package com.zennetec.nowchat.utilities

import android.widget.TextView
import ut.e
import ut.s_2

class MarkdownUtils(private val webViewMarkwonPlugin: WebViewMarkwonPlugin) {
    fun showMarkdown(textView: TextView, markdown: String) {
        // A new renderer is built on every call, with webViewMarkwonPlugin registered last.
        e.a(textView.context)
            .a(s_2.a())
            .a(webViewMarkwonPlugin)
            .build()
            .b(textView, markdown)
    }
}
