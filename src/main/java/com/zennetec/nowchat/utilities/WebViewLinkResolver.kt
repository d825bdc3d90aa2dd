package com.zennetec.nowchat.utilities

import android.view.View
import io.noties.markwon.LinkResolver

/**
 * Opens a link tapped in a markdown message through the chat's [LinkLauncher].
 */
class WebViewLinkResolver(private val linkLauncher: LinkLauncher) : LinkResolver {
    override fun resolve(view: View, link: String) {
        linkLauncher.launch(view.context, link)
    }
}
