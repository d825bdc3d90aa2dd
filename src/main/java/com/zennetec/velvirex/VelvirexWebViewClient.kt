/*
 * Passes web view events to the three handlers given at construction. Page start and finish go to
 * the view controller, which also decides whether a navigation is taken outside the web view. An
 * HTTP error goes to the re-auth manager along with the map of URLs that failed auth before; its
 * answer decides whether the URL is stamped and whether the auth handler is called. After each
 * history update the back button is shown or hidden by canGoBack, but only once enabled and while
 * the handler has not hidden it.
 */
package com.zennetec.velvirex

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewClientDelegates
import java.util.Date

/**
 * The portal web view's client: reports page loads to the screen, sends requests the screen wants
 * outside, asks for re-authentication when a page's request fails for auth, and shows the back
 * button once the page has history.
 */
class VelvirexWebViewClient internal constructor(
    private val servicePortalReAuthManager: ServicePortalReAuthManager,
    private val webviewViewController: WebviewViewController,
    private val invalidAuthHandler: InvalidAuthHandler,
    private val backButtonVisibilityHandler: BackButtonVisibilityHandler,
) : WebViewClient() {

    /**
     * Keyed by request URL, valued by the time it last failed auth; the manager reads it and this
     * client fills it.
     */
    private val authFailedUrls: MutableMap<String, Date> = HashMap()
    private var webView: WebView? = null
    private var delegates: WebViewClientDelegates? = null
    /**
     * False until setDoUpdateVisitedHistoryEnabled(true); until then history updates leave the
     * back button alone.
     */
    private var doUpdateVisitedHistoryEnabled = false

    fun initialize(webView: WebView, delegates: WebViewClientDelegates) {
        this.webView = webView
        this.delegates = delegates
    }

    fun setDoUpdateVisitedHistoryEnabled(enabled: Boolean) {
        doUpdateVisitedHistoryEnabled = enabled
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Page loads this client reports never ask for the custom spinner.
        webviewViewController.pageLoadingStarted(false, url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        webviewViewController.pageLoadingFinished()
    }

    /**
     * True stops the web view from loading the URL itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        webviewViewController.shouldLoadRequestExternal(view, request)

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        // With no URL there is no key for the map, so the error is ignored.
        val url = request.url?.toString() ?: return
        when (servicePortalReAuthManager.reAuthNeeded(errorResponse, url, authFailedUrls)) {
            ReAuthResult.AuthNeedsInvalidation -> {
                authFailedUrls[url] = Date()
                invalidAuthHandler.authInvalidCallback()
            }
            ReAuthResult.AuthLoop -> authFailedUrls[url] = Date()
            ReAuthResult.NoActionNeeded -> Unit
        }
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        if (!doUpdateVisitedHistoryEnabled || backButtonVisibilityHandler.isBackButtonHidden()) return
        if (view.canGoBack()) {
            backButtonVisibilityHandler.webviewClientShowBackButton()
        } else {
            backButtonVisibilityHandler.webviewClientHideBackButton()
        }
    }

    interface WebviewViewController {
        fun pageLoadingStarted(useCustomSpinner: Boolean, url: String?)
        fun pageLoadingFinished()
        fun shouldLoadRequestExternal(view: WebView, request: WebResourceRequest): Boolean
    }

    interface InvalidAuthHandler {
        fun authInvalidCallback()
    }

    interface BackButtonVisibilityHandler {
        fun webviewClientHideBackButton()
        fun webviewClientShowBackButton()
        fun resetBackButtonState()
        fun isBackButtonHidden(): Boolean
    }
}
