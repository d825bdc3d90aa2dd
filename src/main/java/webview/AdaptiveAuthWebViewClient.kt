package webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.WebViewClientDelegates
import token.NetworkTokenHandler

/**
 * A WebViewClient that keeps the network token handler told of the page's traffic: each request
 * passes through it, and an HTTP error answer is checked for an expired token.
 */
open class AdaptiveAuthWebViewClient(
    private val networkTokenHandler: NetworkTokenHandler
) : WebViewClient() {

    private var webView: WebView? = null
    private var delegates: WebViewClientDelegates? = null

    /** Hands the client its web view and the app's web view client delegates (as the portal's client takes them). */
    fun initialize(webView: WebView, delegates: WebViewClientDelegates) {
        this.webView = webView
        this.delegates = delegates
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        request?.let { networkTokenHandler.handleInterceptRequest(it) }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        errorResponse?.let { networkTokenHandler.handleErrorResponse(it) }
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
