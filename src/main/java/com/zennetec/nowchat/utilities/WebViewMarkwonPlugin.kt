package com.zennetec.nowchat.utilities

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration

/**
 * Sends the links of rendered markdown to [linkResolver] instead of the default browser intent.
 */
class WebViewMarkwonPlugin(private val linkResolver: WebViewLinkResolver) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(linkResolver)
    }
}
