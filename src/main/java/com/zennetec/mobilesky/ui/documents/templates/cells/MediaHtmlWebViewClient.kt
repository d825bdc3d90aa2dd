/*
 * Routes every page navigation in a WebView through LinkManager and the deep-link navigator
 * instead of letting the WebView load it. While the app reports offline mode, it serves
 * subresource requests from the offline repository when that repository holds them. Token handling
 * is passed to the AdaptiveAuthWebViewClient superclass.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver as d
import com.zennetec.mobilesky.deeplink.DeepLinkNavigator
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.rest.models.general.UrlModel
import token.NetworkTokenHandler
import app.offline2.OfflineRepository
import app.resources2.OfflineModeController
import webview.AdaptiveAuthWebViewClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class MediaHtmlWebViewClient(
    private val offlineRepository: OfflineRepository,
    private val offlineModeTracker: OfflineModeController,
    private val linkManager: LinkManager,
    private val linkHandlingResultRouter: DeepLinkNavigator,
    private val fragmentStackManager: FragmentStateStack?,
    private val webViewClientNetworkTokenHandler: NetworkTokenHandler
) : AdaptiveAuthWebViewClient(webViewClientNetworkTokenHandler), d {

    /**
     * The legacy string overload and the request overload both go to handleUrl, so navigation
     * behaves the same on every API level.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleUrl(view, request.url.toString())
    }

    /**
     * Always returns true, so the WebView itself never loads the URL. The link is resolved on the
     * io scheduler and the result is navigated in place on the main thread, while errors are only
     * logged through Timber.
     */
    private fun handleUrl(
        view: WebView,
        url: String
    ): Boolean {

        linkManager.handleLink(view.context, UrlModel(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(Timber::e) { linkHandlingResultRouter.navigateInPlace(it, fragmentStackManager, url) }

        return true
    }

    @SuppressLint("NewApi")
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // Only in offline mode are resources served from the offline repository
        if (!offlineModeTracker.isOffline())
            return super.shouldInterceptRequest(view, request)

        // A null request gives the string "null" here, which is then looked up in the repository
        // like any other URL.
        val url = request?.url.toString()
        return if (url.startsWith("data:") || url.startsWith("file://")) {
            super.shouldInterceptRequest(view, request)
        } else {
            // A repository miss returns null and falls back to default handling. A hit is wrapped
            // with its own mime type, charset and stream.
            this.offlineRepository.getOfflineResource(url)
                ?.run {
                    WebResourceResponse(
                        this.getMimeType(),
                        this.getCharset(),
                        this.stream
                    )
                }
                ?: super.shouldInterceptRequest(view, request)
        }
    }
}
