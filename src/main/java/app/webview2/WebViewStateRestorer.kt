package app.webview2

import android.os.Bundle
import android.webkit.WebView

/**
 * Restores a WebView from a previously saved state bundle.
 */
class WebViewStateRestorer {

    /**
     * Returns false for a null bundle or when restoreState returns null.
     */
    fun restoreWebState(webView: WebView, bundleState: Bundle?): Boolean {
        if (bundleState == null) return false
        return webView.restoreState(bundleState) != null
    }
}
