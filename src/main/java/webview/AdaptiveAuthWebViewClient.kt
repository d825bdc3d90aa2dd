package webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import token.NetworkTokenHandler

/**
 * A WebViewClient that keeps the network token handler told of the page's traffic: each request
 * passes through it, and an HTTP error answer is checked for an expired token.
 */
open class AdaptiveAuthWebViewClient(
    private val networkTokenHandler: NetworkTokenHandler
) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        request?.let { networkTokenHandler.handleInterceptRequest(it) }
        return super.shouldInterceptRequest(view, request)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        errorResponse?.let { networkTokenHandler.handleErrorResponse(it) }
        super.onReceivedHttpError(view, request, errorResponse)
    }
}
