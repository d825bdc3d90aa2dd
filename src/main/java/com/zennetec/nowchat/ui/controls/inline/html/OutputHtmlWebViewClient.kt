/*
 * Routes the navigations and asset requests of HTML message web views. shouldOverrideUrlLoading
 * decides whether a navigation leaves through the LinkLauncher or loads in place.
 * shouldInterceptRequest answers asset URLs from the AssetManager.
 */
package com.zennetec.nowchat.ui.controls.inline.html

import android.content.res.AssetManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.utilities.LinkLauncher
import java.io.IOException

/**
 * The web view client of HTML messages: links leave the message through the [LinkLauncher];
 * files under [ASSET_PREFIX] are served from the app's assets.
 */
class OutputHtmlWebViewClient(
    private val linkLauncher: LinkLauncher,
    private val assetManager: AssetManager,
    private val nowChat: NowChat
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // A subframe load or a redirect without a gesture loads in place and returns false. A
        // main-frame load, or any load with a gesture, goes to the launcher, and true stops the
        // web view from loading it.
        if ((!request.isForMainFrame || request.isRedirect) && !request.hasGesture()) return false
        linkLauncher.launch(view.context, request.url.toString())
        return true
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        if (!url.startsWith(ASSET_PREFIX)) return null
        val path = url.removePrefix(ASSET_PREFIX)
        return try {
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)) ?: "application/octet-stream"
            WebResourceResponse(mimeType, "utf-8", assetManager.open(path))
        } catch (e: IOException) {
            nowChat.logger?.error("OutputHtmlWebViewClient: no asset $path")
            // A missing asset is logged, and null lets the web view load the request in its usual
            // way.
            null
        }
    }

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
